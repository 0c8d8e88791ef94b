/*
 * On click, marks the bound ChapterFault selected in both the model and its text view. It then
 * reports the holder's current adapter position and the item to the adapter's listener.
 */
package com.bririnor.njread.adapter;

import android.view.View;
import android.widget.TextView;

import com.bririnor.njread.R;
import com.bririnor.njread.bean.ChapterFault;

final class ReportClickListener
        implements View.OnClickListener {
    ReportClickListener(ChapterReportAdapter chapterReportAdapter,
                        ChapterFault chapterFault,
                        ChapterReportAdapter.ReportViewHolder reportViewHolder) {
        adapter = chapterReportAdapter;
        item = chapterFault;
        holder = reportViewHolder;
    }

    @Override
    public final void onClick(View view) {
        item.setSelectIndex(true);
        TextView textView = holder.itemView.findViewById(R.id.item_chapter_report_text);
        textView.setSelected(true);
        // The listener is called with no null check, so the adapter has to be built with a
        // non-null listener.
        ChapterReportAdapter.getListener(adapter)
                .onReportClick(holder.getAdapterPosition(), item);
    }

    final ChapterReportAdapter adapter;
    final ChapterFault item;
    final ChapterReportAdapter.ReportViewHolder holder;
}
