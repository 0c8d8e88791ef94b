/*
 * Shows a book row with cover, title, summary and a nested list of category tags. bindItem splits
 * the category on "/". When there are tags it builds a new MultiTypeAdapter that renders each tag
 * with NewBookTagAdapter inside the book_category RecyclerView. When there are none it detaches
 * any previous adapter, so a recycled row shows no old tags. Click handling is attached through
 * BookViewHolder.bindBookClick after each bind.
 */
package com.bririnor.njread.adapter;

import android.support.v7.widget.RecyclerView;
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

import java.util.ArrayList;
import java.util.Collection;

import kotlin.text.StringsKt;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public final class NewBookAdapter extends ItemViewBinder<CollBookBean, NewBookAdapter.NewBookViewHolder> {

    public static final class NewBookViewHolder extends BookViewHolder {
        /**
         * Replaced on every bind that has tags and set to null when there are none. Only this
         * holder reads it.
         */
        private MultiTypeAdapter tagAdapter;

        public NewBookViewHolder(View view) {
            super(view);
        }

        public final void bindItem(CollBookBean item) {
            ImageLoader.INSTANCE.loadImage(item.getCover(), (ImageView) this.itemView.findViewById(ViewIds.book_cover));
            View view = this.itemView;
            TextView book_title = (TextView) view.findViewById(ViewIds.book_title);
            if (book_title != null) {
                book_title.setText(item.getTitle());
            }
            view = this.itemView;
            TextView book_intro = (TextView) view.findViewById(ViewIds.book_intro);
            if (book_intro != null) {
                String summary = item.getSummary();
                // A null summary gives a null text. Otherwise the text is first passed through
                // ToastKt.removeSpaces.
                book_intro.setText(summary != null ? ToastKt.removeSpaces(summary) : null);
            }
            // For a category of "Fantasy/Urban" the split gives two tags, "Fantasy" and "Urban". A
            // trailing "/" adds an empty last tag, and limit 0 puts no cap on the number of
            // pieces.
            String category = item.getCategory();
            // categories are separated by "/"
            Collection tags = category != null ? StringsKt.split(category, new String[]{"/"}, false, 0) : null;
            // A null or empty category clears the tag list.
            if (tags != null && !tags.isEmpty()) {
                // A new adapter for each bind keeps the previous book's tags out of this row.
                this.tagAdapter = new MultiTypeAdapter();
                ArrayList<Object> list = new Items();
                list.addAll(tags);
                MultiTypeAdapter tagAdapter = this.tagAdapter;
                if (tagAdapter != null) {
                    // Registering String first lets MultiType find a binder for every tag item
                    // once the items are set and the list is shown.
                    tagAdapter.register(String.class, new NewBookTagAdapter());
                }
                tagAdapter = this.tagAdapter;
                if (tagAdapter != null) {
                    tagAdapter.setItems(list);
                }
                view = this.itemView;
                RecyclerView book_category = (RecyclerView) view.findViewById(ViewIds.book_category);
                // No null check, so item_new_book must contain a RecyclerView with id
                // book_category.
                book_category.setAdapter(this.tagAdapter);
                tagAdapter = this.tagAdapter;
                if (tagAdapter != null) {
                    // Refreshes the nested list after the items were set and the adapter attached.
                    tagAdapter.notifyDataSetChanged();
                }
            } else {
                // Clearing both the field and the RecyclerView's adapter stops a recycled holder
                // from showing the previous book's tags.
                this.tagAdapter = null;
                ((RecyclerView) this.itemView.findViewById(ViewIds.book_category)).setAdapter(null);
            }
        }
    }

    @Override
    protected NewBookViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View view_new_book = layoutInflater.inflate(R.layout.item_new_book, viewGroup, false);
        return new NewBookViewHolder(view_new_book);
    }

    @Override
    protected void onBindViewHolder(NewBookViewHolder newBookViewHolder, CollBookBean collBookBean) {
        newBookViewHolder.bindItem(collBookBean);
        newBookViewHolder.bindBookClick(collBookBean, -1L);
    }
}
