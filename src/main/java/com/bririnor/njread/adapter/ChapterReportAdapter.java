/*
 * Shows ChapterFault entries as report options, each a text view holding the fault's content, with
 * a selected state that mirrors the fault's selectIndex flag. Every bind attaches a new
 * ReportClickListener. It updates that flag and the view, then passes the click to the
 * OnReportClickListener given at construction.
 */
package com.bririnor.njread.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bririnor.njread.R;
import com.bririnor.njread.bean.ChapterFault;
import com.bririnor.njread.ui.base.BookViewHolder;

import me.drakeet.multitype.ItemViewBinder;

public final class ChapterReportAdapter
        extends ItemViewBinder<ChapterFault, ChapterReportAdapter.ReportViewHolder> {
    private final OnReportClickListener listener;

    public ChapterReportAdapter(OnReportClickListener listener) {
        super();
        this.listener = listener;
    }

    /**
     * Static accessor used by ReportClickListener in this package to reach the private listener.
     */
    public static final OnReportClickListener getListener(ChapterReportAdapter adapter) {
        return adapter.listener;
    }

    @Override
    protected ReportViewHolder onCreateViewHolder(final LayoutInflater inflater,
                                 final ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_chapter_report, parent, false);
        return new ReportViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(final ReportViewHolder holder,
                     final ChapterFault item) {
        holder.bind(item);
        ReportClickListener clickListener = new ReportClickListener(this, item, holder);
        View itemView = holder.itemView;
        itemView.setOnClickListener(clickListener);
    }

    public interface OnReportClickListener {
        void onReportClick(int position, ChapterFault item);
    }

    public static final class ReportViewHolder extends BookViewHolder {
        public ReportViewHolder(View itemView) {
            super(itemView);
        }

        public final void bind(ChapterFault item) {
            TextView textView = itemView.findViewById(R.id.item_chapter_report_text);
            textView.setText(item.getContent());
            TextView textView2 = itemView.findViewById(R.id.item_chapter_report_text);
            // Selection is restored from the model on each bind, so a recycled view shows the
            // state of the item now bound, not of the item it held before.
            textView2.setSelected(item.getSelectIndex());
        }
    }
}
