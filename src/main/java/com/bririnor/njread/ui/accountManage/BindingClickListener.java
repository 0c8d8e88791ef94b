/*
 * Routes clicks from the two account binding views to the fragment. The phone view starts phone
 * binding, the wechat view starts wechat binding, and a click from any other view does nothing.
 */
package com.bririnor.njread.ui.accountManage;

import android.view.View;

import com.bririnor.njread.ViewIds;

final class BindingClickListener implements View.OnClickListener {
    final AccountManageFragment fragment;

    BindingClickListener(AccountManageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        if (v.getId() == ViewIds.manage_phone_binding) {
            fragment.bindPhone();
        } else if (v.getId() == ViewIds.manage_wechat_binding) {
            fragment.bindWechat();
        }
    }
}
