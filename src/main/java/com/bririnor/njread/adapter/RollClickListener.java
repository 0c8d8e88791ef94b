package com.bririnor.njread.adapter;

import android.view.View;

import java.util.List;

/**
 * Rolls the holder to its next page. The book and item lists are captured at bind time, and the
 * adapter is read at click time.
 */
final class RollClickListener implements View.OnClickListener {
    final List bookList;
    final e.a.a.f_2 items;
    final RollingGroupBinder.RollingGroupHolder holder;

    RollClickListener(RollingGroupBinder.RollingGroupHolder rollingGroupHolder, List list, e.a.a.f_2 items) {
        this.holder = rollingGroupHolder;
        this.bookList = list;
        this.items = items;
    }

    @Override
    public final void onClick(View it) {
        RollingGroupBinder.RollingGroupHolder.rollPage(this.holder, this.bookList, this.items, this.holder.getAdapter());
    }
}
