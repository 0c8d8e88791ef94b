/*
 * Shows one category's books as a paged list with pull-to-refresh and load-more. onCreate builds
 * the presenter. onViewCreated wires the refresh layout, adapter and recycler, then starts a
 * refresh. The refresh listener calls the presenter, whose callback reports back through showBooks
 * or showError with the page number. showBooks edits the items list handed to the adapter and then
 * notifies the adapter. findView caches view lookups by id until onDestroyView clears them.
 */
package com.bririnor.njread.ui.home.category.sub;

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
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.bririnor.njread.R;
import com.bririnor.njread.ViewIds;
import com.bririnor.njread.adapter.CategoryBookAdapter;
import com.bririnor.njread.ui.base.BaseFragment;
import com.bririnor.njread.bean.CollBookBean;
import com.bririnor.njread.dialog.ActivityStateKt;
import com.bririnor.njread.widget.EmptyRecyclerView;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import java.util.HashMap;
import java.util.List;

@Route(path = "/fragment/category/sub")
public final class CategorySubFragment extends BaseFragment implements CategorySubView {
    /**
     * Maps view ids to looked-up views; findView creates it on first use.
     */
    private HashMap viewCache;
    /**
     * category, channelId and categoryId are set from the arguments by
     * CategorySubFragment$$ARouter$$Autowired; channelId and categoryId are passed to the
     * presenter in onCreate.
     */
    @Autowired
    public String category = "";
    @Autowired
    public int channelId = 1;
    private MultiTypeAdapter adapter;
    private CategorySubPresenter presenter;
    private SkeletonScreen skeleton;
    @Autowired
    public Long categoryId;
    
    /**
     * Static accessor so CategorySubRefreshListener can reach the presenter; it stays null until
     * the presenter constructor calls attachView in onCreate.
     */
    public static final CategorySubPresenter getPresenter(CategorySubFragment fragment) {
        return fragment.presenter;
    }
    
