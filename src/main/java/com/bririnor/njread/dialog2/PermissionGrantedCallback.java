/*
 * Grant action for UpgradeClickListener's storage permission request; it ignores the granted list
 * and starts the upgrade download of that listener's dialog.
 */
package com.bririnor.njread.dialog2;

import java.util.List;

import com.yanzhenjie.permission.Action;

final class PermissionGrantedCallback<T> implements Action<List<String>> {

    final UpgradeClickListener holder;

    PermissionGrantedCallback(UpgradeClickListener holder) {
        this.holder = holder;
    }

    @Override
    public final void onAction(List<String> it) {
        UpgradeDialog.startDownload(holder.dialog);
    }
}
