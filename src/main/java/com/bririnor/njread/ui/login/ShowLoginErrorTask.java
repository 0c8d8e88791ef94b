/*
 * Toasts a general login error and asks for a new login; checkPhoneNotEmpty posts it for an empty
 * WeChat code.
 */
package com.bririnor.njread.ui.login;

final class ShowLoginErrorTask implements Runnable {
    final LoginPresenterImpl presenter;

    @Override
    public final void run() {
        LoginView v = presenter.getView();
        if (v != null) {
            v.showToast("登录异常，请重新登录！");
        }

    }

    ShowLoginErrorTask(LoginPresenterImpl loginPresenterImpl) {
        presenter = loginPresenterImpl;
    }
}
