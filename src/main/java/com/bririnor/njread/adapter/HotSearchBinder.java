/*
 * Shows the hot-search keywords as a ranked list and passes a tapped keyword back to the screen.
 * onBindViewHolder gives the holder the row's adapter position and keyword. The holder picks a
 * rank badge, writes the one-based rank and the title. A HotSearchClickListener is attached with
 * this binder. On click, it reads the listener through getListener and calls onItemClick with the
 * keyword.
 */
package com.bririnor.njread.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bririnor.njread.R;
import com.bririnor.njread.ViewIds;
import com.bririnor.njread.bean.SearchKeyword;
import com.bririnor.njread.prefs.ClickUtil;

import me.drakeet.multitype.ItemViewBinder;

public final class HotSearchBinder extends ItemViewBinder<SearchKeyword, HotSearchBinder.HotSearchHolder> {
  /**
   * The listener may be null. The click listener checks for null before calling it.
   */
  private final HotSearchBinder.HotSearchListener listener;
  public HotSearchBinder(HotSearchBinder.HotSearchListener listener) {
    this.listener = listener;
  }

  @Override protected HotSearchBinder.HotSearchHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
    View view = inflater.inflate(R.layout.item_hot_search_result, parent, false);
    return new HotSearchBinder.HotSearchHolder(view);
  }

  @Override protected void onBindViewHolder(HotSearchBinder.HotSearchHolder holder, SearchKeyword item) {
    // The badge and rank number come from the row's adapter position, not from the keyword, so
    // they follow the row's place in the list.
    holder.bind(holder.getAdapterPosition(), item);
    View clickView = holder.itemView;
    ClickUtil.setDebouncedClickListener(clickView, new HotSearchClickListener(this, item));
  }

  /**
   * A static accessor that HotSearchClickListener uses to reach the private listener field.
   */
  public static final HotSearchBinder.HotSearchListener getListener(HotSearchBinder binder) {
    return binder.listener;
  }

  public interface HotSearchListener {
    void onItemClick(SearchKeyword keyword);
  }

  public static final class HotSearchHolder extends RecyclerView.ViewHolder {
    public HotSearchHolder(View itemView) {
      super(itemView);
    }

    public final void bind(int position, SearchKeyword item) {
      TextView textView = null;
      // The first three ranks get their own badge
      switch (position) {
      // Positions 0, 1 and 2 each get a separate drawable. Every later position, for example 3 or
      // 9, gets the fourth one.
      case 0:
        textView = itemView.<TextView>findViewById(ViewIds.hot_index);
        textView.setBackgroundResource(R.drawable.home_search_hot1);
        break;
      case 1:
        textView = itemView.<TextView>findViewById(ViewIds.hot_index);
        textView.setBackgroundResource(R.drawable.home_search_hot2);
        break;
      case 2:
        textView = itemView.<TextView>findViewById(ViewIds.hot_index);
        textView.setBackgroundResource(R.drawable.home_search_hot3);
        break;
      default:
        textView = itemView.<TextView>findViewById(ViewIds.hot_index);
        textView.setBackgroundResource(R.drawable.home_search_hot4);
      }

      textView = itemView.<TextView>findViewById(ViewIds.hot_index);
      // The rank is one-based, so position 0 shows 1 and position 9 shows 10.
      if (textView != null) textView.setText(String.valueOf(position + 1));

      textView = itemView.<TextView>findViewById(ViewIds.hot_title);
      if (textView != null) textView.setText(item.getTitle());
    }
  }
}