    @Override
    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }
    
    // Starts a refresh when the list is empty and no refresh or load is running
    public final void autoRefresh() {
        // Each state check tolerates a missing layout: a null layout compares unequal to both
        // states and then returns before refreshing.
        if (items.isEmpty()) {
            SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) findView(ViewIds.refresh_layout);
            if ((smartRefreshLayout != null ? smartRefreshLayout.getState() : null) != RefreshState.Refreshing) {
                SmartRefreshLayout smartRefreshLayout2 = (SmartRefreshLayout) findView(ViewIds.refresh_layout);
                if ((smartRefreshLayout2 != null ? smartRefreshLayout2.getState() : null) != RefreshState.Loading) {
                    SmartRefreshLayout smartRefreshLayout3 = (SmartRefreshLayout) findView(ViewIds.refresh_layout);
                    if (smartRefreshLayout3 == null) {
                        return;
                    }
                    smartRefreshLayout3.autoRefresh();
                }
            }
        }
    }
    
    @Override
    public void showError(int page, String message) {
        // A page 1 failure ends the refresh and a later page ends the load-more, both marked
        // failed. Either way no-more-data is set, so load-more stays off until onRefresh clears
        // it.
        if (page == 1) {
            SmartRefreshLayout refresh_layout = (SmartRefreshLayout) findView(ViewIds.refresh_layout);
            if (refresh_layout != null) {
                refresh_layout.finishRefresh(false);
            }
        } else {
            SmartRefreshLayout refresh_layout2 = (SmartRefreshLayout) findView(ViewIds.refresh_layout);
            if (refresh_layout2 != null) {
                refresh_layout2.finishLoadMore(false);
            }
        }
        SmartRefreshLayout refresh_layout3 = (SmartRefreshLayout) findView(ViewIds.refresh_layout);
        if (refresh_layout3 != null) {
            refresh_layout3.setNoMoreData(true);
        }
    }
    
    @Override
    public void showBooks(int page, List<CollBookBean> books) {
        // Page 1 replaces the whole list; a null or empty result leaves it empty.
        if (page == 1) {
            SmartRefreshLayout refresh_layout = (SmartRefreshLayout) findView(ViewIds.refresh_layout);
            if (refresh_layout != null) {
                refresh_layout.finishRefresh();
            }
            Items items = this.items;
            items.clear();
            if (!(books == null || (books.isEmpty())) ) {
                Items items2 = this.items;
                items2.addAll(books);
            }
            MultiTypeAdapter adapter = this.adapter;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            return;
        }
        SmartRefreshLayout refresh_layout2 = (SmartRefreshLayout) findView(ViewIds.refresh_layout);
        if (refresh_layout2 != null) {
            refresh_layout2.finishLoadMore();
        }
        // A later page with no books stops load-more. Otherwise the books are appended and only
        // the new range is announced: with 20 existing and 10 new, this calls
        // notifyItemRangeInserted(20, 10).
        if (books == null || (books.isEmpty())) {
            SmartRefreshLayout refresh_layout3 = (SmartRefreshLayout) findView(ViewIds.refresh_layout);
            if (refresh_layout3 != null) {
                refresh_layout3.setNoMoreData(true);
            }
        } else {
            Items items3 = this.items;
            int size = items3.size();
            Items items4 = this.items;
            items4.addAll(books);
            MultiTypeAdapter adapter2 = this.adapter;
            if (adapter2 != null) {
                adapter2.notifyItemRangeInserted(size, books.size());
            }
        }
    }
    
    /**
     * Binds a skeleton placeholder over the recycler using the real adapter; the returned screen
     * is kept so hideSkeleton can remove it when a response arrives.
     */
    private void initSkeleton() {
        RecyclerViewSkeletonScreen.Builder builder = Skeleton.bind((EmptyRecyclerView) findView(ViewIds.recycler));
        builder.adapter(this.adapter);
        builder.load(R.layout.skeleton_item_category_book);
        builder.shimmer(false);
        this.skeleton = builder.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The constructor registers itself through attachView. It uses channelId and categoryId
        // as they stand at this point.
        new CategorySubPresenterImpl(this, this.channelId, this.categoryId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_refresh, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) findView(ViewIds.refresh_layout);
        if (smartRefreshLayout != null) {
            smartRefreshLayout.setOnRefreshLoadMoreListener(new CategorySubRefreshListener(this));
        }
        this.adapter = new MultiTypeAdapter();
        MultiTypeAdapter adapter = this.adapter;
        if (adapter != null) {
            adapter.register(CollBookBean.class, this.bookBinder);
        }
        adapter = this.adapter;
        if (adapter != null) {
            Items items = this.items;
            adapter.setItems(items);
        }
        EmptyRecyclerView emptyRecyclerView = (EmptyRecyclerView) findView(ViewIds.recycler);
        if (emptyRecyclerView != null) {
            emptyRecyclerView.setAdapter(this.adapter);
        }
        emptyRecyclerView = (EmptyRecyclerView) findView(ViewIds.recycler);
        if (emptyRecyclerView != null) {
            emptyRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        }
        smartRefreshLayout = (SmartRefreshLayout) findView(ViewIds.refresh_layout);
        if (smartRefreshLayout != null) {
            // Triggers the refresh listener and so loads page 1; the presenter already exists
            // because onCreate runs before onViewCreated.
            smartRefreshLayout.autoRefresh();
        }
        emptyRecyclerView = (EmptyRecyclerView) findView(ViewIds.recycler);
        if (emptyRecyclerView != null) {
            emptyRecyclerView.showEmptyView(R.drawable.home_book_not, null, Integer.valueOf(R.color.white));
        }
        // Runs last, after the adapter and layout manager are set on the recycler it binds to.
        initSkeleton();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cached views belong to the destroyed hierarchy, so the cache is emptied and findView
        // looks them up again in the next view.
        clearViewCache();
    }

    @Override
    public void attachView(CategorySubPresenter presenter) {
        // Called from the CategorySubPresenterImpl constructor.
        this.presenter = presenter;
    }

    @Override
    public boolean isAttached() {
        // CategorySubLoadCallback checks this before touching any view.
        return ActivityStateKt.isFragmentAlive(this);
    }

    /**
     * Item binder for CollBookBean entries, registered with the adapter in onViewCreated.
     */
    private CategoryBookAdapter bookBinder = new CategoryBookAdapter();
    /**
     * Backing list given to the adapter; showBooks clears it or appends to it.
     */
    private Items items = new Items();

    @Override
    public void hideSkeleton() {
        if (this.skeleton != null) {
            SkeletonScreen skeletonScreen = this.skeleton;
            if (skeletonScreen != null) {
                skeletonScreen.hide();
            }
        }
        // Clearing the field makes later calls, one per response, do nothing.
        this.skeleton = null;
    }

    /**
     * Returns null while the fragment has no view. A lookup that finds nothing stores null, which
     * reads as a miss, so that id is searched again next time.
     */
    public View findView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(i);
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this.viewCache.put(i, view);
        }
        return view;
    }
}
