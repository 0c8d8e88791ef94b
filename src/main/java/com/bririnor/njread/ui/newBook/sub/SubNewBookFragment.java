/*
 * Shows a paged, pull-to-refresh list of new books for one channel. onCreate builds a
 * SubNewBookPresenterImpl, which attaches itself through attachView. onViewCreated wires the
 * adapter and list, then calls autoRefresh. That fires SubNewBookRefreshListener.onRefresh, which
 * calls presenter.loadPage and ends in onLoadSuccess or onLoadError via SubNewBookLoadCallback.
 * The listener reads and writes the private page and presenter through the static accessors, and
 * view lookups go through a per-view cache that onDestroyView empties.
 */
package com.bririnor.njread.ui.newBook.sub;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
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
import com.bririnor.njread.bean.CollBookBean;
import com.bririnor.njread.dialog.ActivityStateKt;
import com.bririnor.njread.prefs.DensityUtil;
import com.bririnor.njread.adapter.NewBookAdapter;
import com.bririnor.njread.ui.base.BaseFragment;
import com.bririnor.njread.ui.decoration.GridSpacingDecoration;
import com.bririnor.njread.widget.EmptyRecyclerView;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import java.util.HashMap;
import java.util.List;

@Route(path = "/fragment/new_book/sub")
public final class SubNewBookFragment extends BaseFragment implements SubNewBookView
{
    /**
     * Used as the channel for the presenter built in onCreate, so it must be set before then.
     */
    @Autowired
    public int channel = 1;  // 由Arouter自动分配值

    private SubNewBookPresenter presenter;

    /**
     * The page most recently requested: onRefresh sets it to 1 and onLoadMore adds one before each
     * request.
     */
    private int page = 1;

    /**
     * The one list the adapter renders; it outlives view recreation because each new adapter is
     * given this same instance.
     */
    private Items books =  new Items();

    private MultiTypeAdapter adapter;

    /**
     * Non-null only between showSkeleton and hideSkeleton.
     */
    private SkeletonScreen skeleton;

    /**
     * Maps view ids to views found under the current root view; created lazily in getCachedView.
     */
    private HashMap viewCache;


