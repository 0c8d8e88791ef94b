/*
 * Keeps the tab bar in step with the pager: each time the ViewPager selects a page, the host's tab
 * at the same index is selected, and scroll progress and state changes are ignored.
 */
package com.bririnor.njread.ui.home.category;

import android.support.v4.view.ViewPager;

import com.bririnor.njread.ui.base.TabToolbarFragment;

public final class CategoryPageListener implements ViewPager.OnPageChangeListener {
    final TabToolbarFragment host;
    
    public CategoryPageListener(TabToolbarFragment homeCategoryFragment) {
        this.host = homeCategoryFragment;
    }
    
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }
    
    @Override
    public void onPageSelected(int position) {
        this.host.selectTab(position);
    }
    
    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
