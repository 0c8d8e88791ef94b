/*
 * Shows the bookstore home screen: a search bar in the toolbar, a pull-to-refresh list of home
 * groups, and plain books appended below them on load-more. Creating a BookstorePresenterImpl in
 * onCreate makes the presenter call attachView, which stores it. RefreshListener then asks the
 * presenter for pages, and it answers through showBooks, appendBooks, hideSkeleton and the two
 * error methods. The list starts under a skeleton placeholder that stays until a refresh succeeds.
 * A PageEvent at position 1006 starts a new refresh.
 */
package com.bririnor.njread.ui.home.bookstore;

import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ethanhua.skeleton.RecyclerViewSkeletonScreen;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.bririnor.njread.R;
import com.bririnor.njread.ViewIds;
import com.bririnor.njread.adapter.BookPaddingAdapter;
import com.bririnor.njread.adapter.CategoryBinder;
import com.bririnor.njread.adapter.GroupBannerBinder;
import com.bririnor.njread.adapter.GroupBookBinder;
import com.bririnor.njread.adapter.LargeGroupBinder;
import com.bririnor.njread.adapter.RollingGroupBinder;
import com.bririnor.njread.adapter.SmallGroupBinder;
import com.bririnor.njread.bean.CollBookBean;
import com.bririnor.njread.bean.HomeGroupBean;
import com.bririnor.njread.bean.PageEvent;
import com.bririnor.njread.dialog.ActivityStateKt;
import com.bririnor.njread.dialog.ToastKt;
import com.bririnor.njread.ui.base.ToolbarFragment;

import java.util.HashMap;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

@Route(path = "/fragment/home_bookstore")
public final class BookstoreFragment extends ToolbarFragment implements BookstoreView {
    private final MultiTypeAdapter adapter = new MultiTypeAdapter();
    private final Items items = new Items();
    /**
     * Page last asked for: 1 means a refresh and higher values are load-more pages.
     * RefreshListener reads and changes it through the static accessors.
     */
    private int page = 1;
    /**
     * Set by attachView from the presenter's constructor; it is null before onCreate.
     */
    private BookstorePresenter presenter;
    private SkeletonScreen skeleton;
    /**
     * Maps view ids to found views. It is created on the first lookup and cleared in
     * onDestroyView, so views from an old layout are not returned.
     */
    private HashMap viewCache;

    /**
     * These static accessors let RefreshListener read and change the page and reach the presenter.
     */
    public static final int getPageOf(BookstoreFragment bookstoreFragment) {
        return bookstoreFragment.page;
    }

    public static final void setPageOf(BookstoreFragment bookstoreFragment, int page) {
        bookstoreFragment.page = page;
    }

