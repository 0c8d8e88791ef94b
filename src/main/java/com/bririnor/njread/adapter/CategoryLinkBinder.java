/*
 * Shows one home-page category link as an icon and a name, and opens the link on tap.
 * onCreateViewHolder inflates the category layout. onBindViewHolder fills the holder from the
 * HomeLinkBean, then attaches a CategoryClickListener for that item. The listener hands the item's
 * link to RouteHandler.
 */
package com.bririnor.njread.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bririnor.njread.R;
import com.bririnor.njread.ViewIds;
import com.bririnor.njread.bean.HomeLinkBean;
import com.bririnor.njread.prefs.ClickUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import me.drakeet.multitype.ItemViewBinder;

public final class CategoryLinkBinder extends ItemViewBinder<HomeLinkBean, CategoryLinkBinder.CategoryHolder> {

  @Override protected CategoryHolder onCreateViewHolder(LayoutInflater inflater,
      ViewGroup parent) {
    View view = inflater.inflate(R.layout.item_home_group_category, parent, false);
    return new CategoryHolder(view);
  }

  @Override protected void onBindViewHolder(CategoryHolder holder,
      HomeLinkBean item) {
    holder.bind(item);
    View clickView = holder.itemView;
    // The listener is rebuilt on every bind, so a recycled row routes to the link it shows now.
    ClickUtil.setDebouncedClickListener(clickView, new CategoryClickListener(item));
  }

  public static final class CategoryHolder extends RecyclerView.ViewHolder {
    public CategoryHolder(View itemView) {
      super(itemView);
    }

    public final void bind(HomeLinkBean item) {
      // Glide loads the image as a bitmap into the icon view. The same ranking drawable is used as
      // the placeholder while loading and when the load fails.
      RequestBuilder builder = Glide.with(this.itemView)
              .asBitmap();
      builder.load(item.getImage());
      ((RequestBuilder) ((RequestBuilder) builder.placeholder(R.drawable.home_ranking_default)).error(R.drawable.home_ranking_default)).into(
             itemView.<ImageView>findViewById(ViewIds.icon));
      // The name is set only when the layout has a title view.
      TextView title = itemView.<TextView>findViewById(ViewIds.title);
      if (title != null) title.setText(item.getName());
    }
  }
}
