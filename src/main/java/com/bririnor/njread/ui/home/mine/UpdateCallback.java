/*
 * Delivers the result of the app-config request made by MinePresenterImpl.checkUpdate: a Setting
 * goes to showVersionInfo and an ApiException's message goes to showError. Both paths skip the
 * view when it is null or no longer attached, so a closed screen gets neither a dialog nor a
 * toast.
 */
package com.bririnor.njread.ui.home.mine;

import com.bririnor.njread.api.ApiException;
import com.bririnor.njread.api.NJReadApi;
import com.bririnor.njread.bean.Setting;
import com.bririnor.njread.ui.base.Presenter;

final class UpdateCallback implements NJReadApi.ApiCallback<Setting> {

    final MinePresenterImpl presenter;

    UpdateCallback(MinePresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Setting t) {
        Presenter view = presenter.getView();
        if(view != null && view.isAttached()) {
            MineView mineView = presenter.getView();
            mineView.showVersionInfo(t);
        }

    }

    @Override
    public void onSubscribe(ApiException throwable) {
        Presenter view = presenter.getView();
        if(view != null && view.isAttached()) {
            MineView mineView = presenter.getView();
            // The message may be null; showError then shows nothing.
            String message = throwable.getMessage();
            mineView.showError(message);
        }

    }
}
