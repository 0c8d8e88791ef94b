/*
 * Routes the share-link response to the book-end view while it is attached. On success the
 * returned string opens the share dialog. On failure, showDefaultShareDialog gets the error
 * message, which the fragment ignores in favor of its default link.
 */
package com.bririnor.njread.ui.detail.bookEnd;

import com.bririnor.njread.ui.base.Presenter;
import com.bririnor.njread.api.ApiException;
import com.bririnor.njread.api.NJReadApi;

import kotlin.jvm.internal.Intrinsics;

public final class ShareLinkCallback implements NJReadApi.ApiCallback<String> {
    final BookEndPresenterImpl presenter;

    ShareLinkCallback(BookEndPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(ApiException throwable) {
        Intrinsics.checkParameterIsNotNull(throwable, "throwable");
        Presenter baseView = this.presenter.getView();
        if (baseView != null && baseView.isAttached()) {
            this.presenter.getView().showDefaultShareDialog(throwable.getMessage());
        }

    }

    @Override
    public void onSuccess(String shareLink) {
        Presenter baseView = this.presenter.getView();
        if (baseView != null && baseView.isAttached()) {
            this.presenter.getView().showShareDialog(shareLink);
        }

    }
}
