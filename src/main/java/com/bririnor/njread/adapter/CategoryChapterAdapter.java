/*
 * Lists chapters and tracks one selected row. The adapter holds the selected index. Each bind
 * marks the row selected and gives its title the accent color when its position matches that
 * index, and the sub text color otherwise. A debounced click handler reports the tapped chapter
 * with the old and new positions, then stores the new one. setSelectedPosition only stores the
 * index, so rows show a new highlight only when they are next bound.
 */
package com.bririnor.njread.adapter;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bririnor.njread.R;
import com.bririnor.njread.prefs.ClickUtil;
import com.bririnor.njread.widget.reader.page.ChapterItem;

import me.drakeet.multitype.ItemViewBinder;

import static com.bririnor.njread.ViewIds.*;

public final class CategoryChapterAdapter extends ItemViewBinder<ChapterItem, CategoryChapterAdapter.ChapterHolder> {

    /**
     * This is the adapter position of the highlighted chapter. A value that matches no row, such
     * as -1, leaves every row unhighlighted.
     */
    private int selectedPosition;

    private final OnChapterClickListener listener;

    public CategoryChapterAdapter(int selectedPosition, OnChapterClickListener listener) {
        this.selectedPosition = selectedPosition;
        this.listener = listener;
    }

    /**
     * ChapterClickListener uses this static accessor to reach the listener. It returns whatever
     * was passed to the constructor, possibly null, which the click handler checks.
     */
    public static final OnChapterClickListener getListener(CategoryChapterAdapter adapter) {
        return adapter.listener;
    }

    public final int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    protected CategoryChapterAdapter.ChapterHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_category, parent, false);
        return new CategoryChapterAdapter.ChapterHolder(view);
    }

    public final void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    protected void onBindViewHolder(ChapterHolder holder, ChapterItem item) {
        // The live adapter position, not the item, decides the highlight, so the same chapter
        // changes color if rows shift to other positions.
        holder.bind(item, holder.getAdapterPosition(), this.selectedPosition);
        View view = holder.itemView;
        // A new click handler is built on every bind so it captures the item and holder now shown
        // in this row.
        ClickUtil.setDebouncedClickListener(view, new ChapterClickListener(this, item, holder));
    }

    public static final class ChapterHolder extends RecyclerView.ViewHolder {
        public ChapterHolder(View itemView) {
            super(itemView);
        }

        public final void bind(ChapterItem item, int position, int selectedPosition) {
            TextView textView = (TextView) itemView.findViewById(category_tv_chapter);
            if (textView != null) {
                textView.setText(item.getTitle());
            }
            View view = itemView;
            // The selected state is set on the row first and the text color is then chosen from
            // it, so after a bind the two match.
            view.setSelected(position == selectedPosition);
            if (itemView.isSelected()) {
                TextView textView1 = (TextView) itemView.findViewById(category_tv_chapter);
                if (textView1 != null) {
                    textView1.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.colorAccent));
                }
            } else {
                TextView textView1 = (TextView) itemView.findViewById(category_tv_chapter);
                if (textView1 != null) {
                    textView1.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.text_sub_color));
                }
            }
        }
    }

    /**
     * currentPosition is the selection before the click and position is the tapped row. For
     * example, tapping row 4 while row 1 is selected gives (page, 1, 4).
     */
    public interface OnChapterClickListener {
        void onChapterClick(ChapterItem page, int currentPosition, int position);
    }

}
