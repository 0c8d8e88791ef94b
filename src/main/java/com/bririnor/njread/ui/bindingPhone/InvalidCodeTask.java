/*
 * Posted by validateCode when the code is shorter than four characters; the prompt appears in
 * showMessage's hint dialog.
 */
package com.bririnor.njread.ui.bindingPhone;

final class InvalidCodeTask implements Runnable {
    final BindingPhonePresenter presenter;

    InvalidCodeTask(BindingPhonePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        BindingPhoneView view = this.presenter.getView();
        if (view != null) {
            view.showMessage("请填写正确的验证码");
        }
    }
}
