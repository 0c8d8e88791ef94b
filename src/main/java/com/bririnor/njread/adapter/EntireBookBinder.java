/*
 * Binds a CollBookBean into an entire-book list row. The holder loads the cover through
 * ImageLoader and writes title, author and summary as plain text. The binder then attaches a
 * debounced click that opens the book detail page with lastReadId -1.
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
import com.bririnor.njread.prefs.ImageLoader;
import com.bririnor.njread.ui.base.BookViewHolder;

import me.drakeet.multitype.ItemViewBinder;

public final class EntireBookBinder extends ItemViewBinder<CollBookBean, EntireBookBinder.EntireBookHolder> {

    @Override
    protected EntireBookHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_entirely_book, parent, false);
        return new EntireBookHolder(view);
    }

    @Override
    protected void onBindViewHolder(EntireBookHolder holder, CollBookBean item) {
        holder.bind(item);
        holder.bindBookClick(item, -1L);
    }

    public static final class EntireBookHolder extends BookViewHolder {
        public EntireBookHolder(View itemView) {
            super(itemView);
        }

        public final void bind(CollBookBean item) {
            ImageLoader imageLoader = ImageLoader.INSTANCE;
            String cover = item.getCover();
            ImageView coverView = (ImageView) this.itemView.findViewById(ViewIds.book_cover);
            imageLoader.loadImage(cover, coverView);

            // Text views missing from the layout are skipped, while the cover view is handed to
            // ImageLoader as found.
            TextView titleView = (TextView) this.itemView.findViewById(ViewIds.book_title);
            if (titleView != null) {
                titleView.setText(item.getTitle());
            }

            // The author uses its own view id, book_entirely_author, rather than the book_author
            // id used by the image-text row.
            TextView authorView = (TextView) this.itemView.findViewById(ViewIds.book_entirely_author);
            if (authorView != null) {
                authorView.setText(item.getAuthor());
            }

            TextView introView = (TextView) this.itemView.findViewById(ViewIds.book_intro);
            if (introView != null) {
                String summary = item.getSummary();
                // Unlike the image-text row, the summary is not parsed as HTML, and a null summary
                // sets null text instead of an empty string.
                introView.setText(summary != null ? ToastKt.removeSpaces(summary) : null);
            }

        }
    }
}
