package com.bririnor.njread;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bririnor.njread.bean.CollBookBean;
import com.bririnor.njread.bean.PageEvent;
import com.bririnor.njread.host.AppHost;
import com.bririnor.njread.prefs.AppPrefs;
import com.bririnor.njread.ui.detail.book.BookDetailActivity;
import com.bririnor.njread.ui.detail.category.CategoryDetailActivity;
import com.bririnor.njread.ui.entirely.EntirelyActivity;
import com.bririnor.njread.ui.entirely.man.MenEntirelyFragment;
import com.bririnor.njread.ui.home.HomeActivity;
import com.bririnor.njread.ui.detail.category.CategoryDetailFragment;
import com.bririnor.njread.ui.home.bookstore.BookstoreFragment;
import com.bririnor.njread.ui.home.category.HomeCategoryFragment;
import com.bririnor.njread.ui.home.category.sub.CategorySubFragment;
import com.bririnor.njread.ui.newBook.NewBookActivity;
import com.bririnor.njread.ui.newBook.sub.SubNewBookFragment;
import com.bririnor.njread.ui.rank.RankActivity;
import com.bririnor.njread.ui.rank.sub.hot.HotRankFragment;
import com.bririnor.njread.ui.rank.sub.recommend.RecommendRankFragment;
import com.bririnor.njread.ui.search.SearchActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import me.drakeet.multitype.MultiTypeAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The bookstore feed, categories, category detail, search, ranks, new and completed books. */
@RunWith(RobolectricTestRunner.class)
public class BrowsingJobsTest {

    @Before
    public void newProcess() throws Exception {
        AppHost.newProcess();
    }

    private static HomeActivity home() throws Exception {
        AppPrefs.setInitGuide(false);
        AppHost.launch();
        HomeActivity home = AppHost.nextOf(HomeActivity.class);
        assertNotNull(home);
        return home;
    }

