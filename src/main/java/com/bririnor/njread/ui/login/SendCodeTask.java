/*
 * Sends a code request once the view is attached and the phone is exactly eleven digits. A failed
 * phone check already posts its own toast, so nothing more happens here.
 */
package com.bririnor.njread.ui.login;

import com.bririnor.njread.ui.base.Presenter;
import com.bririnor.njread.api.NJReadApi;

final class SendCodeTask implements Runnable {
    final LoginPresenterImpl presenter;
    final String phone;

    @Override
    public final void run() {
        Presenter v = presenter.getView();
        if (v != null && v.isAttached() && LoginPresenterImpl.checkPhoneValid(presenter, phone)) {
            NJReadApi.Companion.getINSTANCE().sendSmsCode(phone, new SendCodeResultCallback(this), presenter);
        }

    }

    SendCodeTask(LoginPresenterImpl loginPresenterImpl , String phone) {
        presenter = loginPresenterImpl;
        this.phone = phone;
    }
}
