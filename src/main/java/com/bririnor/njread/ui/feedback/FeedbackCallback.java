/*
 * Delivers the reply to a feedback submission to the view behind the task's presenter: an error
 * becomes a toast, shown only while the view is attached, and a success passes the server string
 * on.
 */
package com.bririnor.njread.ui.feedback;

import com.bririnor.njread.api.ApiException;
import com.bririnor.njread.api.NJReadApi;

public final class FeedbackCallback implements NJReadApi.ApiCallback<String> {
    final SubmitTask task;

    FeedbackCallback(SubmitTask task) {
        this.task = task;
    }

    @Override
    public void onSubscribe(ApiException throwable) {
        if (this.task.presenter.getFeedbackView().isAttached()) {
            this.task.presenter.getFeedbackView().showToast(throwable.getMessage());
        }

    }

    @Override
    public void onSuccess(String result) {
        this.task.presenter.getFeedbackView().onSubmitResult(result);
    }
}
