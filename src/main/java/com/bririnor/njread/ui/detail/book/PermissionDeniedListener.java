/*
 * Shows a fixed toast whenever a permission request is denied, whatever the denied list holds. The
 * single instance created in the static block serves as the shared denial action.
 */
package com.bririnor.njread.ui.detail.book;

import com.yanzhenjie.permission.Action;
import com.bririnor.njread.dialog.ToastKt;

import java.util.List;

final class PermissionDeniedListener<T> implements Action<List<String>> {
    public static final PermissionDeniedListener INSTANCE;

    PermissionDeniedListener() {
    }

    @Override
    public final void onAction(List<String> it)
    {
        ToastKt.showToast$default("使用阅读器需要本地文件管理权限", null, 0, 3, null);
    }

    static {
        PermissionDeniedListener listener = new PermissionDeniedListener();
        INSTANCE = listener;
    }
}
