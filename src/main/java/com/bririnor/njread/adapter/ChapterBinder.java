/*
 * Shows one chapter of a book as a title row. onCreateViewHolder inflates the chapter layout.
 * onBindViewHolder sets the chapter title, then attaches a ReadPermissionClickListener built from
 * the holder and the chapter. The presenter given to the constructor is kept in a field and may be
 * null.
 */
package com.bririnor.njread.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bririnor.njread.R;
import com.bririnor.njread.ViewIds;
import com.bririnor.njread.bean.BookChapterBean;
import com.bririnor.njread.prefs.ClickUtil;
import com.bririnor.njread.ui.detail.book.chapter.ChapterPresenter;

import kotlin.jvm.internal.DefaultConstructorMarker;

import me.drakeet.multitype.ItemViewBinder;

public final class ChapterBinder extends ItemViewBinder<BookChapterBean, ChapterBinder.ChapterHolder> {

  /**
   * The presenter is passed in by the caller. It is null when the default-argument constructor is
   * used with bit 0 set in the mask.
   */
  private final ChapterPresenter listener;
  public ChapterBinder(ChapterPresenter listener) {
    this.listener = listener;
  }

  // Default-argument constructor: bit 0 of mask means the listener was left out
  public ChapterBinder(ChapterPresenter listener, int mask, DefaultConstructorMarker marker) {
    // For example, a mask of 1 passes null whatever listener was given, and a mask of 0 keeps the
    // argument. The marker is not read.
    this((mask & 1) != 0 ? null : listener);
  }

  @Override protected ChapterHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
    View view = inflater.inflate(R.layout.item_chapter_layout, parent, false);
    return new ChapterHolder(view);
  }

  @Override protected void onBindViewHolder(ChapterHolder holder, BookChapterBean item) {
    holder.bind(item);
    View clickView = holder.itemView;
    // The holder and item are captured on each bind, so the click handler always sees the chapter
    // that is on screen now.
    ClickUtil.setDebouncedClickListener(clickView, new ReadPermissionClickListener(holder, item));
  }

  public static final class ChapterHolder extends RecyclerView.ViewHolder {
    public ChapterHolder(View itemView) {
      super(itemView);
    }

    public final void bind(BookChapterBean item) {
      TextView chapter_title = itemView.<TextView>findViewById(ViewIds.chapter_title);
      if (chapter_title != null) chapter_title.setText(item.getTitle());
    }
  }
}
