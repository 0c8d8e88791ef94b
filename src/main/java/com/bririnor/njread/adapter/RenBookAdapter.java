/*
 * Binds a CollBookBean to a row from item_ren_book, showing cover, title, author and a summary
 * passed through ToastKt.removeSpaces. After filling the views, onBindViewHolder attaches click
 * handling through BookViewHolder.bindBookClick.
 */
package com.bririnor.njread.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bririnor.njread.R;
import com.bririnor.njread.ViewIds;
import com.bririnor.njread.bean.CollBookBean;
import com.bririnor.njread.dialog.ToastKt;
import com.bririnor.njread.ui.base.BookViewHolder;
import com.bririnor.njread.prefs.ImageLoader;

import me.drakeet.multitype.ItemViewBinder;

public final class RenBookAdapter extends ItemViewBinder<CollBookBean, RenBookAdapter.RenBookViewHolder> {

    public static final class RenBookViewHolder extends BookViewHolder {
        public RenBookViewHolder(View view) {
            super(view);
        }

        public final void bindItem(CollBookBean item) {
            // The cover goes through ImageLoader. Each text view after it is written only if the
            // layout has it.
            ImageLoader.INSTANCE.loadImage(item.getCover(), (ImageView) this.itemView.findViewById(ViewIds.book_cover));
            View itemView = this.itemView;
            TextView book_title = (TextView) itemView.findViewById(ViewIds.book_title);
            if (book_title != null) {
                book_title.setText(item.getTitle());
            }
            itemView = this.itemView;
            TextView book_entirely_author = (TextView) itemView.findViewById(ViewIds.book_entirely_author);
            if (book_entirely_author != null) {
                // The author is set as is, and a null author shows an empty field.
                book_entirely_author.setText(item.getAuthor());
            }
            itemView = this.itemView;
            TextView book_intro = (TextView) itemView.findViewById(ViewIds.book_intro);
            if (book_intro != null) {
                String summary = item.getSummary();
                // A null summary clears the text instead of calling removeSpaces.
                book_intro.setText(summary != null ? ToastKt.removeSpaces(summary) : null);
            }
        }
    }

    @Override
    protected RenBookViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View view_ren_book = layoutInflater.inflate(R.layout.item_ren_book, viewGroup, false);
        return new RenBookViewHolder(view_ren_book);
    }

    @Override
    protected void onBindViewHolder(RenBookViewHolder renBookViewHolder, CollBookBean collBookBean) {
        renBookViewHolder.bindItem(collBookBean);
        // Attached after bindItem, with the same -1L second argument as the other book binders.
        renBookViewHolder.bindBookClick(collBookBean, -1L);
    }
}
