/*
 * Registers the app's fragment screens for the "fragment" group, which the root index maps to this
 * class; ARouter calls loadInto with its own map keyed by path. Every entry uses
 * RouteType.FRAGMENT and group "fragment", every path begins with "/fragment/", and each passes -1
 * and -2147483648 as its last two values. Parameter maps pair extra names with type codes, or are
 * null where no extras are listed.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.bririnor.njread.ui.entirely.man.MenEntirelyFragment;
import com.bririnor.njread.ui.home.bookshelf.BookShelfFragment;
import com.bririnor.njread.ui.home.bookstore.BookstoreFragment;
import com.bririnor.njread.ui.home.category.CategoryFragment;
import com.bririnor.njread.ui.home.category.HomeCategoryFragment;
import com.bririnor.njread.ui.home.category.sub.CategorySubFragment;
import com.bririnor.njread.ui.home.mine.MineFragment;
import com.bririnor.njread.ui.newBook.sub.SubNewBookFragment;
import com.bririnor.njread.ui.rank.sub.SubRankFragment;
import com.bririnor.njread.ui.rank.sub.hot.HotRankFragment;
import com.bririnor.njread.ui.rank.sub.recommend.RecommendRankFragment;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * Routes of group "fragment" of module "app", in the form arouter-compiler writes. */
public class ARouter$$Group$$fragment implements IRouteGroup {
  /**
   * "/fragment/home/category" and "/fragment/home_category" are separate keys that lead to
   * different classes, CategoryFragment and HomeCategoryFragment. Only the slash versus the
   * underscore tells them apart.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // "category" carries code 8 here, while /fragment/home/category lists "category" with code 3,
    // so the same name is typed per route.
    atlas.put("/fragment/category/sub", RouteMeta.build(RouteType.FRAGMENT, CategorySubFragment.class, "/fragment/category/sub", "fragment", new java.util.HashMap<String, Integer>(){{put("category", 8); put("channelId", 3); put("categoryId", 4); }}, -1, -2147483648));
    // Some fragments take their channel as "channel" (entirely/men, new_book/sub, rank/sub) and
    // others as "channelId" (category/sub and the two rank/sub children), so the key must match
    // the route being opened.
    atlas.put("/fragment/entirely/men", RouteMeta.build(RouteType.FRAGMENT, MenEntirelyFragment.class, "/fragment/entirely/men", "fragment", new java.util.HashMap<String, Integer>(){{put("channel", 3); }}, -1, -2147483648));
    atlas.put("/fragment/home/category", RouteMeta.build(RouteType.FRAGMENT, CategoryFragment.class, "/fragment/home/category", "fragment", new java.util.HashMap<String, Integer>(){{put("category", 3); }}, -1, -2147483648));
    atlas.put("/fragment/home_bookshelf", RouteMeta.build(RouteType.FRAGMENT, BookShelfFragment.class, "/fragment/home_bookshelf", "fragment", null, -1, -2147483648));
    atlas.put("/fragment/home_bookstore", RouteMeta.build(RouteType.FRAGMENT, BookstoreFragment.class, "/fragment/home_bookstore", "fragment", null, -1, -2147483648));
    atlas.put("/fragment/home_category", RouteMeta.build(RouteType.FRAGMENT, HomeCategoryFragment.class, "/fragment/home_category", "fragment", null, -1, -2147483648));
    atlas.put("/fragment/home_mine", RouteMeta.build(RouteType.FRAGMENT, MineFragment.class, "/fragment/home_mine", "fragment", null, -1, -2147483648));
    atlas.put("/fragment/new_book/sub", RouteMeta.build(RouteType.FRAGMENT, SubNewBookFragment.class, "/fragment/new_book/sub", "fragment", new java.util.HashMap<String, Integer>(){{put("channel", 3); }}, -1, -2147483648));
    atlas.put("/fragment/rank/sub", RouteMeta.build(RouteType.FRAGMENT, SubRankFragment.class, "/fragment/rank/sub", "fragment", new java.util.HashMap<String, Integer>(){{put("channel", 3); put("type", 8); }}, -1, -2147483648));
    // The hot and recommend routes sit one segment below /fragment/rank/sub but are separate
    // exact-match entries and inherit nothing from it.
    atlas.put("/fragment/rank/sub/hot", RouteMeta.build(RouteType.FRAGMENT, HotRankFragment.class, "/fragment/rank/sub/hot", "fragment", new java.util.HashMap<String, Integer>(){{put("channelId", 3); }}, -1, -2147483648));
    atlas.put("/fragment/rank/sub/recommend", RouteMeta.build(RouteType.FRAGMENT, RecommendRankFragment.class, "/fragment/rank/sub/recommend", "fragment", new java.util.HashMap<String, Integer>(){{put("channelId", 3); }}, -1, -2147483648));
  }
}
