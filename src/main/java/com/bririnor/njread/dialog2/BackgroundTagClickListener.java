/*
 * Shared click handler for the background list. It reads the clicked view's tag and applies it
 * through the dialog's PageLoader only when the tag is a PageBackground; any other tag, including
 * null, is ignored.
 */
package com.bririnor.njread.dialog2;

import android.view.View;

import com.bririnor.njread.widget.reader.page.PageBackground;

final class BackgroundTagClickListener
        implements View.OnClickListener {
    BackgroundTagClickListener(ReadSettingDialog readSettingDialog) {
        dialog = readSettingDialog;
    }

    @Override
    public final void onClick(View view) {
        Object tag = view.getTag();
        if (tag instanceof PageBackground) {
            dialog.getPageLoader()
                    .setPageBackground((PageBackground) tag);
        }
    }

    final ReadSettingDialog dialog;
}