    /**
     * Covers the recycler with non-shimmering placeholder rows from skeleton_item_v_book. The real
     * adapter is passed in so that hide() can put it back once data arrives.
     */
    private void showSkeleton() {
        RecyclerViewSkeletonScreen.Builder builder = Skeleton.bind((EmptyRecyclerView)this.getCachedView( ViewIds.recycler));
        builder.adapter(this.adapter);
        builder.load(R.layout.skeleton_item_v_book);
        builder.shimmer(false);
        SkeletonScreen skeleton = builder.show();

        this.skeleton = skeleton;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The constructor calls attachView, so the presenter field is set before any refresh can
        // start in onViewCreated.
        new SubNewBookPresenterImpl(this, channel);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_refresh, container, false);
    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();
        // Without this, a later view would be served views from the destroyed hierarchy.
        this.clearViewCache();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);
        SmartRefreshLayout refreshLayout = (SmartRefreshLayout)this.getCachedView(ViewIds.refresh_layout);
        if (refreshLayout != null) {
            // Both pull-to-refresh and load-more events go to one listener, which drives the page
            // counter.
            refreshLayout.setOnRefreshLoadMoreListener(new SubNewBookRefreshListener(this));
        }

        // A fresh adapter per view, registering NewBookAdapter as the binder for CollBookBean
        // items.
        MultiTypeAdapter newAdapter =  new MultiTypeAdapter();
        this.adapter = newAdapter;
        if (adapter != null) {
            adapter.register(CollBookBean.class, new NewBookAdapter());
        }

        MultiTypeAdapter booksAdapter = this.adapter;
        if (booksAdapter != null) {
            booksAdapter.setItems(books);
        }

        EmptyRecyclerView recycler = (EmptyRecyclerView)this.getCachedView( ViewIds.recycler);
        if (recycler != null) {
            recycler.setAdapter(this.adapter);
        }

        EmptyRecyclerView decoratedRecycler = (EmptyRecyclerView)this.getCachedView(ViewIds.recycler);
        if (decoratedRecycler != null) {
            // Adds 15 dp of spacing, converted to pixels, around the list items.
            decoratedRecycler.addItemDecoration(new GridSpacingDecoration(1, DensityUtil.dp2px(15.0F), true));
        }

        EmptyRecyclerView managedRecycler = (EmptyRecyclerView)this.getCachedView( ViewIds.recycler);
        if (managedRecycler != null) {
            managedRecycler.setLayoutManager(new LinearLayoutManager(this.getActivity()));
        }

        SmartRefreshLayout startLayout = (SmartRefreshLayout)this.getCachedView(ViewIds.refresh_layout);
        if (startLayout != null) {
            // Triggers onRefresh, which loads page 1; the adapter and layout manager are set above
            // so results have somewhere to go.
            startLayout.autoRefresh();
        }

        EmptyRecyclerView emptyRecycler = (EmptyRecyclerView)this.getCachedView(ViewIds.recycler);
        if (emptyRecycler != null) {
            emptyRecycler.showEmptyView(R.drawable.home_book_not, "暂无相关书籍", null);
        }

        // Shown last so it binds to the adapter already on the recycler; it stays until a load
        // callback calls hideSkeleton.
        this.showSkeleton();
    }

    @Override
    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    @Override
    public void onLoadError(int page, String errorMsg) {
        // Page 1 can only come from onRefresh, so that animation is ended; any other page ends the
        // load-more animation, both marked as failed.
        if (page == 1) {
            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) this.getCachedView(ViewIds.refresh_layout);
            if (refreshLayout != null) {
                refreshLayout.finishRefresh(false);
            }
        } else {
            SmartRefreshLayout loadMoreLayout = (SmartRefreshLayout) this.getCachedView(ViewIds.refresh_layout);
            if (loadMoreLayout != null) {
                loadMoreLayout.finishLoadMore(false);
            }
        }

        SmartRefreshLayout layout = (SmartRefreshLayout) this.getCachedView(ViewIds.refresh_layout);
        if (layout != null) {
            // Any failure blocks further load-more until the next onRefresh clears the flag.
            layout.setNoMoreData(true);
        }

    }

    @Override
    public void onLoadSuccess(int page, List<CollBookBean> bookBeans) {
        // A first page replaces the whole list; a null or empty result leaves it empty, and a full
        // redraw follows.
        if (page == 1) {
            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) this.getCachedView(ViewIds.refresh_layout);
            if (refreshLayout != null) {
                refreshLayout.finishRefresh();
            }

            books.clear();
            if (bookBeans != null && !bookBeans.isEmpty()) {
                books.addAll(bookBeans);
            }

            MultiTypeAdapter booksAdapter = this.adapter;
            if (booksAdapter != null) {
                booksAdapter.notifyDataSetChanged();
            }
        } else {
            SmartRefreshLayout loadMoreLayout = (SmartRefreshLayout) this.getCachedView(ViewIds.refresh_layout);
            if (loadMoreLayout != null) {
                loadMoreLayout.finishLoadMore();
            }

            // Later pages append and notify only the new range: with 10 rows shown and 10
            // arriving, notifyItemRangeInserted(10, 10). A null or empty page sets no-more-data
            // instead.
            if (bookBeans != null && !bookBeans.isEmpty()) {
                int oldSize = this.books.size();
                this.books.addAll(bookBeans);
                MultiTypeAdapter booksAdapter = this.adapter;
                if (booksAdapter != null) {
                    booksAdapter.notifyItemRangeInserted(oldSize, bookBeans.size());
                }
            } else {
                SmartRefreshLayout noMoreLayout = (SmartRefreshLayout) this.getCachedView(ViewIds.refresh_layout);
                if (noMoreLayout != null) {
                    noMoreLayout.setNoMoreData(true);
                }
            }
        }

    }

    @Override
    public void attachView(SubNewBookPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean isAttached() {
        // Load callbacks check this before touching any view, so results arriving after the
        // fragment is gone are dropped.
        return ActivityStateKt.isFragmentAlive(this);
    }

    /**
     * Static accessors give SubNewBookRefreshListener access to the private page and presenter
     * fields.
     */
    public static final int getPage(SubNewBookFragment fragment) {
        return fragment.page;
    }

    public static final void setPage(SubNewBookFragment fragment, int page) {
        fragment.page = page;
    }

    public static final SubNewBookPresenter getPresenter(SubNewBookFragment fragment) {
        return fragment.presenter;
    }

    @Override
    public void hideSkeleton() {
        SkeletonScreen currentSkeleton = this.skeleton;
        if (currentSkeleton != null) {
            currentSkeleton.hide();
        }

        // Cleared so that a second call does nothing.
        this.skeleton = null;
    }

    /**
     * Returns null while no root view exists, and such a miss is not cached. A null from
     * findViewById is stored, but since get then returns null, the lookup is simply retried on the
     * next call.
     */
    public View getCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View cachedView = (View)this.viewCache.get(id);
        if (cachedView == null) {
            View rootView = this.getView();
            if (rootView != null) {
                cachedView = rootView.findViewById(id);
                this.viewCache.put(id, cachedView);
            } else {
                cachedView = null;
            }
        }

        return cachedView;
    }
}
