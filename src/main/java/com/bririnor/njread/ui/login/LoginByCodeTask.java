/*
 * Runs a code login as a task. Once the view is attached and both inputs pass validation, it calls
 * loginWithCode and hands the outcome to a LoginResultCallback with login type 0.
 */
package com.bririnor.njread.ui.login;

import com.bririnor.njread.ui.base.Presenter;
import com.bririnor.njread.api.NJReadApi;
import com.bririnor.njread.prefs.AppPrefs;

final class LoginByCodeTask implements Runnable {
    final LoginPresenterImpl presenter;
    final String phone;
    final String code;

    @Override
    public final void run() {
        Presenter v = presenter.getView();
        // && stops at the first failure, so a bad phone shows only the phone message and the code
        // is not checked.
        if (v != null && v.isAttached() && LoginPresenterImpl.checkPhoneValid(presenter, phone)
                && LoginPresenterImpl.checkCodeValid(presenter, 0, code)) {
            NJReadApi.Companion.getINSTANCE().loginWithCode(phone, code != null ? code : "", AppPrefs.getInitChannel(), new LoginResultCallback(this, 0), presenter);
        }

    }

    LoginByCodeTask(LoginPresenterImpl loginPresenterImpl , String phone , String code) {
        presenter = loginPresenterImpl;
        this.phone = phone;
        this.code = code;
    }
}
