package com.bririnor.njread.ui.detail.book;

import android.content.Context;
import android.view.View;

import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;

final class StoragePermissionClickListener implements View.OnClickListener {

    StoragePermissionClickListener(BookDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it)
    {
        Context context = it.getContext();
        // Requests the runtime permission in Permission.Group.STORAGE. A grant opens the reader from the clicked
        // view's context, and a denial only shows a toast.
        AndPermission.with(this.fragment).runtime().permission(new String[][]{Permission.Group.STORAGE}).onGranted(new ReadPermissionGrantedListener(this, context)).onDenied(PermissionDeniedListener.INSTANCE).start();
    }

    final BookDetailFragment fragment;
}
