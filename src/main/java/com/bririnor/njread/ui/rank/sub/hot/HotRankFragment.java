/*
 * Shows a pull-to-refresh, paged list of books for one channel, with each row drawn by
 * RenBookAdapter. onCreate builds a HotRankPresenterImpl, whose constructor hands it back through
 * attachView. onViewCreated wires HotRankRefreshListener, the adapter and the recycler, then
 * starts an automatic refresh and shows placeholder rows. HotRankLoadCallback later calls
 * hideSkeleton, then showBooks or showError with the page it requested. Page 1 replaces the shared
 * items list and any other page appends to it.
 */
package com.bririnor.njread.ui.rank.sub.hot;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ethanhua.skeleton.RecyclerViewSkeletonScreen;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.bririnor.njread.R;
import com.bririnor.njread.ViewIds;
import com.bririnor.njread.adapter.RenBookAdapter;
import com.bririnor.njread.ui.base.BaseFragment;
import com.bririnor.njread.ui.decoration.GridSpacingDecoration;
import com.bririnor.njread.bean.CollBookBean;
import com.bririnor.njread.dialog.ActivityStateKt;
import com.bririnor.njread.prefs.DensityUtil;
import com.bririnor.njread.widget.EmptyRecyclerView;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import java.util.HashMap;
import java.util.List;

@Route(path = "/fragment/rank/sub/hot")
public final class HotRankFragment extends BaseFragment implements HotRankView {
    /**
     * Copied into the presenter in onCreate, so a value set after that has no effect on requests.
     */
    @Autowired
    public int channelId = 1;
    /**
     * Set only through attachView from the presenter's constructor; the refresh listener reads it
     * via getPresenterOf.
     */
    private HotRankPresenter presenter;
    private MultiTypeAdapter adapter;
    /**
     * Outlives view recreation, so a rebuilt view gets a new adapter over the books already
     * loaded. Every change here is followed by a notify call so the recycler stays in step.
     */
    private Items items = new Items();
    private SkeletonScreen skeleton;
    private HashMap viewCache;

    /**
     * Puts placeholder rows from skeleton_item_ren_book on the recycler, without shimmer, and
     * stores the screen for hideSkeleton. It must run after the adapter is set and the view
     * exists, since the recycler comes from findCachedView.
     */
    private final void initSkeleton() {
        RecyclerViewSkeletonScreen.Builder skeleton = Skeleton.bind((EmptyRecyclerView) this.findCachedView(ViewIds.recycler));
        RecyclerViewSkeletonScreen.Builder skeletonBuilder = skeleton;
        skeletonBuilder.adapter(this.adapter);
        skeletonBuilder.load(R.layout.skeleton_item_ren_book);
        skeletonBuilder.shimmer(false);
        this.skeleton = skeletonBuilder.show();
    }

    /**
     * Static accessor for the refresh listener; returns null until the presenter has attached.
     */
    public static final HotRankPresenter getPresenterOf(final HotRankFragment fragment) {
        return fragment.presenter;
    }

    @Override
    public void clearViewCache() {
        HashMap  cache = this.viewCache;
        if (cache != null) cache.clear();
    }

