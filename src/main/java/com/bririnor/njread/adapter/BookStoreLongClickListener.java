/*
 * Forwards a long press on a book row to the adapter's listener, with the position at press time
 * and the item captured at bind time.
 */
package com.bririnor.njread.adapter;

import android.view.View;

import com.bririnor.njread.bean.CollBookBean;

final class BookStoreLongClickListener implements View.OnLongClickListener {
    BookStoreLongClickListener(BookStoreAdapter adapter, BookStoreAdapter.BookStoreHolder holder, CollBookBean item) {
        super();
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final boolean onLongClick(View it) {
        BookStoreAdapter.BookStoreListener listener = this.adapter.getListener();
        // Without a listener, returning false leaves the long press unconsumed. After the
        // callback, returning true consumes it, so no ordinary click follows the long press.
        if(listener == null){
            return false;
        }
        listener.onItemLongClick(this.holder.getAdapterPosition(), this.item);
        return  true;
    }


    final BookStoreAdapter adapter;
    final BookStoreAdapter.BookStoreHolder holder;
    final CollBookBean item;
}
