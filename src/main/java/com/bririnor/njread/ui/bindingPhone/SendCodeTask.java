/*
 * Runs on the IO executor. If the view exists, is attached and the phone passes validation, it
 * requests an SMS code for that phone with a SendCodeCallback.
 */
package com.bririnor.njread.ui.bindingPhone;

import com.bririnor.njread.ui.base.Presenter;
import com.bririnor.njread.api.NJReadApi;

final class SendCodeTask implements Runnable {
    final BindingPhonePresenter presenter;
    final String phone;

    SendCodeTask(BindingPhonePresenter presenter, String phone) {
        this.presenter = presenter;
        this.phone = phone;
    }

    @Override
    public final void run() {
        Presenter<?> view = this.presenter.getView();
        // Validation runs only after the attachment check, so a detached screen gets no error task
        // posted.
        if (view != null && view.isAttached() && BindingPhonePresenter.isPhoneValid(this.presenter, this.phone)) {
            NJReadApi api = NJReadApi.Companion.getINSTANCE();
            api.sendSmsCode(this.phone, new SendCodeCallback(this), this.presenter);
        }

    }
}
