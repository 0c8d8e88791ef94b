/*
 * Passes the result of the share address request to the view while it is attached: a success sends
 * the returned string to showMessage, and an error sends its message to showError. In the
 * fragment, both paths open the share dialog, the error path with the default address.
 */
package com.bririnor.njread.ui.detail.book;

import com.bririnor.njread.api.ApiException;
import com.bririnor.njread.api.NJReadApi;
import kotlin.jvm.internal.Intrinsics;

public final class ShareUrlCallback implements NJReadApi.ApiCallback<String> {
    final BookDetailPresenterImpl presenter;

    ShareUrlCallback(BookDetailPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(ApiException throwable) {
        Intrinsics.checkParameterIsNotNull(throwable, "throwable");
        BookDetailView bookView = presenter.getView();
        if (bookView != null && bookView.isAttached()) {
            presenter.getView().showError(throwable.getMessage());
        }
    }

    @Override
    public void onSuccess(String message) {
        BookDetailView bookView = presenter.getView();
        if (bookView != null && bookView.isAttached()) {
            presenter.getView().showMessage(message);
        }
    }
}
