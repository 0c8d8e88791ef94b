/*
 * Binds a CollBookBean to a row inflated from item_book_detail_padding, showing the book's cover
 * and title and making the row open the book. MultiType calls onCreateViewHolder when it needs a
 * new row and onBindViewHolder each time an item is shown in a row. Binding first fills the views
 * through bindItem and then attaches click handling through BookViewHolder.bindBookClick.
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
import com.bririnor.njread.ui.base.BookViewHolder;
import com.bririnor.njread.prefs.ImageLoader;

import me.drakeet.multitype.ItemViewBinder;

public final class BookDetailPaddingAdapter extends ItemViewBinder<CollBookBean, BookDetailPaddingAdapter.BookDetailPaddingViewHolder> {

    public static final class BookDetailPaddingViewHolder extends BookViewHolder {
        public BookDetailPaddingViewHolder(View view) {
            super(view);
        }

        /**
         * The cover goes through ImageLoader into book_cover_detail. The title is written only if
         * the layout has a book_title_detail view.
         */
        public final void bindItem(CollBookBean item) {
            ImageLoader.INSTANCE.loadImage(item.getCover(), (ImageView) this.itemView.findViewById(ViewIds.book_cover_detail));
            View view = this.itemView;
            TextView book_title = (TextView) view.findViewById(ViewIds.book_title_detail);
            if (book_title != null) {
                book_title.setText(item.getTitle());
            }
        }
    }

    @Override
    protected BookDetailPaddingViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view_book_detail_padding = layoutInflater.inflate(R.layout.item_book_detail_padding, viewGroup, false);
        return new BookDetailPaddingViewHolder(view_book_detail_padding);
    }

    @Override
    protected void onBindViewHolder(BookDetailPaddingViewHolder bookDetailPaddingViewHolder, CollBookBean collBookBean) {
        bookDetailPaddingViewHolder.bindItem(collBookBean);
        // Runs after bindItem with -1L as the second argument, as the other book binders in this
        // package also do.
        bookDetailPaddingViewHolder.bindBookClick(collBookBean, -1L);
    }
}
