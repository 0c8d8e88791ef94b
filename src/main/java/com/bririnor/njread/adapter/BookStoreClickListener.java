/*
 * Forwards a tap on a book row to the BookStoreAdapter's listener, passing the item that was
 * captured at bind time.
 */
package com.bririnor.njread.adapter;

import android.view.View;

import com.bririnor.njread.bean.CollBookBean;

final class BookStoreClickListener implements View.OnClickListener {
    BookStoreClickListener(BookStoreAdapter adapter, BookStoreAdapter.BookStoreHolder holder, CollBookBean item) {
        super();
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View it) {
        BookStoreAdapter.BookStoreListener listener = this.adapter.getListener();
        if (listener != null) {
            // getAdapterPosition is read when the tap happens, so it reflects moves made since
            // binding and can be RecyclerView.NO_POSITION if the row was removed. When the
            // listener is null the tap does nothing.
            listener.onItemClick(this.holder.getAdapterPosition(), this.item);
        }

    }


    final BookStoreAdapter adapter;
    final BookStoreAdapter.BookStoreHolder holder;
    final CollBookBean item;
}
