/*
 * Starts the WeChat auth request on click, then calls clearDisposables, which LoginPresenterImpl
 * uses to request server time.
 */
package com.bririnor.njread.ui.login;

import android.view.View;

final class WechatClickListener implements View.OnClickListener {
    final LoginFragment fragment;

    WechatClickListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        LoginFragment.startWechatLogin(fragment);
        LoginPresenter loginPresenter = LoginFragment.getPresenter(fragment);
        if (loginPresenter != null) {
            loginPresenter.clearDisposables();
        }
    }
}
