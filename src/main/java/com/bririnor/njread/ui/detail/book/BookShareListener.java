/*
 * Reports the outcome of a Umeng share with a toast for each of cancel, failure and success. A
 * failure also logs the error message, and the start callback does nothing.
 */
package com.bririnor.njread.ui.detail.book;

import android.util.Log;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.bririnor.njread.dialog.ToastKt;

public final class BookShareListener implements UMShareListener {

    BookShareListener() {
    }

    @Override
    public void onCancel(SHARE_MEDIA media) {
        ToastKt.showToast$default("取消分享", null, 0, 3, null);
    }

    @Override
    public void onError(SHARE_MEDIA media, Throwable error) {
        ToastKt.showToast$default("分享失败", null, 0, 3, null);
        // A null error logs the text "null" after the failure toast.
        if (error != null) {
            // String.valueOf turns a null message into the text "null" instead of failing.
            Log.i("微信", String.valueOf(error.getMessage()));
        } else {
            Log.i("微信", "null");
        }
    }

    @Override
    public void onResult(SHARE_MEDIA media) {
        ToastKt.showToast$default("分享成功", null, 0, 3, null);
    }

    @Override
    public void onStart(SHARE_MEDIA media) {
    }
}
