/*
 * Shared denial action for the storage permission request in UpgradeClickListener; it ignores the
 * denied list and only shows a fixed toast.
 */
package com.bririnor.njread.dialog2;

import java.util.List;

import com.bririnor.njread.dialog.ToastKt;
import com.yanzhenjie.permission.Action;

final class PermissionDeniedCallback<T> implements Action<List<String>> {

    public static final PermissionDeniedCallback INSTANCE = new PermissionDeniedCallback<>();

    @Override
    public final void onAction(List<String> it) {
        ToastKt.showToast$default("需要文件读写权限，才能下载到本地", null, 0, 3, null);
    }
}
