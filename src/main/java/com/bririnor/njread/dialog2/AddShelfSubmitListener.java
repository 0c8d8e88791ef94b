/*
 * Click handler for the submit view of AddShelfHintDialog: it reports choice 1 to the dialog's
 * listener when one is set, then dismisses the dialog either way.
 */
package com.bririnor.njread.dialog2;

import android.view.View;

import com.bririnor.njread.dialog.DialogUtils;

final class AddShelfSubmitListener implements View.OnClickListener {

    final AddShelfHintDialog dialog;

    AddShelfSubmitListener(AddShelfHintDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        AddShelfHintDialog.OnShelfChoiceListener listener = dialog.getListener();
        if (listener != null) {
            listener.onChoice(1);
        }

        DialogUtils.dismissSafely(dialog);
    }
}
