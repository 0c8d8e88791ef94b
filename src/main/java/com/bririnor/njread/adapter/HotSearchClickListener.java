/*
 * Passes a tapped hot-search keyword to the listener held by its HotSearchBinder. The listener is
 * read at click time rather than at construction, and the click is dropped when that listener is
 * null.
 */
package com.bririnor.njread.adapter;

import android.view.View;

import com.bririnor.njread.bean.SearchKeyword;

final class HotSearchClickListener implements View.OnClickListener {
    final HotSearchBinder binder;
    final SearchKeyword item;

    HotSearchClickListener(HotSearchBinder binder, SearchKeyword searchKeyword) {
        this.binder = binder;
        this.item = searchKeyword;
    }

    @Override
    public final void onClick(View it) {
        HotSearchBinder.HotSearchListener listener = HotSearchBinder.getListener(this.binder);
        if (listener != null) {
            listener.onItemClick(this.item);
        }
    }
}
