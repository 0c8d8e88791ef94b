package com.bririnor.njread.dialog2;

import java.util.List;

import com.bririnor.njread.dialog.ToastKt;

final class PermissionDeniedCallback<T> implements com.yanzhenjie.permission.a_2<List<String>> {

    public static final PermissionDeniedCallback INSTANCE = new PermissionDeniedCallback<>();

    @Override
    public final void a(List<String> it) {
        ToastKt.showToast("需要文件读写权限，才能下载到本地", null, 0, 3, null);
    }
}
