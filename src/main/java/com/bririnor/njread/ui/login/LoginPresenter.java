/*
 * Declares the actions the login screen asks of its presenter: sending a code, code login, WeChat
 * login and clearDisposables.
 */
package com.bririnor.njread.ui.login;

import com.bririnor.njread.ui.base.BasePresenter;

public abstract class LoginPresenter extends BasePresenter {
    public abstract void sendMsgCode(String phone);

    public abstract void loginByPhone(String mMobile, String mCode);

    public abstract void loginWithSms(String mStrSmsCode);

    public abstract void clearDisposables();
}
