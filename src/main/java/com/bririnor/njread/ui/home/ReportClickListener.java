/*
 * Shared click listener that responds to a tap by posting page event 2005.
 */
package com.bririnor.njread.ui.home;

import android.view.View;

import com.bririnor.njread.bean.PageEvent;

final class ReportClickListener implements View.OnClickListener {
    public static final ReportClickListener instance = new ReportClickListener();

    @Override
    public final void onClick(View it) {
        PageEvent.Sender.post$default(PageEvent.sender, 2005, null, 2, null);
    }

}
