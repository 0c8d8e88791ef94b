/*
 * Moves the tab selection to the tapped row. It then tells the adapter's listener which category
 * was picked and which position the selection moved from.
 */
package com.bririnor.njread.adapter;

import android.view.View;

import com.bririnor.njread.bean.CategoryDetailParam;

final class TabLeftClickListener implements View.OnClickListener {
    TabLeftClickListener(TabLeftAdapter adapter, TabLeftAdapter.TabLeftHolder holder, CategoryDetailParam item) {
        super();
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View it) {
        // The old position must be read before it is overwritten. For example, tapping row 3 while
        // row 0 is selected stores 3 and calls onTabSelected(item, 0, 3). Tapping the already
        // selected row reports two equal positions.
        int previousPosition = TabLeftAdapter.getSelectedPosition(this.adapter);
        TabLeftAdapter.setSelectedPosition(this.adapter, this.holder.getAdapterPosition());
        TabLeftAdapter.OnTabSelectListener listener = this.adapter.getListener();
        listener.onTabSelected(this.item, previousPosition, TabLeftAdapter.getSelectedPosition(this.adapter));
    }


    final TabLeftAdapter adapter;
    final TabLeftAdapter.TabLeftHolder holder;
    final CategoryDetailParam item;
}
