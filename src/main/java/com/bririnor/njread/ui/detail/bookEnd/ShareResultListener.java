/*
 * Reports the outcome of a social share with a toast each for success, failure and cancellation;
 * failures also log the error message. Starting a share shows nothing.
 */
package com.bririnor.njread.ui.detail.bookEnd;

import android.util.Log;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.bririnor.njread.dialog.ToastKt;

public final class ShareResultListener implements UMShareListener {
    ShareResultListener() {
    }

    @Override
    public void onResult(SHARE_MEDIA platform) {
        ToastKt.showToast$default("分享成功", null, 0, 3, null);  //显示提示
    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
        ToastKt.showToast$default("分享失败", null, 0, 3, null);
        // A null throwable logs the text "null".
        Log.i("微信", String.valueOf(t != null ? t.getMessage() : null));
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
        ToastKt.showToast$default("取消分享", null, 0, 3, null);
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }


}
