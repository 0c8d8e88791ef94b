/*
 * Handles the outcome of the gender save sent by GenderSaveTask. On success it hands the request's
 * channel id and the returned user info to the view. On failure it shows the error message as a
 * toast, but only while the view is attached.
 */
package com.bririnor.njread.ui.preference;

import com.bririnor.njread.api.ApiException;
import com.bririnor.njread.api.NJReadApi;
import com.bririnor.njread.bean.UserInfoBean;

public final class GenderSaveCallback implements NJReadApi.ApiCallback<UserInfoBean> {
    GenderSaveCallback(GenderSaveTask owner) {
        this.owner = owner;
    }
    
    private final GenderSaveTask owner;

    @Override public void onSuccess(UserInfoBean userInfo) {
        owner.presenter.clearDisposables().onGenderSaved(owner.request.getChannelId(), userInfo);
    }

    @Override public void onSubscribe(ApiException throwable) {
        if (owner.presenter.clearDisposables().isAttached()) {
            owner.presenter.clearDisposables().showToast(throwable.getMessage());
        }
    }
}
