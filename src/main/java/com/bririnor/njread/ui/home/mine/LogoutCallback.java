/*
 * Receives the outcome of the logout request started by MinePresenterImpl.logout. On success and
 * in the ApiException callback alike, it only fetches the presenter's view and calls isAttached on
 * it when present, discarding the returned value.
 */
package com.bririnor.njread.ui.home.mine;

import com.bririnor.njread.api.ApiException;
import com.bririnor.njread.api.NJReadApi;
import com.bririnor.njread.ui.base.Presenter;

final class LogoutCallback implements NJReadApi.ApiCallback<String> {

    final MinePresenterImpl presenter;


    LogoutCallback(MinePresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(String t) {
        Presenter view = this.presenter.getView();
        if(view != null) {
            view.isAttached();
        }

    }

    @Override
    public void onSubscribe(ApiException throwable) {
        Presenter view = this.presenter.getView();
        if(view != null) {
            view.isAttached();
        }

    }
}
