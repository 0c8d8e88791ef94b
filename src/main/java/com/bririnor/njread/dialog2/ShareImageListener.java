package com.bririnor.njread.dialog2;

import android.graphics.Bitmap;

import com.umeng.socialize.bean.SHARE_MEDIA;

public final class ShareImageListener implements b.b.a.f.g_2 {

    final SHARE_MEDIA media;

    final ShareDialog dialog;

    ShareImageListener(ShareDialog dialog, SHARE_MEDIA media) {
        this.dialog = dialog;
        this.media = media;
    }

    public boolean a(Bitmap bitmap, Object model, b.b.a.f.a.h_2<Bitmap> target, com.bumptech.glide.load.a_2 dataSource, boolean isFirstResource) {
        ShareDialog.share2(dialog, bitmap, media);
        return isFirstResource;
    }

    @Override
    public boolean a(com.bumptech.glide.load.b.B exception, Object model, b.b.a.f.a.h_2 target, boolean isFirstResource) {
        // Cover failed to load: share with the default launcher image
        ShareDialog.shareBitmap$default(dialog, null, media, 1, null);
        return isFirstResource;
    }

    @Override
    public boolean a(Object resource, Object model, b.b.a.f.a.h_2 target, com.bumptech.glide.load.a_2 dataSource, boolean isFirstResource) {
        return a((Bitmap) resource, model, target, dataSource, isFirstResource);
    }
}
