/*
 * Shows one contact entry on the about screen and starts the matching contact action when the row
 * is tapped. onCreateViewHolder inflates the row layout. onBindViewHolder writes the entry's
 * content text into the holder, then attaches a ContactClickListener that carries both the item
 * and the holder. The listener needs the holder only to get a Context from its itemView.
 */
package com.bririnor.njread.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bririnor.njread.R;
import com.bririnor.njread.ViewIds;
import com.bririnor.njread.bean.AboutBean;
import com.bririnor.njread.prefs.ClickUtil;
import com.bririnor.njread.ui.base.BookViewHolder;

import me.drakeet.multitype.ItemViewBinder;

public final class AboutServiceBinder extends ItemViewBinder<AboutBean, AboutServiceBinder.AboutServiceHolder> {

  @Override protected AboutServiceHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
    View view = inflater.inflate(R.layout.item_about_service, parent, false);
    return new AboutServiceHolder(view);
  }

  @Override protected void onBindViewHolder(AboutServiceHolder holder, AboutBean item) {
    holder.bind(item);
    View clickView = holder.itemView;
    // Each bind attaches a new listener for the current item, so a recycled row never keeps the
    // previous entry's type or key.
    ClickUtil.setDebouncedClickListener(clickView, new ContactClickListener(item, holder));
  }

  public static final class AboutServiceHolder extends BookViewHolder {
    public AboutServiceHolder(View itemView) {
      super(itemView);
    }

    public final void bind(AboutBean item) {
      // The content text goes into the mine_app_qq view whatever the entry's type is, and only
      // when the layout has that view.
      TextView mine_app_qq = itemView.<TextView>findViewById(ViewIds.mine_app_qq);
      if (mine_app_qq != null) mine_app_qq.setText(item.getContent());
    }
  }
}
