package com.bririnor.njread;

import android.content.Context;

import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.a.j;

/**
 * 默认刷新头：MaterialHeader
 */
final class MaterialHeaderCreator implements com.scwang.smartrefresh.layout.a.b_2 {

  /**
   * A stateless shared instance that returns a new MaterialHeader for every refresh layout.
   */
  public static final MaterialHeaderCreator INSTANCE = new MaterialHeaderCreator();

  @Override
  public final MaterialHeader a(Context context, j layout) {
    d.f.b.j.b(context, "context");
    d.f.b.j.b(layout, "<anonymous parameter 1>");
    return new MaterialHeader(context);
  }
}
