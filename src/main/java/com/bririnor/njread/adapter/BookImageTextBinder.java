/*
 * Binds a CollBookBean into an image-and-text list row. The holder loads the cover through
 * ImageLoader and renders summary, author and title as HTML. The binder then attaches a debounced
 * click through BookViewHolder.bindBookClick, which opens the book detail page.
 */
package com.bririnor.njread.adapter;

import android.text.Html;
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

public final class BookImageTextBinder extends ItemViewBinder<CollBookBean, BookImageTextBinder.ImageTextHolder> {

    private String keyword;

    public BookImageTextBinder(String keyword) {
        this.keyword = keyword;
    }

    /**
     * The no-argument form leaves the keyword null.
     */
    public BookImageTextBinder() {
        this(null);
    }

    public final void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    protected ImageTextHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_collbook_image_text, parent, false);
        return new ImageTextHolder(view);
    }

    @Override
    protected void onBindViewHolder(ImageTextHolder holder, CollBookBean item) {
        holder.bind(item);
        // -1L is passed as lastReadId, which BookClickListener forwards as the "lastReadId" extra
        // of the detail route.
        holder.bindBookClick(item, -1L);
    }

    public static final class ImageTextHolder extends BookViewHolder {
        public ImageTextHolder(View itemView) {
            super(itemView);
        }

        public final void bind(CollBookBean item) {
            ImageLoader imageLoader = ImageLoader.INSTANCE;
            String cover = item.getCover();
            ImageView coverView = (ImageView) this.itemView.findViewById(ViewIds.book_cover);
            imageLoader.loadImage(cover, coverView);

            TextView introView = (TextView) this.itemView.findViewById(ViewIds.book_intro);
            // Each text view is looked up by id and skipped when the inflated layout lacks it.
            if (introView != null) {
                String summary = item.getSummary();
                // Spaces are stripped from the summary before HTML parsing. A null summary is
                // shown as empty text.
                introView.setText(Html.fromHtml(summary != null ? ToastKt.removeSpaces(summary) : ""));
            }

            TextView authorView = (TextView) this.itemView.findViewById(ViewIds.book_author);
            if (authorView != null) {
                // Author and title go through Html.fromHtml, so any markup in them is rendered
                // rather than shown as literal text.
                authorView.setText(Html.fromHtml(item.getAuthor()));
            }

            TextView titleView = (TextView) this.itemView.findViewById(ViewIds.book_title);
            if (titleView != null) {
                titleView.setText(Html.fromHtml(item.getTitle()));
            }

        }
    }
}
