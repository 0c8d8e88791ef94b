package com.bririnor.njread;

import android.content.Context;

import com.scwang.smartrefresh.layout.a.j;
import com.bririnor.njread.widget.LoadMoreFooter;

final class FooterCreator implements com.scwang.smartrefresh.layout.a.a_2 {

  /**
   * A stateless shared instance; each refresh layout gets its own LoadMoreFooter.
   */
  public static final FooterCreator INSTANCE = new FooterCreator();

  @Override
  public final LoadMoreFooter a(Context context, j layout) {
    d.f.b.j.b(context, "context");
    d.f.b.j.b(layout, "<anonymous parameter 1>");

    return new LoadMoreFooter(context);
  }
}
