/*
 * Turns a link string into in-app navigation based only on its Uri path. Four home paths post a
 * tab-switch event. A fixed list of activity paths is handed to ARouter along with the whole Uri.
 * Any other path, or a null path, opens the /activity/web route with the original string as url.
 * Null or empty input does nothing.
 */
package com.bririnor.njread;

import android.net.Uri;
import android.text.TextUtils;

import com.bririnor.njread.bean.PageEvent;
import com.alibaba.android.arouter.launcher.ARouter;

import kotlin.jvm.internal.Intrinsics;

public final class RouteHandler {

  public static final RouteHandler INSTANCE = new RouteHandler();

  private RouteHandler() {
  }

  public static final void handleUrl(String url) {
    if (TextUtils.isEmpty(url)) {
      return;
    }

    Uri uri = Uri.parse(url);
    Intrinsics.checkExpressionValueIsNotNull(uri, "uri");

    String path = uri.getPath();
    if (path != null) {
      switch (path) {
        case "/fragment/home_bookstore":
          // Event 1000 carries the tab index: bookstore 0, category 1, bookshelf 2, mine 3.
          PageEvent.sender.post(1000, 0);
          return;

        case "/fragment/home_category":
          PageEvent.sender.post(1000, 1);
          return;

        case "/fragment/home_bookshelf":
          PageEvent.sender.post(1000, 2);
          return;

        case "/fragment/home_mine":
          PageEvent.sender.post(1000, 3);
          return;

        case "/activity/login":
        case "/activity/account_manage":
        case "/activity/binding_phone":
        case "/activity/new_book":
        case "/activity/search":
        case "/activity/detail/book":
        case "/activity/FAQ":
        case "/activity/rank":
        case "/activity/Load":
        case "/activity/report":
        case "/activity/entirely":
        case "/activity/detail/category":
          // Matching is exact and case-sensitive, so /activity/faq falls through to the web page.
          ARouter.getInstance().build(uri).navigation();
          return;
      }
    }
    // Any other link opens in the web page.
    ARouter.getInstance()
        .build("/activity/web")
        .withString("url", url)
        .navigation();
  }
}
