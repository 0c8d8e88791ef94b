/*
 * Posted by validatePhone to the main executor when the phone is empty; unlike the code prompts,
 * this one is shown as a toast.
 */
package com.bririnor.njread.ui.bindingPhone;

final class EmptyPhoneTask implements Runnable {
    final BindingPhonePresenter presenter;

    EmptyPhoneTask(BindingPhonePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        BindingPhoneView view = this.presenter.getView();
        if (view != null) {
            view.showToast("请填写手机号码");
        }
    }
}
