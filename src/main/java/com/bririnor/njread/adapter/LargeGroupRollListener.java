/*
 * Click handler for the roll view. It forwards the book list and Items captured at bind time,
 * together with the holder's current adapter, to appendItems, which shows the holder's next page.
 */
package com.bririnor.njread.adapter;

import android.view.View;

import java.util.List;

import me.drakeet.multitype.Items;

final class LargeGroupRollListener implements android.view.View.OnClickListener {
    final LargeGroupBinder.LargeGroupHolder holder;
    final List books;
    final Items items;

    LargeGroupRollListener(LargeGroupBinder.LargeGroupHolder holder, List books, Items items) {
        this.holder = holder;
        this.books = books;
        this.items = items;
    }

    @Override
    public final void onClick(View it) {
        LargeGroupBinder.LargeGroupHolder.appendItems(holder, books, items, holder.getAdapter());
    }
}
