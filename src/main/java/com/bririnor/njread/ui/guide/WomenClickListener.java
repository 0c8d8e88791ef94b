/*
 * Click handler for the women option on the guide's channel page; it selects channel 2.
 */
package com.bririnor.njread.ui.guide;

import android.view.View;

final class WomenClickListener implements View.OnClickListener{
    final GuideFragment guide;

    WomenClickListener(GuideFragment guide){
        this.guide=guide;
    }
    @Override
    public final void onClick(View it){
        GuideFragment.onChannelSelected(guide,2);
    }
}
