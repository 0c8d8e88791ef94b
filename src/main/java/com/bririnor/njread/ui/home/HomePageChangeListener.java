/*
 * Keeps the bottom tab bar in step with the pager. When a page becomes selected, by a swipe or by
 * code, the tab at the same index is highlighted through the fragment's cached view lookup. Scroll
 * progress and scroll state changes are ignored.
 */
package com.bririnor.njread.ui.home;

import android.support.v4.view.ViewPager;

import com.flyco.tablayout.CommonTabLayout;
import com.bririnor.njread.ViewIds;

public final class HomePageChangeListener implements ViewPager.OnPageChangeListener {
    final HomeFragment outer;

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    HomePageChangeListener(HomeFragment fragment) {
        this.outer = fragment;
    }

    @Override
    public void onPageSelected(int position) {
        CommonTabLayout tabLayout = (CommonTabLayout) outer.findCachedView(ViewIds.bottom_tab_layout);
        if (tabLayout != null) {
            tabLayout.setCurrentTab(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
