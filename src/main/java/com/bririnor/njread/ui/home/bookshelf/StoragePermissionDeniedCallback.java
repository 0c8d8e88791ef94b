/*
 * Permission-library action that ignores the list it receives and shows a fixed toast saying the
 * reader needs local file access.
 */
package com.bririnor.njread.ui.home.bookshelf;

import com.bririnor.njread.dialog.ToastKt;
import com.yanzhenjie.permission.Action;

import java.util.List;

final class StoragePermissionDeniedCallback<T> implements Action<List<String>> {

    public static final StoragePermissionDeniedCallback INSTANCE = new StoragePermissionDeniedCallback<>();

    @Override
    public final void onAction(List<String> it) {
        ToastKt.showToast$default("使用阅读器需要本地文件管理权限", null, 0, 3, null);
    }

}
