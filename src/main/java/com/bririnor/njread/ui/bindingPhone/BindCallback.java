/*
 * Receives the outcome of the login-by-mode request started by BindingPhonePresenter.bindPhone. On
 * success the user info goes to the view on the calling thread, provided the view exists and
 * reports it is attached. On an ApiException a BindErrorTask is posted to the main executor to
 * show the message.
 */
package com.bririnor.njread.ui.bindingPhone;

import com.bririnor.njread.NovelReaderApp;
import com.bririnor.njread.ui.base.Presenter;
import com.bririnor.njread.api.ApiException;
import com.bririnor.njread.api.NJReadApi;
import com.bririnor.njread.bean.UserInfoBean;

public final class BindCallback implements NJReadApi.ApiCallback<UserInfoBean> {
    final BindingPhonePresenter presenter;

    BindCallback(BindingPhonePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(UserInfoBean data) {
        Presenter<?> baseView = this.presenter.getView();
        if (baseView != null && baseView.isAttached()) {
            BindingPhoneView view = this.presenter.getView();
            if (view != null) {
                view.onBindSuccess(data);
            }
        }

    }

    @Override
    public void onSubscribe(ApiException throwable) {
        NovelReaderApp.getStore().getMainExecutor().execute(new BindErrorTask(this, throwable));
    }
}
