/*
 * Displays the read history in a pull-to-refresh list and acts as the ReadHistoryView that the
 * presenter drives. On view creation it wires the refresh and load-more gestures to the presenter,
 * starts an automatic refresh, and shows skeleton placeholders until the first result arrives.
 * Remote pages come back through showHistoryPage and the locally stored list through
 * showLocalHistory. Both change the items list the adapter was given and then notify the adapter.
 * Views are looked up by id through a cache that is emptied when the view is destroyed.
 */
package com.bririnor.njread.ui.readHistory;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ethanhua.skeleton.RecyclerViewSkeletonScreen;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.bririnor.njread.R;
import com.bririnor.njread.ViewIds;
import com.bririnor.njread.adapter.ReadHistoryAdapter;
import com.bririnor.njread.bean.CollBookBean;
import com.bririnor.njread.bean.PageEvent;
import com.bririnor.njread.dialog.ActivityStateKt;
import com.bririnor.njread.ui.base.ToolbarFragment;
import com.bririnor.njread.widget.EmptyRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public final class ReadHistoryFragment extends com.bririnor.njread.ui.base.ToolbarFragment implements com.bririnor.njread.ui.readHistory.ReadHistoryView {
    /**
     * Set by the presenter's constructor through attachView and null until then, so every use
     * checks for null.
     */
    private com.bririnor.njread.ui.readHistory.ReadHistoryPresenter presenter;
    private MultiTypeAdapter adapter;
    private SkeletonScreen skeleton;
    /**
     * Maps a view id to the View found under the fragment's root; emptied in onDestroyView so that
     * views from a destroyed layout are not handed out again.
     */
    private java.util.HashMap viewCache;
    /**
     * This same list instance is handed to the adapter, so every change to it must be followed by
     * a notify call on the adapter.
     */
    private java.util.ArrayList<com.bririnor.njread.bean.CollBookBean> items = new ArrayList<>();
    
    /**
     * Static accessor the pull listeners use to reach the private field. It returns null before
     * attachView.
     */
    public static final com.bririnor.njread.ui.readHistory.ReadHistoryPresenter getPresenter(ReadHistoryFragment fragment) {
        return fragment.presenter;
    }
    
    @java.lang.Override()
    public void attachView(com.bririnor.njread.ui.readHistory.ReadHistoryPresenter presenter) {
        this.presenter = presenter;
    }
    
    private final void initRecyclerView() {
        adapter = new MultiTypeAdapter();
        MultiTypeAdapter adapter1 = adapter;
        if (adapter1 != null) {
            // Each CollBookBean in the list is rendered by ReadHistoryAdapter.
            adapter1.register(CollBookBean.class, new ReadHistoryAdapter());
        }
        MultiTypeAdapter adapter2 = adapter;
        if (adapter2 != null) {
            adapter2.setItems(items);
        }
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        RecyclerView recyclerView = (EmptyRecyclerView) getCachedView(ViewIds.read_history_recycler);
        recyclerView.setLayoutManager(manager);
        EmptyRecyclerView recyclerView1 = (EmptyRecyclerView) getCachedView(ViewIds.read_history_recycler);
        recyclerView1.setAdapter(adapter);
    }
    
    private final void showSkeleton() {
        // Shows placeholder rows from skeleton_item_read_history, without shimmer, in place of the
        // real adapter until hideSkeleton runs; it needs the adapter that initRecyclerView has
        // already built.
        RecyclerViewSkeletonScreen.Builder builder = Skeleton.bind((EmptyRecyclerView) getCachedView(ViewIds.read_history_recycler));
        builder.adapter(adapter);
        builder.load(R.layout.skeleton_item_read_history);
        builder.shimmer(false);
        skeleton = builder.show();
    }
    
    @java.lang.Override()
    protected void onBookEvent(com.bririnor.njread.bean.PageEvent event) {
        super.onBookEvent(event);
        Integer type;
        if (event != null) {
            type = event.getPosition();
        } else {
            type = null;
        }
        // Only an event whose position is 2007 triggers a refresh; a null event or any other
        // position is ignored.
        if (type != null && type.intValue() == 2007) {
            ReadHistoryPresenter presenter = this.presenter;
            if (presenter != null) {
                presenter.refresh();
            }
        }
    }
    
    @java.lang.Override()
    public boolean useEventBus() {
        return true;
    }
    
    @java.lang.Override()
    public void showLocalHistory(java.util.List<com.bririnor.njread.bean.CollBookBean> list) {
        hideSkeleton();
        SmartRefreshLayout layout = (SmartRefreshLayout) getCachedView(ViewIds.read_history_smart);
        if (layout != null) {
            // The local list is complete, so the refresh ends with load-more turned off.
            layout.finishRefreshWithNoMoreData();
        }
        items.clear();
        // The local list replaces whatever was shown, including any remote pages.
        items.addAll(list);
        RecyclerView.Adapter adapter1 = adapter;
        if (adapter1 != null) {
            adapter1.notifyDataSetChanged();
        }
    }
    
    @java.lang.Override()
    public void showHistoryPage(java.util.List<com.bririnor.njread.bean.CollBookBean> collBooks, int page) {
        hideSkeleton();
        // Page 1 replaces the list contents; later pages append to them.
        if (page == 1) {
            items.clear();
            if (collBooks == null || collBooks.isEmpty()) {
                RecyclerView.Adapter adapter1 = adapter;
                if (adapter1 != null) {
                    adapter1.notifyDataSetChanged();
                }
                // Nothing from the server: show the locally stored history instead
                ReadHistoryPresenter presenter = this.presenter;
                // This load ends in showLocalHistory, which is what finishes the refresh in this
                // branch.
                if (presenter != null) {
                    presenter.loadLocalHistory();
                }
            } else {
                ((SmartRefreshLayout) getCachedView(ViewIds.read_history_smart)).setNoMoreData(false);
                // The setNoMoreData(false) just above turns load-more back on, since an earlier
                // empty page or the local list may have turned it off; only then is the refresh
                // finished.
                SmartRefreshLayout layout = (SmartRefreshLayout) getCachedView(ViewIds.read_history_smart);
                if (layout != null) {
                    layout.finishRefresh(true);
                }
                items.addAll(collBooks);
                RecyclerView.Adapter adapter1 = adapter;
                if (adapter1 != null) {
                    adapter1.notifyDataSetChanged();
                }
            }
        } else {
            SmartRefreshLayout layout = (SmartRefreshLayout) getCachedView(ViewIds.read_history_smart);
            if (layout != null) {
                layout.finishLoadMore(true);
            }
            // An empty or null later page ends paging by setting no-more-data; the items already
            // shown stay in place.
            if (collBooks == null || collBooks.isEmpty()) {
                SmartRefreshLayout layout1 = (SmartRefreshLayout) getCachedView(ViewIds.read_history_smart);
                if (layout1 != null) {
                    layout1.setNoMoreData(true);
                }
            } else {
                // Example: with 10 items shown and a page of 10 arriving, positions 10 to 19 are
                // reported as inserted, so the existing rows are not rebound.
                int size = items.size();
                items.addAll(collBooks);
                RecyclerView.Adapter adapter1 = adapter;
                if (adapter1 != null) {
                    adapter1.notifyItemRangeInserted(size, collBooks.size());
                }
            }
        }
    }
    
    @java.lang.Override()
    public boolean isAttached() {
        return ActivityStateKt.isFragmentAlive(this);
    }
    
    public void hideSkeleton() {
        SkeletonScreen skeleton = this.skeleton;
        if (skeleton != null) {
            skeleton.hide();
        }
        // Cleared so that later calls from either result path do nothing.
        this.skeleton = null;
    }
    
    @java.lang.Override()
    public void clearViewCache() {
        HashMap cache = viewCache;
        if (cache != null) {
            cache.clear();
        }
    }
    
    /**
     * Returns the view with this id from the cache and, on a miss, looks it up under the
     * fragment's root. It returns null while the fragment has no view. A lookup that finds nothing
     * is stored as null and tried again on the next call.
     */
    public android.view.View getCachedView(int viewId) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(viewId);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(viewId);
            viewCache.put(viewId, view);
        }
        return view;
    }
    
    @java.lang.Override()
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super so that the next getCachedView call looks views up in the new layout.
        clearViewCache();
    }
    
    @java.lang.Override()
    public android.view.View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup parent, android.os.Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_read_history, parent, false);
    }
    
    @java.lang.Override()
    public void onViewCreated(android.view.View view, android.os.Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setCenterTitle("\u9605\u8bfb\u5386\u53f2");
        showBack();
        // Must come before showSkeleton, which wraps the adapter created here.
        initRecyclerView();
        SmartRefreshLayout layout = (SmartRefreshLayout) getCachedView(ViewIds.read_history_smart);
        if (layout != null) {
            layout.setEnableRefresh(true);
        }
        SmartRefreshLayout layout1 = (SmartRefreshLayout) getCachedView(ViewIds.read_history_smart);
        if (layout1 != null) {
            layout1.setEnableLoadMore(true);
        }
        SmartRefreshLayout layout2 = (SmartRefreshLayout) getCachedView(ViewIds.read_history_smart);
        if (layout2 != null) {
            layout2.setOnRefreshListener(new RefreshListener(this));
        }
        SmartRefreshLayout layout3 = (SmartRefreshLayout) getCachedView(ViewIds.read_history_smart);
        if (layout3 != null) {
            layout3.setOnLoadMoreListener(new LoadMoreListener(this));
        }
        SmartRefreshLayout layout4 = (SmartRefreshLayout) getCachedView(ViewIds.read_history_smart);
        if (layout4 != null) {
            // Starts the first load by firing RefreshListener, which calls presenter.refresh if a
            // presenter is attached.
            layout4.autoRefresh();
        }
        EmptyRecyclerView recyclerView = (EmptyRecyclerView) getCachedView(ViewIds.read_history_recycler);
        if (recyclerView != null) {
            recyclerView.showEmptyView(R.drawable.home_book_not,
                    "\u6682\u65e0\u76f8\u5173\u4e66\u7c4d", null);
        }
        showSkeleton();
    }
}
