/*
 * Handles the send-code response. The returned string goes to onCodeSent, which fills the code
 * field and starts the countdown. An ApiException's message is toasted only if the view is
 * attached.
 */
package com.bririnor.njread.ui.login;

import com.bririnor.njread.api.ApiException;
import com.bririnor.njread.api.NJReadApi;

public final class SendCodeResultCallback implements NJReadApi.ApiCallback<String> {
    final SendCodeTask task;

    SendCodeResultCallback(SendCodeTask sendCodeTask) {
        this.task = sendCodeTask;
    }

    @Override
    public void onSubscribe(ApiException throwable) {
        if (task.presenter.getView().isAttached()) {
            task.presenter.getView().showToast(throwable.getMessage());
        }
    }

    @Override
    public void onSuccess(String code) {
        task.presenter.getView().onCodeSent(code);
    }
}
