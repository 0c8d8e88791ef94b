/*
 * Binds a reading-history row. ReadHistoryHolder.bind fills in the cover, title, last-read text
 * and a summary with spaces removed. onBindViewHolder then passes the book and its last chapter id
 * to BookViewHolder's bindBookClick. Unlike PaddedBookAdapter, the chapter id here comes from the
 * book, and -1 is used only when none is recorded.
 */
package com.bririnor.njread.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bririnor.njread.R;
import com.bririnor.njread.ViewIds;
import com.bririnor.njread.dialog.ToastKt;
import com.bririnor.njread.bean.CollBookBean;
import com.bririnor.njread.prefs.ImageLoader;
import com.bririnor.njread.ui.base.BookViewHolder;

import me.drakeet.multitype.ItemViewBinder;

public final class ReadHistoryAdapter extends ItemViewBinder <CollBookBean, ReadHistoryAdapter.ReadHistoryHolder> {

    @Override
    protected ReadHistoryHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup viewGroup) {
        View readView = inflater.inflate(R.layout.item_read_history, viewGroup, false);
        return new ReadHistoryHolder(readView);
    }

    @Override
    protected void onBindViewHolder(ReadHistoryHolder holder, CollBookBean item) {
        holder.bind(item);
        Long longId = item.getLastChapterId();
        // Unboxes the nullable Long. For example, a book whose last chapter id is 42 passes 42,
        // while a book whose getLastChapterId returns null passes -1, the same value
        // PaddedBookAdapter uses.
        long chapterId = longId != null ? longId.longValue() : -1;
        holder.bindBookClick(item, chapterId);
    }

    public static final class ReadHistoryHolder extends BookViewHolder {

        public ReadHistoryHolder(View itemView) {
            super(itemView);
        }

        public final void bind(CollBookBean item) {
            ImageLoader imageLoader = ImageLoader.INSTANCE;
            String cover = item.getCover();
            View itemView = this.itemView;
            ImageView readHistory = itemView.findViewById(ViewIds.book_read_history);
            imageLoader.loadImage(cover, readHistory);
            View itemView1 = this.itemView;
            TextView readHistoryTitle = itemView1.findViewById(ViewIds.book_read_history_title);
            if (readHistoryTitle != null) {
                readHistoryTitle.setText(item.getTitle());
            }
            View itemView2 = this.itemView;
            TextView readHistoryCategory = itemView2.findViewById(ViewIds.book_read_history_category);
            if (readHistoryCategory != null) {
                // The category slot shows getLastRead, not a category. Each text view is optional,
                // so a layout without one simply skips that field.
                readHistoryCategory.setText(item.getLastRead());
            }

            View itemView3 = this.itemView;
            TextView readHistoryIntro = itemView3.findViewById(ViewIds.book_read_history_intro);
            if (readHistoryIntro != null) {
                String intro = item.getSummary();
                // removeSpaces runs only on a non-null summary; a null summary is handed to
                // setText unchanged.
                if (intro != null) {
                    intro = ToastKt.removeSpaces(intro);
                }
                readHistoryIntro.setText(intro);
            }

        }
    }
}
