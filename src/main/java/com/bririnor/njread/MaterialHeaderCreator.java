/*
 * Supplies the default SmartRefreshLayout header. NovelReaderApp.onCreate registers the shared
 * INSTANCE, and each call to createRefreshHeader returns a new MaterialHeader built on the given
 * context.
 */
package com.bririnor.njread;

import android.content.Context;

import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;

import kotlin.jvm.internal.Intrinsics;

/**
 * 默认刷新头：MaterialHeader
 */
final class MaterialHeaderCreator implements DefaultRefreshHeaderCreator {

  public static final MaterialHeaderCreator INSTANCE = new MaterialHeaderCreator();

  @Override
  public final MaterialHeader createRefreshHeader(Context context, RefreshLayout layout) {
    Intrinsics.checkParameterIsNotNull(context, "context");
    // The layout is never read, but it must still be non-null, because a null argument throws
    // here.
    Intrinsics.checkParameterIsNotNull(layout, "<anonymous parameter 1>");
    return new MaterialHeader(context);
  }
}
