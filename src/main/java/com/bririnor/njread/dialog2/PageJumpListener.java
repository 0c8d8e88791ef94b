package com.bririnor.njread.dialog2;

import android.view.View;

final class PageJumpListener implements View.OnClickListener {

    final ReadSettingDialog owner;

    PageJumpListener(ReadSettingDialog owner) {
        this.owner = owner;
    }

    /**
     * Lowers the font size by one font step. A result below the minimum is ignored.
     */
    @Override
    public final void onClick(View view) {
        int fontSize = ReadSettingDialog.getSettingManager(owner).getFontSize() - ReadSettingDialog.getFontStep(owner);
        if (fontSize < ReadSettingDialog.getFontSizeMin(owner)) {
            return;
        }
        owner.getPageLoader().setFontSize(fontSize);
    }
}
