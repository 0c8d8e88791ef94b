package com.bririnor.njread.dialog2;

import java.util.List;

final class PermissionGrantedCallback<T> implements com.yanzhenjie.permission.a_2<List<String>> {

    final UpgradeClickListener holder;

    PermissionGrantedCallback(UpgradeClickListener holder) {
        this.holder = holder;
    }

    @Override
    public final void a(List<String> it) {
        UpgradeDialog.startDownload(holder.dialog);
    }
}
