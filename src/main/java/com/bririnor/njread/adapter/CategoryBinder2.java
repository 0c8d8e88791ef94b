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

/**
 * Binds a home category entry with an icon and a name. Tapping it follows the entry's link.
 */
public final class CategoryBinder2 extends e.a.a.e_2<HomeLinkBean, CategoryBinder2.CategoryHolder> {

  @Override protected CategoryHolder a(LayoutInflater inflater,
      ViewGroup parent) {
    View view = inflater.inflate(R.layout.item_home_group_category, parent, false);
    return new CategoryHolder(view);
  }

  @Override protected void a(CategoryHolder holder,
      HomeLinkBean item) {
    holder.bind(item);
    View clickView = holder.itemView;
    // The listener is replaced on every bind so that a recycled holder follows its current item's
    // link.
    ClickUtil.setDebouncedClickListener(clickView, new CategoryClickListener(item));
  }

  public static final class CategoryHolder extends RecyclerView.ViewHolder {
    public CategoryHolder(View itemView) {
      super(itemView);
    }

    public final void bind(HomeLinkBean item) {
      b.b.a.k builder = b.b.a.c_2.a(this.itemView)
              .b();
      builder.a(item.getImage());
      ((b.b.a.k) ((b.b.a.k) builder.b(R.drawable.home_ranking_default)).a(R.drawable.home_ranking_default)).a(
             itemView.<ImageView>findViewById(ViewIds.icon));
      TextView title = itemView.<TextView>findViewById(ViewIds.title);
      // The title view is optional in the layout. Without it, only the icon is bound.
      if (title != null) title.setText(item.getName());
    }
  }
}
