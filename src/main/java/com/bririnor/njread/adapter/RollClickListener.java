/*
 * Turns a tap on a rolling group's roll button into a page change. It keeps the full book list and
 * the Items instance shown by the holder's inner adapter.
 */
package com.bririnor.njread.adapter;

import android.view.View;

import java.util.List;

import me.drakeet.multitype.Items;

final class RollClickListener implements View.OnClickListener {
    final List bookList;
    final Items items;
    final RollingGroupBinder.RollingGroupHolder holder;

    RollClickListener(RollingGroupBinder.RollingGroupHolder rollingGroupHolder, List list, Items items) {
        this.holder = rollingGroupHolder;
        this.bookList = list;
        this.items = items;
    }

    @Override
    public final void onClick(View it) {
        // The adapter is read from the holder when the click happens, not when the listener is
        // built, so the adapter the holder has at that moment is notified.
        RollingGroupBinder.RollingGroupHolder.rollPage(this.holder, this.bookList, this.items, this.holder.getAdapter());
    }
}
