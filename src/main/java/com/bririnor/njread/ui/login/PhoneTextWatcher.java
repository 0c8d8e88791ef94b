/*
 * Shows the login screen's clear-phone button while the phone field holds text and hides it once
 * the field is empty. Only afterTextChanged does any work.
 */
package com.bririnor.njread.ui.login;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.bririnor.njread.ViewIds;

final class PhoneTextWatcher implements TextWatcher {
    final LoginFragment fragment;

    PhoneTextWatcher(LoginFragment fragment) {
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
        // Looked up from the fragment's cache on every edit; a missing view leaves the edit
        // without effect.
        View clearPhone = fragment.getCachedView(ViewIds.clear_phone);
        if (clearPhone != null) {
            clearPhone.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
        }
    }
}
