/*
 * Binds a book to a compact cover tile. PaddedBookHolder.bind loads the cover image and sets the
 * title, and then BookViewHolder's bindBookClick receives the item with a chapter id of -1. The
 * adapter keeps no state of its own, so each row is bound from its CollBookBean alone.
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
import com.bririnor.njread.prefs.ImageLoader;
import com.bririnor.njread.ui.base.BookViewHolder;

import me.drakeet.multitype.ItemViewBinder;

public final class PaddedBookAdapter extends ItemViewBinder <CollBookBean, PaddedBookAdapter.PaddedBookHolder> {

    @Override
    protected PaddedBookHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup viewGroup) {
        View view = inflater.inflate(R.layout.item_h_book_padding, viewGroup, false);
        return new PaddedBookHolder(view);
    }

    @Override
    protected void onBindViewHolder(PaddedBookHolder holder, CollBookBean item) {
        // Views are bound before the click. The chapter id is -1 here, while ReadHistoryAdapter
        // passes a chapter id.
        holder.bind(item);
        holder.bindBookClick(item, -1L);
    }

    public static final class PaddedBookHolder extends BookViewHolder {

        public PaddedBookHolder(View itemView) {
            super(itemView);
        }

        /**
         * The cover view is used without a check. The title is set only when the layout has a view
         * with the book_title id, and is skipped otherwise.
         */
        public final void bind(CollBookBean item) {
            ImageLoader imageLoader = ImageLoader.INSTANCE;
            String cover = item.getCover();
            View itemView = this.itemView;
            ImageView bookCover = itemView.findViewById(ViewIds.book_cover);
            imageLoader.loadImage(cover, bookCover);
            View itemView1 = this.itemView;
            TextView textView = itemView1.findViewById(ViewIds.book_title);
            if (textView != null) {
                textView.setText(item.getTitle());
            }
        }
    }
}
