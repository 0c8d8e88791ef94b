/*
 * Presenter that attaches itself to the view in its constructor. On clearDisposables it loads the
 * FAQ address through LoadTask on the app's IO executor; detach does nothing.
 */
package com.bririnor.njread.ui.FAQ;

import com.bririnor.njread.NovelReaderApp;

public final class FAQPresenterImpl extends FAQPresenter {
    private final FAQView view;

    public FAQPresenterImpl(FAQView fAQView) {
        this.view = fAQView;
        FAQView fAQView2 = this.view;
        if (fAQView2 != null) {
            fAQView2.attachView(this);
        }
    }

    public final FAQView getView() {
        return this.view;
    }

    @Override
    public void detach() {
    }

    @Override
    public void clearDisposables() {
        // Runs off the calling thread; LoadTask checks that the view is still attached before
        // fetching.
        NovelReaderApp.getStore().getIoExecutor().execute(new LoadTask(this));
    }
}
