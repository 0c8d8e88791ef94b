/*
 * Toggles the menus, then shows the reader settings dialog if the fragment has one.
 */
package com.bririnor.njread.ui.detail.book.reader2;

import android.view.View;

import com.bririnor.njread.dialog2.ReadSettingDialog;

final class ShowDialogClickListener implements View.OnClickListener {
    final ReadFragment fragment;

    ShowDialogClickListener(ReadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        // This is the same toggleMenusOf(true) call the contents drawer button makes before it
        // opens.
        ReadFragment.toggleMenusOf(fragment, true);
        ReadSettingDialog dialog = ReadFragment.getSettingDialog(fragment);
        if (dialog != null) {
            dialog.show();
        }
    }
}
