/*
 * Fills the top row of a book-end screen from a CollBookBean: the title in 《》, a status converted
 * to display text, a skip button that returns to the home bookstore, and a share button. The
 * holder's bindItem handles everything that depends only on the item. The adapter keeps the share
 * listener given at construction and attaches it in onBindViewHolder after bindItem. The
 * no-argument constructor leaves the share listener null.
 */
package com.bririnor.njread.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bririnor.njread.R;
import com.bririnor.njread.ViewIds;
import com.bririnor.njread.bean.CollBookBean;
import com.bririnor.njread.ui.base.BookViewHolder;

import kotlin.jvm.internal.DefaultConstructorMarker;

import me.drakeet.multitype.ItemViewBinder;

public final class BookEndTopAdapter extends ItemViewBinder<CollBookBean, BookEndTopAdapter.BookEndTopViewHolder> {
    /**
     * Null when the adapter is built with the no-argument constructor, and then the share view
     * receives a null listener.
     */
    private final View.OnClickListener shareClickListener;

    public static final class BookEndTopViewHolder extends BookViewHolder {
        public BookEndTopViewHolder(View view) {
            super(view);
        }

        public final void bindItem(CollBookBean item) {
            View itemView = this.itemView;
            TextView book_end_name = (TextView) itemView.findViewById(ViewIds.book_end_name);
            if (book_end_name != null) {
                // For a title X the text is 《X》. A null title becomes 《null》 through string
                // concatenation.
                book_end_name.setText("《" + item.getTitle() + "》");
            }
            itemView = this.itemView;
            TextView book_end_state = (TextView) itemView.findViewById(ViewIds.book_end_state);
            if (book_end_state != null) {
                String status = item.getStatus();
                String statusText;
                // "连载" is shown as "未完待更新" and "完结" as "全本完". Any other status, including null, is
                // shown unchanged.
                if (status != null) {
                    int hashCode = status.hashCode();
                    // The hash code is only a quick first check, and equals must also match before
                    // a replacement text is chosen. A status whose hash matches but whose text
                    // differs falls back to the raw status.
                    if (hashCode != 758983) {
                        if (hashCode == 1178463 && status.equals("连载")) {
                            statusText = "未完待更新";
                        } else {
                            statusText = item.getStatus();
                        }
                    } else if (status.equals("完结")) {
                        statusText = "全本完";
                    } else {
                        statusText = item.getStatus();
                    }
                } else {
                    statusText = item.getStatus();
                }
                book_end_state.setText(statusText);
            }
            itemView = this.itemView;
            TextView book_end_skip = (TextView) itemView.findViewById(ViewIds.book_end_skip);
            if (book_end_skip != null) {
                // The single shared instance has no per-item state, so every row can reuse it.
                book_end_skip.setOnClickListener(HomeNavigationClickListener.instance);
            }
        }
    }

    public BookEndTopAdapter(View.OnClickListener onClickListener) {
        this.shareClickListener = onClickListener;
    }

    /**
     * When bit 1 of mask is set, the listener argument is discarded and null is used instead. The
     * last parameter is ignored.
     */
    public BookEndTopAdapter(View.OnClickListener onClickListener, int mask, DefaultConstructorMarker constructorMarker) {
        this((mask & 1) != 0 ? null : onClickListener);
    }

    public BookEndTopAdapter() {
        // Passing mask 1 makes the share listener null.
        this(null, 1, null);
    }

    @Override
    protected BookEndTopViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View view_book_end_top = layoutInflater.inflate(R.layout.item_book_end_top, viewGroup, false);
        return new BookEndTopViewHolder(view_book_end_top);
    }

    @Override
    protected void onBindViewHolder(BookEndTopViewHolder bookEndTopViewHolder, CollBookBean collBookBean) {
        bookEndTopViewHolder.bindItem(collBookBean);
        View view = bookEndTopViewHolder.itemView;
        // No null check here, so item_book_end_top must contain book_end_share.
        TextView book_end_share = (TextView) view.findViewById(ViewIds.book_end_share);
        book_end_share.setOnClickListener(this.shareClickListener);
    }
}
