package com.bririnor.njread.dialog2;

import android.view.View;

final class UpgradeClickListener implements View.OnClickListener {

    final UpgradeDialog dialog;

    UpgradeClickListener(UpgradeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        com.yanzhenjie.permission.b_2.a(dialog.getActivity()).a().a(new String[][]{com.yanzhenjie.permission.e.h_2.i}).a(new PermissionGrantedCallback(this)).b(PermissionDeniedCallback.INSTANCE).start();
    }

}
