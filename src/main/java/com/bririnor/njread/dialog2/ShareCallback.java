/*
 * Share result handler that ShareDialog passes to ShareAction. Each of the four events goes to the
 * listener the dialog was built with, if any; only onResult also dismisses the dialog, so cancel,
 * error and start leave it open.
 */
package com.bririnor.njread.dialog2;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.bririnor.njread.dialog.DialogUtils;

public final class ShareCallback implements UMShareListener {

    final ShareDialog dialog;

    ShareCallback(ShareDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        // The listener is read on each event through ShareDialog.getListener and may be null, in
        // which case the event is dropped.
        UMShareListener listener = ShareDialog.getListener(dialog);
        if (listener != null) {
            listener.onCancel(share_media);
        }
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        UMShareListener listener = ShareDialog.getListener(dialog);
        if (listener != null) {
            listener.onError(share_media, throwable);
        }
    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        UMShareListener listener = ShareDialog.getListener(dialog);
        if (listener != null) {
            listener.onResult(share_media);
        }
        DialogUtils.dismissSafely(dialog);
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {
        UMShareListener listener = ShareDialog.getListener(dialog);
        if (listener != null) {
            listener.onStart(share_media);
        }
    }
}
