/*
 * Click handler for the button of BindingHintDialog; it only dismisses the dialog through
 * DialogUtils.dismissSafely and reports no choice.
 */
package com.bririnor.njread.dialog2;

import android.view.View;

import com.bririnor.njread.dialog.DialogUtils;

final class BindingHintCloseListener implements View.OnClickListener {

    final BindingHintDialog owner;

    BindingHintCloseListener(BindingHintDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        DialogUtils.dismissSafely(owner);

    }
}
