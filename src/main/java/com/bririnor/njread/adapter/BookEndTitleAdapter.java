/*
 * Shows a plain String as a heading row inflated from item_book_end_title. The holder extends
 * BookViewHolder but only sets the text and attaches no click handling.
 */
package com.bririnor.njread.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bririnor.njread.R;
import com.bririnor.njread.ViewIds;
import com.bririnor.njread.ui.base.BookViewHolder;

import me.drakeet.multitype.ItemViewBinder;

public final class BookEndTitleAdapter extends ItemViewBinder<String, BookEndTitleAdapter.BookEndTitleViewHolder> {

    public static final class BookEndTitleViewHolder extends BookViewHolder {
        public BookEndTitleViewHolder(View view) {
            super(view);
        }

        public final void bindTitle(String item) {
            View view = this.itemView;
            // Unlike the other binders, this lookup has no null check, so the layout must contain
            // book_end_title or setText throws a NullPointerException.
            TextView book_end_title = (TextView) view.findViewById(ViewIds.book_end_title);
            book_end_title.setText(item);
        }
    }

    @Override
    protected BookEndTitleViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View view_end_title = layoutInflater.inflate(R.layout.item_book_end_title, viewGroup, false);
        return new BookEndTitleViewHolder(view_end_title);
    }

    @Override
    protected void onBindViewHolder(BookEndTitleViewHolder bookEndTitleViewHolder, String string) {
        // The bound String is passed through unchanged, and a null item shows an empty text view.
        bookEndTitleViewHolder.bindTitle(string);
    }
}
