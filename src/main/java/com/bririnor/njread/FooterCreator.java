/*
 * Supplies the default SmartRefreshLayout footer. NovelReaderApp.onCreate registers the shared
 * INSTANCE, and each call to createRefreshFooter builds a new LoadMoreFooter for the given
 * context.
 */
package com.bririnor.njread;

import android.content.Context;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.bririnor.njread.widget.LoadMoreFooter;

import kotlin.jvm.internal.Intrinsics;

final class FooterCreator implements DefaultRefreshFooterCreator {

  public static final FooterCreator INSTANCE = new FooterCreator();

  @Override
  public final LoadMoreFooter createRefreshFooter(Context context, RefreshLayout layout) {
    Intrinsics.checkParameterIsNotNull(context, "context");
    // The layout is never used, but a null layout still throws before any footer is built.
    Intrinsics.checkParameterIsNotNull(layout, "<anonymous parameter 1>");

    return new LoadMoreFooter(context);
  }
}
