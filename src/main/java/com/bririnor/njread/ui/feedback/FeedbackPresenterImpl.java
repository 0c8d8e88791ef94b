/*
 * Feedback presenter: its constructor attaches it to the given view, and submit queues a
 * SubmitTask on the app's main executor. The token is not passed on to the task.
 */
package com.bririnor.njread.ui.feedback;

import com.bririnor.njread.NovelReaderApp;
import com.bririnor.njread.ui.base.Presenter;

public final class FeedbackPresenterImpl extends FeedbackPresenter {
    private final FeedbackView view;

    public FeedbackPresenterImpl(FeedbackView view) {
        this.view = view;
        Presenter<FeedbackPresenter> baseView = this.view;
        if (baseView != null) {
            baseView.attachView(this);
        }
    }

    @Override
    public void submit(String token, String content, String phone) {
        NovelReaderApp.getStore().getMainExecutor().execute(new SubmitTask(this, content, phone));
    }

    public final FeedbackView getFeedbackView() {
        return this.view;
    }
}
