/*
 * A shared, stateless denial handler. It shows a toast saying the reader needs local file
 * permission and does not look at which permissions were denied.
 */
package com.bririnor.njread.adapter;

import com.bririnor.njread.dialog.ToastKt;
import com.yanzhenjie.permission.Action;

import java.util.List;

final class StorageDeniedCallback<T> implements Action<List<String>> {
    public static final StorageDeniedCallback instance = new StorageDeniedCallback<>();

    @Override
    public final void onAction(List<String> it) {
        ToastKt.showToast$default("使用阅读器需要本地文件管理权限", null, 0, 3, null);
    }
}
