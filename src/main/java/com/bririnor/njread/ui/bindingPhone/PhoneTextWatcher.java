/*
 * Shows the clear-phone button while the phone field holds text and hides it once the field is
 * empty, checking after every edit. The other two TextWatcher hooks do nothing.
 */
package com.bririnor.njread.ui.bindingPhone;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.bririnor.njread.ViewIds;

final class PhoneTextWatcher implements TextWatcher {
    final BindingPhoneFragment fragment;

    PhoneTextWatcher(BindingPhoneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        View clearPhone = fragment.findCachedView(ViewIds.clear_phone);
        // The view comes from the fragment's cache on each edit and may be absent, in which case
        // the edit changes nothing.
        if (clearPhone != null) {
            // GONE rather than INVISIBLE, so an empty field keeps no space for the button.
            clearPhone.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
        }
    }
}
