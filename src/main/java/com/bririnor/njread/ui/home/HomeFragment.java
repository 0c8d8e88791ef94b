/*
 * Builds the home screen's four tabs, each pairing a child fragment with a label and two icons,
 * and binds them to a ViewPager adapter and a CommonTabLayout. HomePageChangeListener and
 * TabSelectListener keep the pager and the tab bar in step in both directions. Views are looked up
 * through findCachedView, and its map is emptied in onDestroyView. Bus events switch the page or
 * show, update and hide the bookshelf delete bar, locking pager swipes while the bar is up. The
 * back key either posts event 2003 to end that locked mode or needs a second press within two
 * seconds to leave.
 */
package com.bririnor.njread.ui.home;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.flyco.tablayout.CommonTabLayout;
import com.bririnor.njread.R;
import com.bririnor.njread.ViewIds;
import com.bririnor.njread.bean.HomeTabItem;
import com.bririnor.njread.bean.PageEvent;
import com.bririnor.njread.dialog.ToastKt;
import com.bririnor.njread.ui.base.BaseFragment;
import com.bririnor.njread.ui.home.bookshelf.BookShelfFragment;
import com.bririnor.njread.ui.home.bookstore.BookstoreFragment;
import com.bririnor.njread.ui.home.category.HomeCategoryFragment;
import com.bririnor.njread.ui.home.mine.MineFragment;
import com.bririnor.njread.widget.SlideViewPager;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class HomeFragment extends BaseFragment {
    /**
     * Rebuilt on each setupTabs call. onBookEvent reads its count to bound page switches, so page
     * switches are ignored until the first view exists.
     */
    private HomePagerAdapter pagerAdapter;
    /**
     * Passed by reference to pagerAdapter, so the adapter reads this same list.
     */
    private final ArrayList<HomeTabItem> tabs = new ArrayList();
    /**
     * Maps a view id to the View found under getView(). It stays null until the first
     * findCachedView call.
     */
    private HashMap viewCache;
    private BookstoreFragment bookStoreFragment;
    private HomeCategoryFragment categoryFragment;
    private BookShelfFragment bookShelfFragment;
    private MineFragment mineFragment;
    /**
     * Time in milliseconds of the last back press that showed the exit toast. It starts at zero,
     * so the first press always shows the toast.
     */
    private long lastBackPressTime;

    /**
     * Runs on every onViewCreated. Child fragments are built once and reused by later views.
     */
    private final void setupTabs() {
        // Cleared first because this runs for every new view. Without it, a second view would get
        // eight tabs.
        tabs.clear();
        if (bookStoreFragment == null) bookStoreFragment = new BookstoreFragment();
        if (categoryFragment == null) categoryFragment = new HomeCategoryFragment();
        if (bookShelfFragment == null) bookShelfFragment = new BookShelfFragment();
        if (mineFragment == null) mineFragment = new MineFragment();

        BookstoreFragment BookStoreTabPage;
        HomeCategoryFragment HomeCategoryPage;
        BookShelfFragment HomeBookShelfPage;
        MineFragment HomeMinePage;

        if (bookStoreFragment != null) {
            BookStoreTabPage = bookStoreFragment;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mHomeBookStoreFragment");
            throw null;
        }
        ArrayList tabList;

        // Each HomeTabItem takes a label, its page fragment and two icon drawables for the tab
        // bar.
        HomeTabItem bookStoreTab = new HomeTabItem("书城", BookStoreTabPage, R.drawable.home_bookmall2,
                R.drawable.home_bookmall1);
        HomeTabItem categoryTab;
        if (categoryFragment != null) {
            HomeCategoryPage = categoryFragment;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mHomeCategoryFragment");
            throw null;
        }
        categoryTab = new HomeTabItem("分类", HomeCategoryPage, R.drawable.home_class2,
                R.drawable.home_class1);
        HomeTabItem bookShelfTab;
        if (bookShelfFragment != null) {
            HomeBookShelfPage = bookShelfFragment;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mHomeBookShelfFragment");
            throw null;
        }
        bookShelfTab = new HomeTabItem("书架", HomeBookShelfPage, R.drawable.home_bookshelf2,
                R.drawable.home_bookshelf1);
        HomeTabItem mineTab;
        if (mineFragment != null) {
            HomeMinePage = mineFragment;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mHomeMineFragment");
            throw null;
        }
        mineTab = new HomeTabItem("我的", HomeMinePage, R.drawable.home_me2,
                R.drawable.home_me1);
        // Insertion order is the page index: 0 bookstore, 1 category, 2 bookshelf, 3 mine. Event
        // 1000 and both listeners use these indices.
        tabList = tabs;
        tabList.add(bookStoreTab);
        tabs.add(categoryTab);
        tabs.add(bookShelfTab);
        tabs.add(mineTab);

        CommonTabLayout tabLayout = (CommonTabLayout) this.findCachedView(ViewIds.bottom_tab_layout);
        if (tabLayout != null) {
            ArrayList tabData = this.tabs;
            // The tab layout receives a copy, so later changes to tabs do not reach it.
            tabLayout.setTabData(new ArrayList(tabData));
        }

        FragmentActivity activity = this.getActivity();
        // getActivity() returns null while the fragment is detached. In that case a
        // NullPointerException is thrown instead of building the adapter.
        if (activity == null) {
            Intrinsics.throwNpe();
            throw null;
        } else {
            Intrinsics.checkExpressionValueIsNotNull(activity, "activity!!");
            FragmentManager childFragmentManager = this.getChildFragmentManager();
            Intrinsics.checkExpressionValueIsNotNull(childFragmentManager, "childFragmentManager");
            // Uses the child fragment manager because the tab pages are nested inside this
            // fragment.
            this.pagerAdapter = new HomePagerAdapter(activity, this.tabs, childFragmentManager);
            ViewPager pager = (SlideViewPager) this.findCachedView(ViewIds.pager);
            if (pager != null) {
                pager.setAdapter(this.pagerAdapter);
            }

            SlideViewPager listenedPager = (SlideViewPager) this.findCachedView(ViewIds.pager);
            if (listenedPager != null) {
                // Swiping moves the bottom tab highlight, and tapping a tab moves the pager (see
                // TabSelectListener).
                listenedPager.addOnPageChangeListener(new HomePageChangeListener(this));
            }

            CommonTabLayout selectableTabLayout = (CommonTabLayout) this.findCachedView(ViewIds.bottom_tab_layout);
            if (selectableTabLayout != null) {
                selectableTabLayout.setOnTabSelectListener(new TabSelectListener(this));
            }

            SlideViewPager limitedPager = (SlideViewPager) this.findCachedView(ViewIds.pager);
            if (limitedPager != null) {
                // The limit equals the tab count, 4, so each page is kept alive once created and
                // is not torn down when it goes off screen.
                limitedPager.setOffscreenPageLimit(this.tabs.size());
            }

        }
    }

    /**
     * Handles only key code 4, the back key. Any other key returns false.
     */
    public final boolean handleKeyDown(int keyCode, KeyEvent event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        if (keyCode == 4) {
            SlideViewPager pager = (SlideViewPager) this.findCachedView(ViewIds.pager);
            // A pager that cannot scroll means the delete bar is up, because only event 2001 locks
            // it. Posting 2003 reaches onBookEvent, which hides the bar and unlocks swiping.
            if (pager != null && !pager.getCanScroll()) {
                PageEvent.Sender.post$default(PageEvent.sender, 2003, null, 2, null);
            } else if (System.currentTimeMillis() - lastBackPressTime > (long) 2000) {
                lastBackPressTime = System.currentTimeMillis();
                ToastKt.showToast$default("再按一次退出", null, 0, 3, null);
            } else {
                goBack();
            }
            // The back key is consumed whichever branch ran.
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void clearViewCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    /**
     * Returns the cached view, or finds it under the root view and caches it. Before the fragment
     * has a view, it returns null and caches nothing.
     */
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            // Entries point into the current view tree, which is why onDestroyView clears the map.
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public boolean allowBackPressed() {
        ArrayList<HomeTabItem> tabList = tabs;
        SlideViewPager pager = (SlideViewPager) this.findCachedView(ViewIds.pager);
        // Delegates to the fragment on the current page, or to page 0 when the pager is not found,
        // so the visible tab decides whether back is allowed.
        return tabList.get(pager != null ? pager.getCurrentItem() : 0).getFragment().allowBackPressed();
    }

    @Override
    protected void onBookEvent(PageEvent event) {
        // The event code is carried in getPosition(). A null event or a null code matches no
        // branch.
        Integer code = event != null ? (Integer) event.getPosition() : null;
        if (code != null && code == 1000) { // 切换底部导航栏
            Object data = event.getData();
            // Switches page only when the data is an Integer below the adapter count. Before any
            // adapter exists the count is 0, so nothing happens.
            if (data instanceof Integer
                    && ((Number) data).intValue() < (pagerAdapter != null ? pagerAdapter
                    .getCount() : 0)) {
                SlideViewPager pager = (SlideViewPager) this.findCachedView(
                        ViewIds.pager);
                if (pager
                        != null) {
                    pager.setCurrentItem(((Number) data).intValue());
                }
            }
        } else if (code != null && code == 2001) {
            // Shows the delete bar with a count and locks swiping. For example, data 3 gives
            // 删除（3本书）, and missing data falls back to 1.
            TextView deleteView = (TextView) this.findCachedView(
                    ViewIds.edit_bookshelf_delete);
            if (deleteView
                    != null) {
                deleteView.setVisibility(View.VISIBLE);
            }

            TextView deleteLabel = (TextView) this.findCachedView(
                    ViewIds.edit_bookshelf_delete);
            if (deleteLabel
                    != null) {
                Object count = event.getData();
                if (count == null) {
                    count = 1;
                }

                deleteLabel.setText((CharSequence) ("删除（" + count + "本书）"));
            }

            SlideViewPager pager = (SlideViewPager) this.findCachedView(
                    ViewIds.pager);
            if (pager
                    != null) {
                pager.setCanScroll(false);
            }
        } else if (code != null && code == 2002) {
            // Updates the bar and its count like 2001 but leaves the pager's scroll lock as it is.
            TextView deleteView = (TextView) this.findCachedView(
                    ViewIds.edit_bookshelf_delete);
            if (deleteView
                    != null) {
                deleteView.setVisibility(View.VISIBLE);
            }

            deleteView = (TextView) this.findCachedView(
                    ViewIds.edit_bookshelf_delete);
            if (deleteView
                    != null) {
                Object count = event.getData();
                if (count == null) {
                    count = 1;
                }

                deleteView.setText((CharSequence) ("删除（" + count + "本书）"));
            }
        } else if (code != null && code == 2003) {
            // Undoes 2001: hides the delete bar and lets the pager swipe again.
            TextView deleteView = (TextView) this.findCachedView(
                    ViewIds.edit_bookshelf_delete);
            if (deleteView
                    != null) {
                deleteView.setVisibility(View.GONE);
            }

            SlideViewPager pager = (SlideViewPager) this.findCachedView(
                    ViewIds.pager);
            if (pager
                    != null) {
                pager.setCanScroll(true);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the cached views of the destroyed layout so that the next view's lookups find
        // their own children.
        clearViewCache();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Must run after the view exists, because setupTabs finds the tab layout and pager through
        // findCachedView.
        setupTabs();
        TextView deleteView = (TextView) findCachedView(ViewIds.edit_bookshelf_delete);
        if (deleteView != null) {
            // Tapping the delete bar posts event 2005 through ReportClickListener.
            deleteView.setOnClickListener(ReportClickListener.instance);
        }
    }

    /**
     * Serves the tab list's fragments and labels by position. Its count follows the list's size at
     * the moment of each call.
     */
    public final class HomePagerAdapter extends FragmentPagerAdapter {
        private final Context context;
        private final List<HomeTabItem> tabs;

        @Override
        public Fragment getItem(int position) {
            return tabs.get(position).getFragment();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabs.get(position).getTabName();
        }

        @Override
        public int getCount() {
            return tabs.size();
        }

        public HomePagerAdapter(Context context, List<HomeTabItem> tabs, FragmentManager fm) {
            super(fm);
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intrinsics.checkParameterIsNotNull(tabs, "tabs");
            Intrinsics.checkParameterIsNotNull(fm, "fm");
            this.context = context;
            this.tabs = tabs;
        }
    }

}
