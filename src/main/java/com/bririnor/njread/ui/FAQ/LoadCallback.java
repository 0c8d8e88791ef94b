/*
 * Receives the result of the FAQ fetch and forwards it to the view through the LoadTask's
 * presenter.
 */
package com.bririnor.njread.ui.FAQ;

import com.bririnor.njread.api.ApiException;
import com.bririnor.njread.api.NJReadApi;

public final class LoadCallback implements NJReadApi.ApiCallback<String> {
    final LoadTask presenter;

    LoadCallback(LoadTask loadTask) {
        this.presenter = loadTask;
    }

    @Override
    public void onSubscribe(ApiException throwable) {
        if (this.presenter.presenter.getView().isAttached()) {
            this.presenter.presenter.getView().showError(throwable.getMessage());
        }
    }

    @Override
    public void onSuccess(String data) {
        // The address goes to showContent, which keeps the current URL when this one is empty.
        this.presenter.presenter.getView().showContent(data);
    }
}
