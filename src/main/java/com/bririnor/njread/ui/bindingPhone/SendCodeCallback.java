/*
 * Handles the SMS code request made by SendCodeTask. An ApiException message is toasted while the
 * view is attached. A returned string goes to onCodeSent, which puts it into the code field and
 * starts the countdown.
 */
package com.bririnor.njread.ui.bindingPhone;

import com.bririnor.njread.api.ApiException;
import com.bririnor.njread.api.NJReadApi;

public final class SendCodeCallback implements NJReadApi.ApiCallback<String> {
    final SendCodeTask sendTask;

    SendCodeCallback(SendCodeTask sendTask) {
        this.sendTask = sendTask;
    }

    @Override
    public void onSubscribe(ApiException throwable) {
        if (this.sendTask.presenter.getView().isAttached()) {
            this.sendTask.presenter.getView().showToast(throwable.getMessage());
        }

    }

    @Override
    public void onSuccess(String data) {
        this.sendTask.presenter.getView().onCodeSent(data);
    }

}
