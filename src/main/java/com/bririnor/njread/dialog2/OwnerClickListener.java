/*
 * Dismisses the owning ShareDialog through DialogUtils.dismissSafely when the bound view is
 * clicked.
 */
package com.bririnor.njread.dialog2;

import android.view.View;

import com.bririnor.njread.dialog.DialogUtils;

final class OwnerClickListener
        implements View.OnClickListener {
    OwnerClickListener(ShareDialog shareDialog) {
        owner = shareDialog;
    }

    @Override
    public final void onClick(View it) {
        DialogUtils.dismissSafely(owner);
    }

    final ShareDialog owner;
}
