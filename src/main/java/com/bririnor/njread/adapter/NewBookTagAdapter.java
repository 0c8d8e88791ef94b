/*
 * Renders one category tag String in the nested tag list of NewBookAdapter. It inflates
 * item_new_book_tag, writes the tag into its book_category text view and attaches no click
 * handling.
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

public final class NewBookTagAdapter extends ItemViewBinder<String, NewBookTagAdapter.NewBookTagViewHolder> {

    public static final class NewBookTagViewHolder extends BookViewHolder {
        public NewBookTagViewHolder(View view) {
            super(view);
        }

        public final void bindCategory(String item) {
            View view = this.itemView;
            // The same id is a RecyclerView in item_new_book, but each lookup searches only this
            // row's itemView, so here it finds the tag's text view.
            TextView book_category = (TextView) view.findViewById(ViewIds.book_category);
            if (book_category != null) {
                book_category.setText(item);
            }
        }
    }

    @Override
    protected NewBookTagViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View view_new_book_tag = layoutInflater.inflate(R.layout.item_new_book_tag, viewGroup, false);
        return new NewBookTagViewHolder(view_new_book_tag);
    }

    @Override
    protected void onBindViewHolder(NewBookTagViewHolder holder, String item) {
        // The tag text is written unchanged, including an empty tag from a split.
        holder.bindCategory(item);
    }
}
