/*
 * Moves the pager when a bottom tab is chosen, the counterpart of HomePageChangeListener.
 * Reselecting the current tab does nothing. The pager is found through the fragment's view cache,
 * so no scroll happens before the view exists.
 */
package com.bririnor.njread.ui.home;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.bririnor.njread.ViewIds;
import com.bririnor.njread.widget.SlideViewPager;

public final class TabSelectListener implements OnTabSelectListener {
    final HomeFragment outer;

    @Override
    public void onTabReselect(int position) {
    }

    TabSelectListener(HomeFragment fragment) {
        this.outer = fragment;
    }

    // Moves the pager to the chosen tab with a smooth scroll.
    @Override
    public void onTabSelect(int position) {
        SlideViewPager pager = (SlideViewPager) this.outer.findCachedView(ViewIds.pager);
        if (pager != null) {
            pager.setCurrentItem(position, true);
        }
    }
}
