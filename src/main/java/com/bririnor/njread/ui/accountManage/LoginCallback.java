/*
 * Delivers the result of an account API call to the account-manage view. On success the user info
 * goes straight to the view on the calling thread, but only when the view exists and reports it is
 * attached. On an ApiException an AccountErrorRunnable holding this callback and the exception is
 * posted to the main executor instead.
 */
package com.bririnor.njread.ui.accountManage;

import com.bririnor.njread.NovelReaderApp;
import com.bririnor.njread.ui.base.Presenter;
import com.bririnor.njread.api.ApiException;
import com.bririnor.njread.api.NJReadApi;
import com.bririnor.njread.bean.UserInfoBean;

public final class LoginCallback implements NJReadApi.ApiCallback<UserInfoBean> {
    final AccountManagePresenterImpl presenter;

    LoginCallback(AccountManagePresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(UserInfoBean data) {
        Presenter<?> baseView = presenter.getView();
        if (baseView != null && baseView.isAttached()) {
            AccountManageView view = presenter.getView();
            if (view != null) {
                view.onBindSuccess(data);
            }
        }
    }

    @Override
    public void onSubscribe(ApiException throwable) {
        NovelReaderApp.getStore().getMainExecutor().execute(new AccountErrorRunnable(this, throwable));
    }
}
