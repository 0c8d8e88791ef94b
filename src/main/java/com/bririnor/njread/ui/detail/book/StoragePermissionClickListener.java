package com.bririnor.njread.ui.detail.book;

import android.content.Context;
import android.view.View;

import com.yanzhenjie.permission.AndPermission;

final class StoragePermissionClickListener implements View.OnClickListener {

    StoragePermissionClickListener(BookDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it)
    {
        Context context = it.getContext();
        // Requests the runtime permission in e.h_2.i. A grant opens the reader from the clicked
        // view's context, and a denial only shows a toast.
        AndPermission.with(this.fragment).runtime().permission(new String[][]{com.yanzhenjie.permission.e.h_2.i}).onGranted(new ReadPermissionGrantedListener(this, context)).onDenied(PermissionDeniedListener.INSTANCE).start();
    }

    final BookDetailFragment fragment;
}
