/*
 * Asks the presenter to send a code to the number in the phone field.
 */
package com.bririnor.njread.ui.login;

import android.view.View;
import android.widget.EditText;

import com.bririnor.njread.ViewIds;

final class SendCodeClickListener implements View.OnClickListener {
    final LoginFragment fragment;

    SendCodeClickListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        LoginPresenter presenter = LoginFragment.getPresenter(fragment);
        if (presenter != null) {
            EditText edtPhoneNum = (EditText) fragment.getCachedView(ViewIds.edt_phone);
            String phone;
            if (edtPhoneNum != null && edtPhoneNum.getText() != null) {
                phone = edtPhoneNum.getText().toString();
            } else {
                // A null phone is still sent on; SendCodeTask's check treats it as empty and shows
                // the empty-phone toast.
                phone = null;
            }
            presenter.sendMsgCode(phone);
        }
    }
}
