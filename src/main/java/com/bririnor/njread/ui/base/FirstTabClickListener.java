/*
 * Click listener that selects tab 0 on its owning TabToolbarFragment when the bound view is
 * clicked.
 */
package com.bririnor.njread.ui.base;

import android.view.View;

final class FirstTabClickListener implements View.OnClickListener {

    final TabToolbarFragment owner;

    FirstTabClickListener(TabToolbarFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View it) {
        owner.selectTab(0);
    }
}
