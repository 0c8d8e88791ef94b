/*
 * Lists what the presenter calls back on the login screen: error and toast messages, login success
 * and a sent code.
 */
package com.bririnor.njread.ui.login;

import com.bririnor.njread.ui.base.Presenter;
import com.bririnor.njread.bean.UserInfoBean;

public abstract interface LoginView extends Presenter<LoginPresenter> {
    public abstract void showError(int errorCode, String errorMessage);

    public abstract void onLoginSuccess(UserInfoBean userInfoBean);

    public abstract void onCodeSent(String smsCode);

    public abstract void showToast(String toast);
}
