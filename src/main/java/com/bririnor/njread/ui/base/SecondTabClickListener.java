/*
 * Click listener that selects tab 1 on its owning TabToolbarFragment when the bound view is
 * clicked.
 */
package com.bririnor.njread.ui.base;

import android.view.View;

final class SecondTabClickListener implements View.OnClickListener {

    final TabToolbarFragment owner;

    SecondTabClickListener(TabToolbarFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View it) {
        owner.selectTab(1);
    }
}
