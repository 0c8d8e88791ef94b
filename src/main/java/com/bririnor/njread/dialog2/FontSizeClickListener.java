/*
 * Raises the font size by one fontStep, reading the current size from the dialog's
 * ReadSettingManager and applying the result through the PageLoader.
 */
package com.bririnor.njread.dialog2;

import android.view.View;

import com.bririnor.njread.widget.reader.page.PageLoader;

final class FontSizeClickListener
        implements View.OnClickListener {
    FontSizeClickListener(ReadSettingDialog readSettingDialog) {
        dialog = readSettingDialog;
    }

    @Override
    public final void onClick(View view) {
        int fontSize;
        fontSize = ReadSettingDialog.getSettingManager(dialog).getFontSize();
        int newSize = fontSize + ReadSettingDialog.getFontStep(dialog);
        int fontSizeMax;
        fontSizeMax = ReadSettingDialog.getFontSizeMax(dialog);
        // Sizes past the maximum are ignored, not clamped. With max 78 and step 3, size 75 becomes
        // 78, but 78 gives 81 and nothing changes.
        if (newSize <= fontSizeMax) {
            PageLoader pageLoader = dialog.getPageLoader();
            pageLoader.setFontSize(newSize);
        }
    }

    final ReadSettingDialog dialog;
}
