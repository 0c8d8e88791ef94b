/*
 * Delivers a WeChat login result to the view. On success it sets the login type, 1 as given by
 * WechatLoginTask, and calls onLoginSuccess. On an ApiException it shows the message only while
 * the view is attached.
 */
package com.bririnor.njread.ui.login;

import com.bririnor.njread.api.ApiException;
import com.bririnor.njread.api.NJReadApi;
import com.bririnor.njread.bean.UserInfoBean;

public final class WechatLoginResultCallback implements NJReadApi.ApiCallback<UserInfoBean> {
    final WechatLoginTask outer;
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

    WechatLoginResultCallback(WechatLoginTask wechatLogin , int loginByType) {
        outer = wechatLogin;
        loginType = loginByType;
    }
}
