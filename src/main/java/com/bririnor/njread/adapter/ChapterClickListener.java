/*
 * Handles a tap on a chapter row. It tells the adapter's listener which chapter was tapped,
 * passing the previously selected position and the tapped row's position, then records the tapped
 * position as the new selection. The listener call comes first so it still sees the old selection;
 * with no listener the selection still moves.
 */
package com.bririnor.njread.adapter;

import android.view.View;

import com.bririnor.njread.widget.reader.page.ChapterItem;

final class ChapterClickListener implements View.OnClickListener {

    final CategoryChapterAdapter adapter;
    final ChapterItem page;
    final CategoryChapterAdapter.ChapterHolder holder;

    ChapterClickListener(CategoryChapterAdapter adapter, ChapterItem page, CategoryChapterAdapter.ChapterHolder holder) {
        this.adapter = adapter;
        this.page = page;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        CategoryChapterAdapter.OnChapterClickListener listener = CategoryChapterAdapter.getListener(adapter);
        if (listener != null) {
            listener.onChapterClick(page, adapter.getSelectedPosition(), holder.getAdapterPosition());
        }
        adapter.setSelectedPosition(holder.getAdapterPosition());
    }
}
