/*
 * Toasts a request to enter a phone number; checkPhoneValid posts it when the phone is null or
 * empty.
 */
package com.bririnor.njread.ui.login;

final class ShowPhoneEmptyTask implements Runnable {
    final LoginPresenterImpl presenter;

    @Override
    public final void run() {
        LoginView v = presenter.getView();
        if (v != null) {
            v.showToast("请填写手机号码");
        }

    }

    ShowPhoneEmptyTask(LoginPresenterImpl loginPresenterImpl) {
        presenter = loginPresenterImpl;
    }
}
