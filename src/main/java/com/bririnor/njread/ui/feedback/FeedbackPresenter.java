/*
 * Abstract presenter for the feedback screen, adding the submit operation.
 */
package com.bririnor.njread.ui.feedback;

import com.bririnor.njread.ui.base.BasePresenter;

public abstract class FeedbackPresenter extends BasePresenter {
    public abstract void submit(String token, String content, String phone);
}
