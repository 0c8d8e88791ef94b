/*
 * Fills ARouter's route table with the app's activity screens for the "activity" group. The root
 * index maps the name "activity" to this class, and ARouter looks the group up there and calls
 * loadInto with its own map, keyed by full path. ARouter.build(path) takes the group from the
 * first path segment, so every path here begins with "/activity/". Each entry pairs that path with
 * RouteType.ACTIVITY, the target class, the same path again, the group name and an optional map
 * from extra names to type codes. Every entry passes the same last two values, -1 and -2147483648.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.bririnor.njread.ui.FAQ.FAQActivity;
import com.bririnor.njread.ui.about.AboutActivity;
import com.bririnor.njread.ui.accountManage.AccountManageActivity;
import com.bririnor.njread.ui.bindingPhone.BindingPhoneActivity;
import com.bririnor.njread.ui.detail.book.BookDetailActivity;
import com.bririnor.njread.ui.detail.book.chapter.ChapterActivity;
import com.bririnor.njread.ui.detail.book.reader2.Reader2Activity;
import com.bririnor.njread.ui.detail.bookEnd.BookEndActivity;
import com.bririnor.njread.ui.detail.category.CategoryDetailActivity;
import com.bririnor.njread.ui.entirely.EntirelyActivity;
import com.bririnor.njread.ui.feedback.FeedbackActivity;
import com.bririnor.njread.ui.guide.GuideActivity;
import com.bririnor.njread.ui.home.HomeActivity;
import com.bririnor.njread.ui.load.LoadActivity;
import com.bririnor.njread.ui.login.LoginActivity;
import com.bririnor.njread.ui.newBook.NewBookActivity;
import com.bririnor.njread.ui.preference.PreferenceActivity;
import com.bririnor.njread.ui.rank.RankActivity;
import com.bririnor.njread.ui.readHistory.ReadHistoryActivity;
import com.bririnor.njread.ui.report.ReportActivity;
import com.bririnor.njread.ui.search.SearchActivity;
import com.bririnor.njread.ui.web.WebActivity;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * Routes of group "activity" of module "app", in the form arouter-compiler writes. */
public class ARouter$$Group$$activity implements IRouteGroup {
  /**
   * Map.put replaces any earlier entry with the same key, so two routes that share a path leave
   * only the later one. Keys match as exact strings. "/activity/Load" and "/activity/FAQ" keep
   * their capitals, so a request for "/activity/load" finds no entry.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // A route whose screen lists no extras passes null instead of a parameter map.
    atlas.put("/activity/about", RouteMeta.build(RouteType.ACTIVITY, AboutActivity.class, "/activity/about", "activity", null, -1, -2147483648));
    atlas.put("/activity/FAQ", RouteMeta.build(RouteType.ACTIVITY, FAQActivity.class, "/activity/FAQ", "activity", null, -1, -2147483648));
    atlas.put("/activity/Load", RouteMeta.build(RouteType.ACTIVITY, LoadActivity.class, "/activity/Load", "activity", null, -1, -2147483648));
    atlas.put("/activity/account_manage", RouteMeta.build(RouteType.ACTIVITY, AccountManageActivity.class, "/activity/account_manage", "activity", null, -1, -2147483648));
    atlas.put("/activity/binding_phone", RouteMeta.build(RouteType.ACTIVITY, BindingPhoneActivity.class, "/activity/binding_phone", "activity", null, -1, -2147483648));
    // Each parameter map is an anonymous HashMap subclass filled in its instance initializer. Each
    // key is an extra name and its value a type code, so "mCollBookBean" here carries code 9.
    atlas.put("/activity/book_end", RouteMeta.build(RouteType.ACTIVITY, BookEndActivity.class, "/activity/book_end", "activity", new java.util.HashMap<String, Integer>(){{put("mCollBookBean", 9); }}, -1, -2147483648));
    atlas.put("/activity/detail/book", RouteMeta.build(RouteType.ACTIVITY, BookDetailActivity.class, "/activity/detail/book", "activity", new java.util.HashMap<String, Integer>(){{put("bookId", 4); put("lastReadId", 4); }}, -1, -2147483648));
    // The same extra name can carry different codes on different routes. "channelId" is 4 here but
    // 3 on /activity/entirely, /activity/new_book and /activity/rank, so a caller has to match the
    // type the target route lists.
    atlas.put("/activity/detail/category", RouteMeta.build(RouteType.ACTIVITY, CategoryDetailActivity.class, "/activity/detail/category", "activity", new java.util.HashMap<String, Integer>(){{put("title", 8); put("categoryId", 4); put("channelId", 4); }}, -1, -2147483648));
    // /activity/entirely and /activity/new_book list the same extras: channelId and type, both
    // with code 3.
    atlas.put("/activity/entirely", RouteMeta.build(RouteType.ACTIVITY, EntirelyActivity.class, "/activity/entirely", "activity", new java.util.HashMap<String, Integer>(){{put("channelId", 3); put("type", 3); }}, -1, -2147483648));
    atlas.put("/activity/feedback", RouteMeta.build(RouteType.ACTIVITY, FeedbackActivity.class, "/activity/feedback", "activity", null, -1, -2147483648));
    atlas.put("/activity/guide", RouteMeta.build(RouteType.ACTIVITY, GuideActivity.class, "/activity/guide", "activity", null, -1, -2147483648));
    atlas.put("/activity/home", RouteMeta.build(RouteType.ACTIVITY, HomeActivity.class, "/activity/home", "activity", null, -1, -2147483648));
    atlas.put("/activity/login", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/activity/login", "activity", null, -1, -2147483648));
    atlas.put("/activity/new_book", RouteMeta.build(RouteType.ACTIVITY, NewBookActivity.class, "/activity/new_book", "activity", new java.util.HashMap<String, Integer>(){{put("channelId", 3); put("type", 3); }}, -1, -2147483648));
    atlas.put("/activity/novel_chapter", RouteMeta.build(RouteType.ACTIVITY, ChapterActivity.class, "/activity/novel_chapter", "activity", new java.util.HashMap<String, Integer>(){{put("bookId", 4); }}, -1, -2147483648));
    atlas.put("/activity/preference", RouteMeta.build(RouteType.ACTIVITY, PreferenceActivity.class, "/activity/preference", "activity", null, -1, -2147483648));
    // "type" is code 8 here, but 3 on /activity/entirely and /activity/new_book.
    atlas.put("/activity/rank", RouteMeta.build(RouteType.ACTIVITY, RankActivity.class, "/activity/rank", "activity", new java.util.HashMap<String, Integer>(){{put("channelId", 3); put("type", 8); }}, -1, -2147483648));
    atlas.put("/activity/read_history", RouteMeta.build(RouteType.ACTIVITY, ReadHistoryActivity.class, "/activity/read_history", "activity", null, -1, -2147483648));
    // Lookup uses the path, not the class name, so "/activity/reader" resolves to Reader2Activity.
    atlas.put("/activity/reader", RouteMeta.build(RouteType.ACTIVITY, Reader2Activity.class, "/activity/reader", "activity", new java.util.HashMap<String, Integer>(){{put("bookId", 4); put("chapterId", 4); }}, -1, -2147483648));
    atlas.put("/activity/report", RouteMeta.build(RouteType.ACTIVITY, ReportActivity.class, "/activity/report", "activity", new java.util.HashMap<String, Integer>(){{put("chapter", 9); }}, -1, -2147483648));
    atlas.put("/activity/search", RouteMeta.build(RouteType.ACTIVITY, SearchActivity.class, "/activity/search", "activity", null, -1, -2147483648));
    atlas.put("/activity/web", RouteMeta.build(RouteType.ACTIVITY, WebActivity.class, "/activity/web", "activity", new java.util.HashMap<String, Integer>(){{put("url", 8); }}, -1, -2147483648));
  }
}
