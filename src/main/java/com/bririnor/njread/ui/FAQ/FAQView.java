/*
 * Callbacks through which the presenter hands the fetched FAQ address, or an error, back to the
 * screen.
 */
package com.bririnor.njread.ui.FAQ;

import com.bririnor.njread.ui.base.Presenter;

public interface FAQView extends Presenter<FAQPresenter> {
    void showContent(String url);

    void showError(String message);
}
