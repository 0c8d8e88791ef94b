/*
 * Click handler for the clear button beside the phone field: it empties the field's Editable in
 * place, and the TextWatcher added to that field in onViewCreated sees the change.
 */
package com.bririnor.njread.ui.bindingPhone;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import com.bririnor.njread.ViewIds;

final class ClearPhoneListener implements View.OnClickListener {

    final BindingPhoneFragment fragment;

    ClearPhoneListener(BindingPhoneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        EditText phoneEdit = (EditText) this.fragment.findCachedView(ViewIds.edt_phone);
        if (phoneEdit != null) {
            Editable text = phoneEdit.getText();
            if (text != null) {
                text.clear();
            }
        }
    }
}
