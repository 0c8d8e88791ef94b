/*
 * Runnable that PreferencePresenterImpl.save queues on the main executor. It sends the amend
 * request through NJReadApi's registerUser and passes a GenderSaveCallback to receive the outcome.
 */
package com.bririnor.njread.ui.preference;

import com.bririnor.njread.ui.base.Presenter;
import com.bririnor.njread.api.NJReadApi;
import com.bririnor.njread.bean.UserInfoAmendRequest;

final class GenderSaveTask implements Runnable {
    final PreferencePresenterImpl presenter;
    final UserInfoAmendRequest request;
    
    GenderSaveTask(PreferencePresenterImpl presenter, UserInfoAmendRequest request) {
        this.presenter = presenter;
        this.request = request;
    }

    @Override public final void run() {
        Presenter view = presenter.clearDisposables();
        // If the view is missing or no longer attached, run does nothing, so no request is sent
        // and no callback fires.
        if (view != null && view.isAttached()) {
            NJReadApi.Companion.getINSTANCE().registerUser(request, new GenderSaveCallback(this), presenter);
        }
        
    }
}
