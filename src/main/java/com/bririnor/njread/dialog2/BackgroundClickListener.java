/*
 * Click handler that switches the dialog's page loader to the PageBackground.BG_2 background,
 * whichever view was clicked.
 */
package com.bririnor.njread.dialog2;

import android.view.View;

import com.bririnor.njread.widget.reader.page.PageBackground;

final class BackgroundClickListener implements View.OnClickListener {

    final ReadSettingDialog owner;

    BackgroundClickListener(ReadSettingDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        owner.getPageLoader().setPageBackground(PageBackground.BG_2);
    }
}
