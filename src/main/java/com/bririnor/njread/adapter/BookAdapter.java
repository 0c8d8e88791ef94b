/*
 * Binds book entries into rows of a multi-type list. onCreateViewHolder inflates one row layout
 * per holder. onBindViewHolder fills the row from the bean and then attaches the book click
 * handler inherited from BookViewHolder. Both steps run on every bind, so a recycled row is
 * refilled and rebound each time it shows a new item.
 */
package com.bririnor.njread.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bririnor.njread.R;
import com.bririnor.njread.bean.CollBookBean;
import com.bririnor.njread.prefs.ImageLoader;
import com.bririnor.njread.ui.base.BookViewHolder;

import me.drakeet.multitype.ItemViewBinder;

import static com.bririnor.njread.ViewIds.*;

public final class BookAdapter extends ItemViewBinder<CollBookBean, BookAdapter.BookHolder> {

    public BookAdapter() {}

    @Override
    protected BookAdapter.BookHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false so the list, not the inflater, adds the row to parent when it lays
        // it out.
        View view = inflater.inflate(R.layout.item_v5h2_book, parent, false);

        return new BookAdapter.BookHolder(view);
    }

    @Override
    protected void onBindViewHolder(BookHolder holder, CollBookBean item) {
        holder.bind(item);
        holder.bindBookClick(item, -1L);
    }


    public static final class BookHolder extends BookViewHolder {
        public BookHolder(View itemView) {
            super(itemView);
        }

        public final void bind(CollBookBean item) {
            ImageLoader.INSTANCE.loadImage(item.getCover(), (ImageView) itemView.findViewById(book_cover));
            // Each text view is looked up on every bind and skipped when the layout lacks it, so a
            // layout without a title or category view still binds the rest.
            TextView textView = (TextView) itemView.findViewById(book_title);
            if (textView != null) {
                textView.setText(item.getTitle());
            }
            TextView textView1 = (TextView) itemView.findViewById(book_category);
            if (textView1 != null) {
                textView1.setText(item.getCategory());
            }
        }

    }

}
