/*
 * Empties the phone number field of the owning LoginFragment when clicked.
 */
package com.bririnor.njread.ui.login;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import com.bririnor.njread.ViewIds;

final class ClearPhoneClickListener implements View.OnClickListener {
    final LoginFragment fragment;

    ClearPhoneClickListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        // getCachedView returns null once the fragment has no view, so both null checks keep a
        // late click from throwing.
        EditText edtPhoneNum = (EditText) fragment.getCachedView(ViewIds.edt_phone);
        if (edtPhoneNum != null) {
            Editable editable = edtPhoneNum.getText();
            if (editable != null) {
                editable.clear();
            }
        }
    }
}