    /** The shown TextView with this text under view, or null. */
    private static TextView shown(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString().trim())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View child = ((ViewGroup) view).getChildAt(i);
                // A pager lays its pages side by side; only the one at its scroll position is on the screen.
                if (view instanceof ViewPager && child.getLeft() != view.getScrollX()) {
                    continue;
                }
                TextView found = shown(child, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the shown text (or the nearest parent that takes taps) and lets the app settle. */
    private static void tap(View root, String text) {
        View view = shown(root, text);
        assertNotNull(text, view);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        AppHost.settle();
        endScrolls(root.getRootView());
    }

    /** Runs pagers' page-change scrolls to their end, as drawing the screen would. */
    private static void endScrolls(View view) {
        if (view instanceof ViewPager) {
            for (int i = 0; i < 100; i++) {
                view.computeScroll();
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                endScrolls(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    /** The shown fragment of this class in the activity, looking into child fragments too. */
    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        T found = fragment(activity.getSupportFragmentManager().getFragments(), type);
        assertNotNull(type.getSimpleName(), found);
        return found;
    }

    private static <T extends Fragment> T fragment(List<Fragment> fragments, Class<T> type) {
        for (Fragment f : fragments) {
            if (f.getView() == null || !onScreen(f.getView())) {
                continue;
            }
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            T child = fragment(f.getChildFragmentManager().getFragments(), type);
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    /** Shown and, inside a pager, on its current page. */
    private static boolean onScreen(View view) {
        for (View v = view; v.getParent() instanceof View; v = (View) v.getParent()) {
            View parent = (View) v.getParent();
            if (parent instanceof ViewPager && v.getLeft() != parent.getScrollX()) {
                return false;
            }
        }
        return view.isShown();
    }

    private static int count(Fragment fragment, int recyclerId) {
        return ((RecyclerView) fragment.getView().findViewById(recyclerId)).getAdapter().getItemCount();
    }

    private static void loadMore(Fragment fragment, int refreshId) {
        ((SmartRefreshLayout) fragment.getView().findViewById(refreshId)).autoLoadMore();
        AppHost.settle();
    }

    /** The title of the list's first book (the items after a header, if any). */
    private static String first(Fragment fragment, int recyclerId) {
        RecyclerView recycler = fragment.getView().findViewById(recyclerId);
        for (Object item : ((MultiTypeAdapter) recycler.getAdapter()).getItems()) {
            if (item instanceof CollBookBean) {
                return ((CollBookBean) item).getTitle();
            }
        }
        return null;
    }

    private static List<String> texts(Fragment fragment) {
        return AppHost.texts(fragment.getActivity());
    }

    /** Feed groups from /rank; load-more pages /book/list from page 2 until it runs out; a refresh starts over. */
    @Test
    public void bookstoreFeedPagesAndRefreshStartsOver() throws Exception {
        HomeActivity home = home();
        BookstoreFragment store = fragment(home, BookstoreFragment.class);
        assertTrue(texts(store).containsAll(Arrays.asList("排行榜", "新书", "完结", "热门推荐", "更多", "青灯问剑录")));
        // Six groups; then 5 of the channel's 15 books (page 2), then none: the list stays.
        assertEquals(6, count(store, ViewIds.recycler));
        loadMore(store, ViewIds.refresh_layout);
        assertEquals(11, count(store, ViewIds.recycler));
        loadMore(store, ViewIds.refresh_layout);
        assertEquals(11, count(store, ViewIds.recycler));
        // A refresh drops the appended books, and load-more asks for page 2 again.
        ((SmartRefreshLayout) store.getView().findViewById(ViewIds.refresh_layout)).autoRefresh();
        AppHost.settle();
        assertEquals(6, count(store, ViewIds.recycler));
        loadMore(store, ViewIds.refresh_layout);
        assertEquals(11, count(store, ViewIds.recycler));
    }

    /** "更多" opens the group's link, "换一换" shows the next four books, a book opens its detail. */
    @Test
    public void bookstoreGroupsRollAndOpenLinks() throws Exception {
        HomeActivity home = home();
        BookstoreFragment store = fragment(home, BookstoreFragment.class);
        RecyclerView feed = store.getView().findViewById(ViewIds.recycler);
        feed.scrollToPosition(3);
        AppHost.settle();
        // 新书速递 shows 4 of its 8 books; each roll shows the next 4, the third one the first 4 again.
        RecyclerView group = (RecyclerView) feed.findViewHolderForAdapterPosition(3).itemView.findViewById(ViewIds.recycler);
        List<Object> shown = new ArrayList<>(((MultiTypeAdapter) group.getAdapter()).getItems());
        assertEquals(4, shown.size());
        tap(home, "换一换");
        List<Object> next = new ArrayList<>(((MultiTypeAdapter) group.getAdapter()).getItems());
        assertEquals(4, next.size());
        assertFalse(next.contains(shown.get(0)));
        tap(home, "换一换");
        assertEquals(shown.get(0), ((MultiTypeAdapter) group.getAdapter()).getItems().get(0));

        feed.scrollToPosition(0);
        AppHost.settle();
        tap(home, "更多");
        RankActivity rank = AppHost.nextOf(RankActivity.class);
        assertNotNull(rank);
        assertEquals("hot", rank.type);
        tap(home, "青灯问剑录");
        BookDetailActivity detail = AppHost.nextOf(BookDetailActivity.class);
        assertNotNull(detail);
        assertEquals(101L, detail.bookId);
    }

    /** 分类 tab lists the first category's books; other cards, the other channel (swiped to), the end of the list, an empty category. */
    @Test
    public void categoryTabListsBooksOfEachCategory() throws Exception {
        HomeActivity home = home();
        PageEvent.sender.post(1000, 1);
        AppHost.settle();
        endScrolls(home.getWindow().getDecorView());
        CategorySubFragment sub = fragment(home, CategorySubFragment.class);
        assertEquals(Long.valueOf(11), sub.categoryId);
        assertEquals(5, count(sub, ViewIds.recycler));
        assertEquals("青灯问剑录", first(sub, ViewIds.recycler));
        // A page past the end leaves the list as it is.
        loadMore(sub, ViewIds.refresh_layout);
        assertEquals(5, count(sub, ViewIds.recycler));
        assertTrue(texts(sub).contains("已经到底了~"));

        tap(home, "都市");
        sub = fragment(home, CategorySubFragment.class);
        assertEquals(Long.valueOf(12), sub.categoryId);
        assertEquals("巷口修表铺", first(sub, ViewIds.recycler));
        // A category without books shows the empty view in place of the list.
        tap(home, "历史");
        sub = fragment(home, CategorySubFragment.class);
        assertEquals(View.GONE, sub.getView().findViewById(ViewIds.recycler).getVisibility());

        // A swipe to 女频 selects its tab: the header follows the pager.
        TextView women = shown(home.getWindow().getDecorView(), "女频");
        ((ViewPager) fragment(home, HomeCategoryFragment.class).getView().findViewById(ViewIds.pager)).setCurrentItem(1);
        AppHost.settle();
        endScrolls(home.getWindow().getDecorView());
        assertEquals(android.graphics.Typeface.DEFAULT_BOLD, women.getTypeface());
        assertEquals(android.graphics.Typeface.DEFAULT, shown(home.getWindow().getDecorView(), "男频").getTypeface());
        sub = fragment(home, CategorySubFragment.class);
        assertEquals("栖梧宫旧事", first(sub, ViewIds.recycler));
        tap(home, "栖梧宫旧事");
        BookDetailActivity detail = AppHost.nextOf(BookDetailActivity.class);
        assertNotNull(detail);
        assertEquals(201L, detail.bookId);
    }

    /** The category detail route; a book without a summary shows none; sub-category, status and sort reload the list; no match shows the empty view. */
    @Test
    public void categoryDetailFiltersReloadTheList() throws Exception {
        home();
        RouteHandler.handleUrl("/activity/detail/category?title=玄幻&categoryId=11&channelId=1");
        CategoryDetailActivity activity = AppHost.nextOf(CategoryDetailActivity.class);
        assertNotNull(activity);
        CategoryDetailFragment detail = fragment(activity, CategoryDetailFragment.class);
        assertTrue(AppHost.texts(activity).containsAll(Arrays.asList("全部", "东方玄幻", "异世大陆", "完结", "连载", "按人气", "按收藏")));
        assertEquals(5, count(detail, ViewIds.category_book_recycler));
        // A book without a summary is bound with an empty intro.
        RecyclerView books = detail.getView().findViewById(ViewIds.category_book_recycler);
        ((CollBookBean) ((MultiTypeAdapter) books.getAdapter()).getItems().get(0)).setSummary(null);
        books.getAdapter().notifyItemChanged(0);
        AppHost.settle();
        assertEquals("", ((TextView) books.getChildAt(0).findViewById(ViewIds.book_intro)).getText().toString());
        tap(activity, "东方玄幻");
        assertEquals(3, count(detail, ViewIds.category_book_recycler));
        assertEquals("青灯问剑录", first(detail, ViewIds.category_book_recycler));
        tap(activity, "按收藏");
        assertEquals("雪原上的信使", first(detail, ViewIds.category_book_recycler));
        tap(activity, "完结");
        assertEquals(2, count(detail, ViewIds.category_book_recycler));
        // 异世大陆 has no ongoing book.
        tap(activity, "异世大陆");
        tap(activity, "连载");
        assertEquals(0, count(detail, ViewIds.category_book_recycler));
        assertTrue(AppHost.texts(activity).contains("暂无相关书籍"));
    }

    /** Hot words, a typed search with paging, nothing found, the clear button, a hot word. */
    @Test
    public void searchPagesAndFallsBackToHotBooks() throws Exception {
        HomeActivity home = home();
        home.findViewById(ViewIds.search_edit).performClick();
        SearchActivity search = AppHost.nextOf(SearchActivity.class);
        assertNotNull(search);
        TextView box = search.findViewById(ViewIds.search_edit);
        assertTrue(AppHost.texts(search).containsAll(Arrays.asList("热门搜索", "空间站", "修表")));
        // 11 books have 的 in their name: 10, then 1 more, then the end.
        box.setText("的");
        AppHost.settle();
        RecyclerView results = search.findViewById(ViewIds.search_result_recycler);
        assertEquals(10, results.getAdapter().getItemCount());
        SmartRefreshLayout refresh = search.findViewById(ViewIds.result_refresh_layout);
        refresh.autoLoadMore();
        AppHost.settle();
        assertEquals(11, results.getAdapter().getItemCount());
        refresh.autoLoadMore();
        AppHost.settle();
        assertEquals(11, results.getAdapter().getItemCount());
        // Nothing found: the server's hint and the hot-search books.
        box.setText("没有这本书");
        AppHost.settle();
        assertTrue(AppHost.texts(search).containsAll(Arrays.asList("没有找到与“没有这本书”相关的书籍", "为你推荐")));
        // The clear button empties the box and brings the hot words back.
        search.findViewById(ViewIds.search_edit_clear).performClick();
        AppHost.settle();
        assertEquals("", box.getText().toString());
        assertTrue(AppHost.texts(search).contains("热门搜索"));
        assertFalse(AppHost.texts(search).contains("为你推荐"));
        // A hot word without a link fills the box and searches it.
        tap(search, "修表");
        assertEquals("修表", box.getText().toString());
        assertTrue(AppHost.texts(search).contains("巷口修表铺"));
    }

    /** 排行榜 from the feed: 推荐榜 (by favorites) and 人气榜 (by hot) page; the other channel's tab. */
    @Test
    public void rankListsPageByBoardAndChannel() throws Exception {
        HomeActivity home = home();
        tap(home, "排行榜");
        RankActivity rank = AppHost.nextOf(RankActivity.class);
        assertNotNull(rank);
        RecommendRankFragment recommend = fragment(rank, RecommendRankFragment.class);
        assertEquals("雪原上的信使", first(recommend, ViewIds.recycler));
        assertEquals(10, count(recommend, ViewIds.recycler));
        loadMore(recommend, ViewIds.refresh_layout);
        assertEquals(15, count(recommend, ViewIds.recycler));
        loadMore(recommend, ViewIds.refresh_layout);
        assertEquals(15, count(recommend, ViewIds.recycler));
        tap(rank, "人气榜");
        HotRankFragment hot = fragment(rank, HotRankFragment.class);
        assertEquals("青灯问剑录", first(hot, ViewIds.recycler));
        assertEquals(10, count(hot, ViewIds.recycler));
        loadMore(hot, ViewIds.refresh_layout);
        assertEquals(15, count(hot, ViewIds.recycler));
        tap(rank, "女频排行");
        assertEquals("栖梧宫旧事", first(fragment(rank, RecommendRankFragment.class), ViewIds.recycler));
    }

    /** 新书 from the feed, newest first, page by page; the other channel's tab. */
    @Test
    public void newBooksPageByChannel() throws Exception {
        HomeActivity home = home();
        tap(home, "新书");
        NewBookActivity books = AppHost.nextOf(NewBookActivity.class);
        assertNotNull(books);
        SubNewBookFragment sub = fragment(books, SubNewBookFragment.class);
        assertEquals("夜班经理", first(sub, ViewIds.recycler));
        assertEquals(10, count(sub, ViewIds.recycler));
        loadMore(sub, ViewIds.refresh_layout);
        assertEquals(15, count(sub, ViewIds.recycler));
        loadMore(sub, ViewIds.refresh_layout);
        assertEquals(15, count(sub, ViewIds.recycler));
        tap(books, "女频新书");
        assertEquals("星砂魔法学院", first(fragment(books, SubNewBookFragment.class), ViewIds.recycler));
    }

    /** 完结 from the feed: the channel's 11 completed books, then its other books, then the end. */
    @Test
    public void completedBooksPageThenTheChannelsBooks() throws Exception {
        HomeActivity home = home();
        tap(home, "完结");
        EntirelyActivity books = AppHost.nextOf(EntirelyActivity.class);
        assertNotNull(books);
        MenEntirelyFragment men = fragment(books, MenEntirelyFragment.class);
        assertEquals("灵脉之渊", first(men, ViewIds.recycler));
        assertEquals(10, count(men, ViewIds.recycler));
        loadMore(men, ViewIds.refresh_layout);
        assertEquals(11, count(men, ViewIds.recycler));
        // The completed list is used up: /book/list of the channel follows (a header and 10, then 5).
        loadMore(men, ViewIds.refresh_layout);
        assertEquals(22, count(men, ViewIds.recycler));
        loadMore(men, ViewIds.refresh_layout);
        assertEquals(27, count(men, ViewIds.recycler));
        loadMore(men, ViewIds.refresh_layout);
        assertEquals(27, count(men, ViewIds.recycler));
        tap(books, "女频完结");
        assertEquals("栖梧宫旧事", first(fragment(books, MenEntirelyFragment.class), ViewIds.recycler));
    }

    /** Links of the other channel open its tab (and 人气榜 for type=hot). */
    @Test
    public void linksOpenTheirChannelsTab() throws Exception {
        home();
        RouteHandler.handleUrl("/activity/rank?channelId=2&type=hot");
        RankActivity rank = AppHost.nextOf(RankActivity.class);
        assertEquals("栖梧宫旧事", first(fragment(rank, HotRankFragment.class), ViewIds.recycler));
        RouteHandler.handleUrl("/activity/new_book?channelId=2");
        NewBookActivity books = AppHost.nextOf(NewBookActivity.class);
        assertEquals("星砂魔法学院", first(fragment(books, SubNewBookFragment.class), ViewIds.recycler));
        RouteHandler.handleUrl("/activity/entirely?channelId=2");
        EntirelyActivity done = AppHost.nextOf(EntirelyActivity.class);
        assertEquals("栖梧宫旧事", first(fragment(done, MenEntirelyFragment.class), ViewIds.recycler));
    }
}