    public static final BookstorePresenter getPresenterOf(BookstoreFragment bookstoreFragment) {
        return bookstoreFragment.presenter;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_home_bookstore, viewGroup, false);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The instance is not kept here; its constructor calls attachView, which stores it in
        // presenter.
        new BookstorePresenterImpl(this);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        ((Toolbar) findCachedView(ViewIds.toolbar)).addView(getLayoutInflater().inflate(R.layout.view_search_bar, (Toolbar) findCachedView(ViewIds.toolbar), false));
        EditText editText = (AppCompatEditText) findCachedView(ViewIds.search_edit);
        if (editText != null) {
            editText.setOnClickListener(SearchClickListener.INSTANCE);
        }
        SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) findCachedView(ViewIds.refresh_layout);
        if (smartRefreshLayout != null) {
            smartRefreshLayout.setOnRefreshLoadMoreListener(new RefreshListener(this));
        }
        this.adapter.setItems(this.items);
        // All HomeGroupBean items share one registration with six binders, and ViewTypeSelector
        // picks one per item from its view type.
        this.adapter.register(HomeGroupBean.class).to(new ItemViewBinder[]{new GroupBannerBinder(), new CategoryBinder(), new GroupBookBinder(), new SmallGroupBinder(), new RollingGroupBinder(), new LargeGroupBinder()}).withClassLinker(ViewTypeSelector.INSTANCE);
        // Plain books appended by load-more use their own binder.
        this.adapter.register(CollBookBean.class, new BookPaddingAdapter());
        RecyclerView recyclerView = (RecyclerView) findCachedView(ViewIds.recycler);
        if (recyclerView != null) {
            recyclerView.setAdapter(this.adapter);
        }
        SmartRefreshLayout smartRefreshLayout2 = (SmartRefreshLayout) findCachedView(ViewIds.refresh_layout);
        if (smartRefreshLayout2 != null) {
            // Starts the first load through RefreshListener.onRefresh with page 1; the skeleton
            // set up next stays until a refresh succeeds.
            smartRefreshLayout2.autoRefresh();
        }
        initSkeleton();
    }

    @Override
    public void onVisibilityChanged(boolean z) {
        super.onVisibilityChanged(z);
        if (z) {
            setLightStatusBar(true);
        }
    }

    @Override
    protected void onBookEvent(PageEvent pageEvent) {
        Integer position;
        if (pageEvent != null) {
            position = pageEvent.getPosition();
        } else {
            position = null;
        }
        // Only a live fragment reloads, and events at any other position are ignored.
        if (position != null && position.intValue() == 1006 && isAttached()) {
            SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) findCachedView(ViewIds.refresh_layout);
            if (smartRefreshLayout != null) {
                smartRefreshLayout.autoRefresh();
            }
        }
    }

    public void initSkeleton() {
        RecyclerViewSkeletonScreen.Builder skeletonBuilder = Skeleton.bind((RecyclerView) findCachedView(ViewIds.recycler));
        skeletonBuilder.adapter(this.adapter);
        // One placeholder item using the skeleton_home layout stands in for the list until
        // hideSkeleton.
        skeletonBuilder.count(1);
        skeletonBuilder.shimmer(false);
        skeletonBuilder.load(R.layout.skeleton_home);
        this.skeleton = skeletonBuilder.show();
    }

    @Override
    public void showBooks(List<HomeGroupBean> list) {
        SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) findCachedView(ViewIds.refresh_layout);
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh(true);
        }
        // A refresh replaces everything, including books appended by earlier load-more pages.
        this.items.clear();
        this.items.addAll(list);
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public void appendBooks(List<CollBookBean> list) {
        SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) findCachedView(ViewIds.refresh_layout);
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishLoadMore(true);
        }
        // An empty page marks the end, so the layout stops offering load-more until onRefresh
        // re-enables it.
        if (!list.isEmpty()) {
            // Example: with 8 items and 20 new books, rows 8 to 27 are reported as inserted.
            int size = this.items.size();
            this.items.addAll(list);
            this.adapter.notifyItemRangeInserted(size, list.size());
            return;
        }
        SmartRefreshLayout smartRefreshLayout2 = (SmartRefreshLayout) findCachedView(ViewIds.refresh_layout);
        if (smartRefreshLayout2 != null) {
            smartRefreshLayout2.setNoMoreData(true);
        }
    }

    @Override
    public void showRefreshError(String str) {
        SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) findCachedView(ViewIds.refresh_layout);
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh(false);
        }
        // A failed refresh also turns off load-more; the next pull clears that flag in onRefresh.
        smartRefreshLayout = (SmartRefreshLayout) findCachedView(ViewIds.refresh_layout);
        if (smartRefreshLayout != null) {
            smartRefreshLayout.setNoMoreData(true);
        }
        if (str != null) {
            ToastKt.showToast$default(str, null, 0, 3, null);
        }
    }

    @Override
    public void showLoadMoreError(String str) {
        SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) findCachedView(ViewIds.refresh_layout);
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishLoadMore(false);
        }
        // A failed page also ends paging until the next refresh, and the page counter stays
        // advanced.
        smartRefreshLayout = (SmartRefreshLayout) findCachedView(ViewIds.refresh_layout);
        if (smartRefreshLayout != null) {
            smartRefreshLayout.setNoMoreData(true);
        }
        if (str != null) {
            ToastKt.showToast$default(str, null, 0, 3, null);
        }
    }

    @Override
    public void hideSkeleton() {
        SkeletonScreen skeletonScreen = this.skeleton;
        if (skeletonScreen != null) {
            skeletonScreen.hide();
        }
    }

    @Override
    public void attachView(BookstorePresenter bookstorePresenter) {
        this.presenter = bookstorePresenter;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BookstorePresenter bookstorePresenter = this.presenter;
        if (bookstorePresenter != null) {
            // The presenter is detached together with the view; its callbacks also check
            // isAttached before touching the view.
            bookstorePresenter.detach();
        }
        clearViewCache();
    }

    @Override
    public boolean isAttached() {
        return ActivityStateKt.isFragmentAlive(this);
    }

    /**
     * Returns the cached view for an id, or else finds it in the current layout and caches it. It
     * returns null, without caching, when there is no layout yet. A null find is stored, but
     * because get returns null it is looked up again next time.
     */
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View view2 = getView();
        if (view2 == null) {
            return null;
        }
        view = view2.findViewById(i);
        this.viewCache.put(Integer.valueOf(i), view);
        return view;
    }
}
