/*
 * Flips the chapter contents list between normal and reversed order on each click, reading the
 * current order from the list's layout manager. The new order sets stack-from-end, the fast
 * scroller's visibility, the sort label and its icon. The icon also depends on night mode.
 */
package com.bririnor.njread.ui.detail.book.reader2;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.futuremind.recyclerviewfastscroll.FastScroller;
import com.bririnor.njread.R;
import com.bririnor.njread.ViewIds;

final class SortOrderClickListener implements View.OnClickListener {

    final ReadFragment fragment;

    SortOrderClickListener(ReadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        RecyclerView view = (RecyclerView) fragment.findCachedView(ViewIds.read_iv_category);
        LinearLayoutManager ll = view != null ? (LinearLayoutManager) view.getLayoutManager() : null;
        // A missing list or layout manager counts as not reversed, so a click then switches the
        // list to reversed.
        boolean isReversed = ll != null ? ll.getReverseLayout() : false;
        view = (RecyclerView) fragment.findCachedView(ViewIds.read_iv_category);
        ll = view != null ? (LinearLayoutManager) view.getLayoutManager() : null;
        if (ll != null) {
            // Stack-from-end and reverse layout are both set to the same new value.
            ll.setStackFromEnd(!isReversed);
        }
        view = (RecyclerView) fragment.findCachedView(ViewIds.read_iv_category);
        ll = view != null ? (LinearLayoutManager) view.getLayoutManager() : null;
        if (ll != null) {
            ll.setReverseLayout(!isReversed);
        }
        FastScroller scroll = (FastScroller) fragment.findCachedView(ViewIds.fast_scroller);
        if (scroll != null) {
            // The fast scroller is hidden while the list is reversed and shown in normal order.
            scroll.setVisibility(!isReversed ? View.INVISIBLE : View.VISIBLE);
        }
        TextView sort = (TextView) fragment.findCachedView(ViewIds.read_slide_sort);
        if (sort != null) {
            sort.setText(!isReversed ? "正序" : "倒序");
        }
        // Sort icon depends on the previous order and the night mode
        int orderIcon = R.drawable.bookshelf_content_order1;
        // By previous order and night mode: reversed at night keeps order1, reversed by day gives
        // order2, normal at night gives order3, and normal by day gives order4.
        if (!isReversed || !ReadFragment.isNightMode(fragment)) {
            if (isReversed && !ReadFragment.isNightMode(fragment)) {
                orderIcon = R.drawable.bookshelf_content_order2;
            } else if (!isReversed && ReadFragment.isNightMode(fragment)) {
                orderIcon = R.drawable.bookshelf_content_order3;
            } else if (!isReversed && !ReadFragment.isNightMode(fragment)) {
                orderIcon = R.drawable.bookshelf_content_order4;
            }
        }
        TextView sort2 = (TextView) fragment.findCachedView(ViewIds.read_slide_sort);
        if (sort2 != null) {
            sort2.setCompoundDrawablesWithIntrinsicBounds(orderIcon, 0, 0, 0);
        }
    }
}
