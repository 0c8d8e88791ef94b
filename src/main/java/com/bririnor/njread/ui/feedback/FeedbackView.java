/*
 * Contract used to show a toast and to deliver a submission result.
 */
package com.bririnor.njread.ui.feedback;

import com.bririnor.njread.ui.base.Presenter;

public interface FeedbackView extends Presenter<FeedbackPresenter> {
    void showToast(String toast);

    void onSubmitResult(String result);
}
