/*
 * Runnable posted by BindCallback to the main executor after a failed bind, so the error message
 * is shown on that executor's thread, and only while the view is still attached.
 */
package com.bririnor.njread.ui.bindingPhone;

import com.bririnor.njread.ui.base.Presenter;
import com.bririnor.njread.api.ApiException;

final class BindErrorTask implements Runnable {
    final BindCallback bindCallback;
    final ApiException error;

    BindErrorTask(BindCallback bindCallback, ApiException error) {
        this.bindCallback = bindCallback;
        this.error = error;
    }

    @Override
    public final void run() {
        Presenter<?> baseView = this.bindCallback.presenter.getView();
        if (baseView != null && baseView.isAttached()) {
            BindingPhoneView view = this.bindCallback.presenter.getView();
            if (view != null) {
                view.showMessage(error.getMessage());
            }
        }

    }
}
