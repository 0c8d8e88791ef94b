/*
 * Sets the page background to PageBackground.BG_0 through the dialog's PageLoader on every click,
 * whatever view was clicked. ReadSettingDialog attaches it to the read_bg_1 view.
 */
package com.bririnor.njread.dialog2;

import android.view.View;

import com.bririnor.njread.widget.reader.page.PageBackground;
import com.bririnor.njread.widget.reader.page.PageLoader;

final class DarkBackgroundClickListener
        implements View.OnClickListener {
    DarkBackgroundClickListener(ReadSettingDialog readSettingDialog) {
        dialog = readSettingDialog;
    }

    @Override
    public final void onClick(View it) {
        PageLoader pageLoader = dialog.getPageLoader();
        pageLoader.setPageBackground(PageBackground.BG_0);
    }

    final ReadSettingDialog dialog;
}
