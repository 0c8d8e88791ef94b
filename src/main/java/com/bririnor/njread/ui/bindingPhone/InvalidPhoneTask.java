/*
 * Posted by validatePhone when the phone is not exactly eleven digits; the prompt is shown as a
 * toast.
 */
package com.bririnor.njread.ui.bindingPhone;

final class InvalidPhoneTask implements Runnable {
    final BindingPhonePresenter presenter;

    InvalidPhoneTask(BindingPhonePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        BindingPhoneView view = this.presenter.getView();
        if (view != null) {
            view.showToast("请填写正确的手机号码");
        }
    }
}
