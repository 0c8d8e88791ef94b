/*
 * Handles a tap on the add tile by posting one page event every time. A second event is posted
 * only when the adapter reports itself enabled, and that check follows any later setEnabled call.
 */
package com.bririnor.njread.adapter;

import android.view.View;

import com.bririnor.njread.bean.PageEvent;

final class BookStoreAddClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View it) {

        PageEvent.sender.post(1000, Integer.valueOf(0));
        if (adapter.isEnabled()) {
            // default-argument form of post
            PageEvent.Sender.post$default(PageEvent.sender, 2003, null, 2, null);
        }

    }


    BookStoreAddClickListener(BookStoreAddAdapter adapter) {
        this.adapter = adapter;
    }

    final BookStoreAddAdapter adapter;
}
