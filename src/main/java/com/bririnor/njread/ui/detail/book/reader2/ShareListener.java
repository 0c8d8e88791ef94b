/*
 * Reports share outcomes with a toast for a cancelled, failed or successful share. A failure also
 * logs the error message, or null when there is none. The start of a share is ignored.
 */
package com.bririnor.njread.ui.detail.book.reader2;

import android.util.Log;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.bririnor.njread.dialog.ToastKt;

public final class ShareListener implements UMShareListener {
    ShareListener() {
    }

    @Override
    public void onCancel(SHARE_MEDIA shareMedia) {
        ToastKt.showToast$default("取消分享", null, 0, 3, null);
    }

    @Override
    public void onError(SHARE_MEDIA shareMedia, Throwable throwable) {
        ToastKt.showToast$default("分享失败", null, 0, 3, null);
        Log.i("微信", String.valueOf(throwable != null ? throwable.getMessage() : null));
    }

    @Override
    public void onResult(SHARE_MEDIA shareMedia) {
        ToastKt.showToast$default("分享成功", null, 0, 3, null);
    }

    @Override
    public void onStart(SHARE_MEDIA shareMedia) {
    }
}
