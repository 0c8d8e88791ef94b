/*
 * Toasts a request for a correct phone number; checkPhoneValid posts it when the value is not
 * exactly eleven digits.
 */
package com.bririnor.njread.ui.login;

final class ShowPhoneInvalidTask implements Runnable {
    final LoginPresenterImpl presenter;

    @Override
    public final void run() {
        LoginView v = presenter.getView();
        if (v != null) {
            v.showToast("请填写正确的手机号码");
        }

    }

    ShowPhoneInvalidTask(LoginPresenterImpl loginPresenterImpl) {
        presenter = loginPresenterImpl;
    }
}
