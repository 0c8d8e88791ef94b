/*
 * Runnable queued on the IO executor that requests the FAQ address, with a LoadCallback to receive
 * the reply.
 */
package com.bririnor.njread.ui.FAQ;

import com.bririnor.njread.api.NJReadApi;
import com.bririnor.njread.ui.base.Presenter;

final class LoadTask implements Runnable {
    final FAQPresenterImpl presenter;

    LoadTask(FAQPresenterImpl fAQPresenterImpl) {
        this.presenter = fAQPresenterImpl;
    }

    @Override
    public final void run() {
        Presenter view = this.presenter.getView();
        // Skips the request when the view is gone or no longer attached, so nothing is fetched for
        // a closed screen.
        if (view != null && view.isAttached()) {
            NJReadApi.Companion.getINSTANCE().fetchSplash(new LoadCallback(this), this.presenter);
        }
    }
}
