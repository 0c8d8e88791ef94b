/*
 * Shows the view's wrong-code error for codes under four characters, passing the login type from
 * checkCodeValid as the error code.
 */
package com.bririnor.njread.ui.login;

final class ShowCodeInvalidTask implements Runnable {
    final LoginPresenterImpl presenter;
    final int errorCode;

    @Override
    public final void run() {
        LoginView v = presenter.getView();
        if (v != null) {
            v.showError(errorCode, "请填写正确的验证码");
        }

    }

    ShowCodeInvalidTask(LoginPresenterImpl loginPresenterImpl , int errorCode) {
        presenter = loginPresenterImpl;
        this.errorCode = errorCode;
    }
}
