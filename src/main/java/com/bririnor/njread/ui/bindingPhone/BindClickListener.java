/*
 * Click handler for the bind button: it reads the phone and code fields through the fragment's
 * view cache and passes both to the presenter's bindPhone, which does all validation.
 */
package com.bririnor.njread.ui.bindingPhone;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import com.bririnor.njread.ViewIds;

final class BindClickListener implements View.OnClickListener {

    final BindingPhoneFragment fragment;

    BindClickListener(BindingPhoneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        BasePhonePresenter presenter = BindingPhoneFragment.getPresenter(this.fragment);
        // The tap is ignored if no presenter is attached yet, that is, before
        // BindingPhonePresenter's constructor has called attachView.
        if (presenter != null) {
            EditText phoneEdit = (EditText) this.fragment.findCachedView(ViewIds.edt_phone);
            String code = null;
            Editable phoneText;
            String phone;
            // A missing field or missing text yields null rather than an empty string; the
            // presenter's TextUtils.isEmpty check treats both alike.
            if (phoneEdit != null && (phoneText = phoneEdit.getText()) != null) {
                phone = phoneText.toString();
            } else {
                phone = null;
            }
            EditText codeEdit = (EditText) this.fragment.findCachedView(ViewIds.edt_msg_code);
            if (codeEdit != null) {
                Editable codeText = codeEdit.getText();
                if (codeText != null) {
                    code = codeText.toString();
                }
            }
            presenter.bindPhone(phone, code);
        }
    }
}
