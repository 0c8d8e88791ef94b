/*
 * Click handler for the close icon of UpgradeDialog: it passes the clicked view to the cancel
 * listener set on the dialog, if any, then dismisses the dialog.
 */
package com.bririnor.njread.dialog2;

import android.view.View;

import com.bririnor.njread.dialog.DialogUtils;

final class UpgradeCloseListener implements View.OnClickListener {

    final UpgradeDialog dialog;

    UpgradeCloseListener(UpgradeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        View.OnClickListener cancelListener = dialog.getCancelListener();
        if (cancelListener != null) {
            cancelListener.onClick(view);
        }

        DialogUtils.dismissSafely(dialog);
    }
}
