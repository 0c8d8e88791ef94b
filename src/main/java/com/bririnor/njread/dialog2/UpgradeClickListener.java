/*
 * Click handler for the upgrade button: it requests the storage permission group through the
 * dialog's activity, then starts the download through PermissionGrantedCallback or shows a toast
 * through PermissionDeniedCallback.
 */
package com.bririnor.njread.dialog2;

import android.view.View;

import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;

final class UpgradeClickListener implements View.OnClickListener {

    final UpgradeDialog dialog;

    UpgradeClickListener(UpgradeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        AndPermission.with(dialog.getActivity()).runtime().permission(new String[][]{Permission.Group.STORAGE}).onGranted(new PermissionGrantedCallback(this)).onDenied(PermissionDeniedCallback.INSTANCE).start();
    }

}
