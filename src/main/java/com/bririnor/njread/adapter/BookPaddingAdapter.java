/*
 * Binds book entries into padded list rows showing cover, title, category, author and a summary.
 * The binder inflates the row, the holder fills whichever of those views the layout contains, and
 * the inherited book click handler is attached after filling. It follows the same create-then-bind
 * cycle as the plain book binder but adds author and summary text.
 */
package com.bririnor.njread.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bririnor.njread.R;
import com.bririnor.njread.bean.CollBookBean;
import com.bririnor.njread.dialog.ToastKt;
import com.bririnor.njread.prefs.ImageLoader;
import com.bririnor.njread.ui.base.BookViewHolder;

import me.drakeet.multitype.ItemViewBinder;

import static com.bririnor.njread.ViewIds.*;

public final class BookPaddingAdapter extends ItemViewBinder<CollBookBean, BookPaddingAdapter.BookPaddingHolder> {

    public BookPaddingAdapter() {
        super();
    }

    @Override
    protected BookPaddingAdapter.BookPaddingHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false so the list adds the inflated row to parent itself.
        View convertView = inflater.inflate(R.layout.item_v_book_padding, parent, false);

        return new BookPaddingAdapter.BookPaddingHolder(convertView);
    }

    @Override
    protected void onBindViewHolder(BookPaddingHolder holder, CollBookBean item) {
        holder.bind(item);

        holder.bindBookClick(item, -1L);
    }


    public static final class BookPaddingHolder extends BookViewHolder {

        public BookPaddingHolder(View itemView) {
            super(itemView);
        }

        /**
         * Each field is set on its own, and a missing view is skipped, so a layout without
         * book_intro or book_author still gets the cover, title and category.
         */
        public final void bind(CollBookBean item) {
            ImageLoader.INSTANCE.loadImage(item.getCover(), (ImageView) itemView.findViewById(book_cover));
            TextView textView = (TextView) itemView.findViewById(book_title);
            if (textView != null) {
                textView.setText(item.getTitle());
            }
            TextView textView1 = (TextView) itemView.findViewById(book_category);
            if (textView1 != null) {
                textView1.setText(item.getCategory());
            }
            TextView textView2 = (TextView) itemView.findViewById(book_author);
            if (textView2 != null) {
                textView2.setText(item.getAuthor());
            }
            TextView textView3 = (TextView) itemView.findViewById(book_intro);
            if (textView3 != null) {
                // A null summary is never handed to removeSpaces; the view receives null, which a
                // TextView shows as empty text.
                String sum = item.getSummary();
                textView3.setText(sum != null ? ToastKt.removeSpaces(sum) : null);
            }
        }

    }
}
