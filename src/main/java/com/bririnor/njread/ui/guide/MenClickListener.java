/*
 * Click handler for the men option on the guide's channel page; it selects channel 1.
 */
package com.bririnor.njread.ui.guide;

import android.view.View;

final class MenClickListener implements View.OnClickListener {
   final GuideFragment guide;

   MenClickListener(GuideFragment guide) {
      this.guide = guide;
   }

   @Override
   public final void onClick(View it) {
      GuideFragment.onChannelSelected(guide, 1);
   }
}
