/*
 * Shows an ApiException's message on the view of the presenter reached through the LoginCallback.
 * It does nothing if that view is null or reports itself not attached.
 */
package com.bririnor.njread.ui.accountManage;

import com.bririnor.njread.api.ApiException;

final class AccountErrorRunnable implements Runnable {
    final LoginCallback loginCallback;
    final ApiException error;

    AccountErrorRunnable(LoginCallback loginCallback, ApiException error) {
        this.loginCallback = loginCallback;
        this.error = error;
    }

    @Override
    public final void run() {
        AccountManageView view = this.loginCallback.presenter.getView();
        if (view != null && view.isAttached()) {
            view.showMessage(error.getMessage());
        }
    }
}
