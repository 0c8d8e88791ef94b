/*
 * Runnable queued by FeedbackPresenterImpl.submit. It sends the content and phone through
 * NJReadApi with a FeedbackCallback for the reply, and it sends nothing if the view is null or
 * detached when it runs.
 */
package com.bririnor.njread.ui.feedback;

import com.bririnor.njread.api.NJReadApi;

final class SubmitTask implements Runnable {
    final FeedbackPresenterImpl presenter;
    final String content;
    final String phone;

    SubmitTask(FeedbackPresenterImpl presenter, String content, String phone) {
        this.presenter = presenter;
        this.content = content;
        this.phone = phone;
    }

    @Override
    public final void run() {
        FeedbackView view = this.presenter.getFeedbackView();
        if (view != null && view.isAttached()) {
            NJReadApi api = NJReadApi.Companion.getINSTANCE();
            api.submitFeedback(this.content, this.phone, new FeedbackCallback(this), this.presenter);
        }

    }
}
