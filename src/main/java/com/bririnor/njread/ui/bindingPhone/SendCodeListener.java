/*
 * Click handler for the send-code control: it reads the phone field through the fragment's view
 * cache and passes the value to the presenter's sendCode, which validates it later on the IO
 * executor.
 */
package com.bririnor.njread.ui.bindingPhone;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import com.bririnor.njread.ViewIds;

final class SendCodeListener implements View.OnClickListener {

    final BindingPhoneFragment fragment;

    SendCodeListener(BindingPhoneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        BasePhonePresenter presenter = BindingPhoneFragment.getPresenter(this.fragment);
        // If no presenter is attached yet, the tap is ignored.
        if (presenter != null) {
            EditText phoneEdit = (EditText) this.fragment.findCachedView(ViewIds.edt_phone);
            Editable text;
            String phone;
            if (phoneEdit != null && (text = phoneEdit.getText()) != null) {
                phone = text.toString();
            } else {
                phone = null;
            }
            presenter.sendCode(phone);
        }
    }
}
