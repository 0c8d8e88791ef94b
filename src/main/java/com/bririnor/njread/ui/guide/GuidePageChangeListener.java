/*
 * Keeps the guide's indicator dots in step with the banner. On each selection it deselects the dot
 * at the stored current page, selects the new page's dot and stores the new index, then hides the
 * dot row on the final page.
 */
package com.bririnor.njread.ui.guide;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import com.bririnor.njread.ViewIds;

public final class GuidePageChangeListener implements ViewPager.OnPageChangeListener {
   final GuideFragment guide;

   GuidePageChangeListener(GuideFragment guide) {
      this.guide = guide;
   }

   @Override
   public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
   }

   @Override
   public void onPageSelected(int nextPage) {
      int currentPage = GuideFragment.getCurrentPage(guide);
      LinearLayout dotsLayout = (LinearLayout)this.guide.getCachedView(ViewIds.guide_linear);
      View lastView;
      // Both indices must be dot indices. Moving to the channel page (index 4 with four dots)
      // leaves the dots and currentPage as they were. Coming back to page 3 then deselects and
      // reselects the same dot.
      if (currentPage < dotsLayout.getChildCount()) {
         LinearLayout dotsLayout1 = (LinearLayout)this.guide.getCachedView(ViewIds.guide_linear);
         if (nextPage < dotsLayout1.getChildCount()) {
            lastView = ((LinearLayout) this.guide.getCachedView(ViewIds.guide_linear)).getChildAt(GuideFragment.getCurrentPage(guide));
            lastView.setSelected(false);
            View currentView = ((LinearLayout) this.guide.getCachedView(ViewIds.guide_linear)).getChildAt(nextPage);
            currentView.setSelected(true);
            GuideFragment.setCurrentPage(guide, nextPage);
         }
      }

      lastView = (LinearLayout)this.guide.getCachedView(ViewIds.guide_linear);
      // dots are hidden on the last (channel choice) page
      int visibility = nextPage == this.guide.getPageViews().size() - 1 ? 4 : 0;
      // 4 is View.INVISIBLE and 0 is View.VISIBLE, so the hidden row still keeps its space.
      lastView.setVisibility(visibility);
   }

   @Override
   public void onPageScrollStateChanged(int state) {
   }
}
