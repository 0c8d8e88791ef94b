/*
 * Glide request listener that finishes a ShareDialog share once the cover request settles. A ready
 * bitmap is shared as is, and a failure shares with the launcher image; both use the platform
 * captured at construction.
 */
package com.bririnor.njread.dialog2;

import android.graphics.Bitmap;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class ShareImageListener implements RequestListener {

    final SHARE_MEDIA media;

    final ShareDialog dialog;

    ShareImageListener(ShareDialog dialog, SHARE_MEDIA media) {
        this.dialog = dialog;
        this.media = media;
    }

    public boolean onResourceReady(Bitmap bitmap, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
        ShareDialog.share2(dialog, bitmap, media);
        return isFirstResource;
    }

    @Override
    public boolean onLoadFailed(GlideException exception, Object model, Target target, boolean isFirstResource) {
        // Cover failed to load: share with the default launcher image
        ShareDialog.shareBitmap$default(dialog, null, media, 1, null);
        return isFirstResource;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        // The raw interface method casts the resource to Bitmap, which holds only when the request
        // was built to load bitmaps.
        return onResourceReady((Bitmap) resource, model, target, dataSource, isFirstResource);
    }
}
