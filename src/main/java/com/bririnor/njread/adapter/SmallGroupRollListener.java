/*
 * Click handler for the roll view. It hands the book list and Items captured at bind time, plus
 * the holder's current adapter, to appendItems so the holder shows its next four books.
 */
package com.bririnor.njread.adapter;

import android.view.View;

import java.util.List;

import me.drakeet.multitype.Items;

final class SmallGroupRollListener implements android.view.View.OnClickListener {
    final SmallGroupBinder.SmallGroupHolder holder;
    final List books;
    final Items items;

    SmallGroupRollListener(SmallGroupBinder.SmallGroupHolder holder, List books, Items items) {
        this.holder = holder;
        this.books = books;
        this.items = items;
    }

    @Override
    public final void onClick(View it) {
        SmallGroupBinder.SmallGroupHolder.appendItems(holder, books, items, holder.getAdapter());
    }
}
