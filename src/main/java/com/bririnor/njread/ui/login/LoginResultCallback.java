/*
 * Delivers a code login result to the view. On success it stamps the login type onto the user info
 * and calls onLoginSuccess. On an ApiException it shows the message, with the login type as error
 * code, only while the view is attached.
 */
package com.bririnor.njread.ui.login;

import com.bririnor.njread.api.ApiException;
import com.bririnor.njread.api.NJReadApi;
import com.bririnor.njread.bean.UserInfoBean;

public final class LoginResultCallback implements NJReadApi.ApiCallback<UserInfoBean> {
    final LoginByCodeTask outer;
    final int loginType;

    @Override
    public void onSuccess(UserInfoBean data) {
        if (data != null) {
            data.setLoginType(loginType);
        }
        outer.presenter.getView().onLoginSuccess(data);
    }

    @Override
    public void onSubscribe(ApiException throwable) {
        if (outer.presenter.getView().isAttached()) {
            outer.presenter.getView().showError(loginType, throwable.getMessage());
        }
    }

    LoginResultCallback(LoginByCodeTask loginByCodeTask, int loginByType) {
        outer = loginByCodeTask;
        loginType = loginByType;
    }
}
