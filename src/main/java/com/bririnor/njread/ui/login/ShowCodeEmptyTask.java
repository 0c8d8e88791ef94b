/*
 * Shows the view's empty-code error on the main executor, passing the login type from
 * checkCodeValid as the error code.
 */
package com.bririnor.njread.ui.login;

final class ShowCodeEmptyTask implements Runnable {
    final LoginPresenterImpl presenter;
    final int errorCode;

    @Override
    public final void run() {
        LoginView v = presenter.getView();
        if (v != null) {
            v.showError(errorCode, "请填写验证码");
        }

    }

    ShowCodeEmptyTask(LoginPresenterImpl loginPresenterImpl , int errorCode) {
        presenter = loginPresenterImpl;
        this.errorCode = errorCode;
    }
}
