/*
 * Handles the login button. It reads the phone and code fields, asks the presenter to log in by
 * phone, then calls clearDisposables, which LoginPresenterImpl uses to request server time.
 */
package com.bririnor.njread.ui.login;

import android.view.View;
import android.widget.EditText;

import com.bririnor.njread.ViewIds;

final class LoginClickListener implements View.OnClickListener {
    final LoginFragment fragment;

    LoginClickListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        LoginPresenter loginPresenter = LoginFragment.getPresenter(fragment);
        if (loginPresenter != null) {
            EditText edtPhoneNum = (EditText) fragment.getCachedView(ViewIds.edt_phone);
            // A missing field or text leaves the value null; the presenter's validation then
            // reports it as empty instead of this listener.
            String phone = null;
            if (edtPhoneNum != null && edtPhoneNum.getText() != null) {
                phone = edtPhoneNum.getText().toString();
            }
            EditText edtMsgCode = (EditText) fragment.getCachedView(ViewIds.edt_msg_code);
            String code = null;
            if (edtMsgCode != null && edtMsgCode.getText() != null) {
                code = edtMsgCode.getText().toString();
            }
            loginPresenter.loginByPhone(phone, code);
        }
        // In LoginPresenterImpl, loginByPhone only queues the login task, so this call does not
        // wait for the login result.
        LoginPresenter loginPresenter2 = LoginFragment.getPresenter(fragment);
        if (loginPresenter2 != null) {
            loginPresenter2.clearDisposables();
        }
    }
}
