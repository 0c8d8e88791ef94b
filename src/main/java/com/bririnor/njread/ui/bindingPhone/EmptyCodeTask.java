/*
 * Posted by validateCode to the main executor when the code is empty; the prompt appears in
 * showMessage's hint dialog, not as a toast.
 */
package com.bririnor.njread.ui.bindingPhone;

final class EmptyCodeTask implements Runnable {
    final BindingPhonePresenter presenter;

    EmptyCodeTask(BindingPhonePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        BindingPhoneView view = this.presenter.getView();
        if (view != null) {
            view.showMessage("请填写验证码");
        }
    }
}