    /**
     * Returns the cached view for this id, or looks it up in the fragment's root view on a miss
     * and caches the result.
     */
    public View findCachedView(int id) {
        if(this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(Integer.valueOf(id));
        if(view == null) {
            View root = this.getView();
            // There is no root before onCreateView or after the view is destroyed, so this returns
            // null and caches nothing.
            if(root == null) {
                return null;
            }

            view = root.findViewById(id);
            // A null result is stored too, but the get above treats null as a miss, so the next
            // call searches again.
            this.viewCache.put(Integer.valueOf(id), view);
        }

        return view;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new HotRankPresenterImpl(this, channelId);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_refresh, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cached views belong to the destroyed hierarchy; clearing them makes the next view
        // look up fresh ones.
        clearViewCache();
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SmartRefreshLayout refresh_layout = (SmartRefreshLayout) findCachedView(ViewIds.refresh_layout);
        if (refresh_layout != null) {
            // Registered before autoRefresh below so that the refresh it triggers reaches the
            // presenter.
            refresh_layout.setOnRefreshLoadMoreListener(new HotRankRefreshListener(this));
        }
        adapter = new MultiTypeAdapter();
        MultiTypeAdapter currentAdapter = adapter;
        if (currentAdapter != null) {
            currentAdapter.register(CollBookBean.class, new RenBookAdapter());
        }
        MultiTypeAdapter currentAdapter2 = adapter;
        if (currentAdapter2 != null) {
            currentAdapter2.setItems(items);
        }
        EmptyRecyclerView recycler = (EmptyRecyclerView) this.findCachedView(ViewIds.recycler);
        if (recycler != null) {
            recycler.setAdapter(adapter);
        }
        RecyclerView recycler3 = (EmptyRecyclerView) this.findCachedView(ViewIds.recycler);
        if (recycler3 != null) {
            recycler3.addItemDecoration(new GridSpacingDecoration(1, DensityUtil.dp2px(15.0f), true));
        }
        RecyclerView recycler5 = (EmptyRecyclerView) this.findCachedView(ViewIds.recycler);
        if (recycler5 != null) {
            recycler5.setLayoutManager(new LinearLayoutManager(getActivity()));
        }
        SmartRefreshLayout refresh_layout2 = (SmartRefreshLayout) findCachedView(ViewIds.refresh_layout);
        if (refresh_layout2 != null) {
            // Starts the first load: the layout calls the listener's onRefresh, which asks the
            // presenter for page 1.
            refresh_layout2.autoRefresh();
        }
        initSkeleton();
    }

    /**
     * Page 1 ends the refresh and replaces the list; any other page ends the load-more and
     * appends.
     */
    @Override
    public void showBooks(int page, final List<CollBookBean> items) {
        if (page == 1) {
            SmartRefreshLayout refresh_layout = (SmartRefreshLayout) findCachedView(ViewIds.refresh_layout);
            if (refresh_layout != null) {
                refresh_layout.finishRefresh();
            }
            // Cleared even when the new page is null or empty, so a refresh with no results leaves
            // an empty list.
            this.items.clear();
            if (items != null) {
                if (!items.isEmpty()) {
                    this.items.addAll(items);
                }
            }
            MultiTypeAdapter currentAdapter = adapter;
            if (currentAdapter != null) {
                currentAdapter.notifyDataSetChanged();
            }
        } else {
            SmartRefreshLayout refresh_layout2 = (SmartRefreshLayout) findCachedView(ViewIds.refresh_layout);
            if (refresh_layout2 != null) {
                refresh_layout2.finishLoadMore();
            }
            if (items != null) {
                if (!items.isEmpty()) {
                    // The inserted range starts at the old end: with 10 books shown and 10 more
                    // arriving, rows 10 to 19 are announced.
                    int oldSize = this.items.size();
                    this.items.addAll(items);
                    MultiTypeAdapter currentAdapter2 = adapter;
                    if (currentAdapter2 != null) {
                        currentAdapter2.notifyItemRangeInserted(oldSize, items.size());
                    }
                } else {
                    // An empty later page means the end was reached, so load-more stays off until
                    // onRefresh clears the flag.
                    SmartRefreshLayout refresh_layout3 = (SmartRefreshLayout) findCachedView(ViewIds.refresh_layout);
                    if (refresh_layout3 != null) {
                        refresh_layout3.setNoMoreData(true);
                    }
                }
            } else {
                SmartRefreshLayout refresh_layout4 = (SmartRefreshLayout) findCachedView(ViewIds.refresh_layout);
                if (refresh_layout4 != null) {
                    refresh_layout4.setNoMoreData(true);
                }
            }
        }
    }

    /**
     * Ends the operation that page refers to as failed; the list is left unchanged.
     */
    @Override
    public void showError(int page, final String msg) {
        if (page == 1) {
            SmartRefreshLayout refresh_layout = (SmartRefreshLayout) findCachedView(ViewIds.refresh_layout);
            if (refresh_layout != null) {
                refresh_layout.finishRefresh(false);
            }
        } else {
            SmartRefreshLayout refresh_layout2 = (SmartRefreshLayout) findCachedView(ViewIds.refresh_layout);
            if (refresh_layout2 != null) {
                refresh_layout2.finishLoadMore(false);
            }
        }
        // Set after either failure, page 1 included, so load-more stays off until the next refresh
        // clears it.
        SmartRefreshLayout refresh_layout3 = (SmartRefreshLayout) findCachedView(ViewIds.refresh_layout);
        if (refresh_layout3 != null) {
            refresh_layout3.setNoMoreData(true);
        }
    }

    @Override
    public void attachView(HotRankPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The load callback checks this before touching the view, so responses that arrive after the
     * fragment is gone are dropped.
     */
    @Override
    public boolean isAttached() {
        return ActivityStateKt.isFragmentAlive(this);
    }

    /**
     * Hides the placeholders on the first call and clears the field, so the hide in each later
     * callback does nothing.
     */
    @Override
    public void hideSkeleton() {
        if (skeleton != null) {
            SkeletonScreen it = skeleton;
            if (it != null) {
                it.hide();
            }
        }
        skeleton = null;
    }
}
