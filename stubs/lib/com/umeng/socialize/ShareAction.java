// Stand-in for the Umeng SDK (com.umeng.*): the share request builder.
// WeChat is not installed in this build's environment, so share() answers as the SDK does then:
// the callback's onError is called on the main thread with a Throwable saying so.
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {

    /** Error code the SDK reports when the target app is not installed. */
    static final int NOT_INSTALLED_CODE = 2008;

    private final Activity activity;
    private SHARE_MEDIA platform;
    private UMWeb media;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb media) {
        this.media = media;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public void share() {
        final UMShareListener listener = callback;
        final SHARE_MEDIA target = platform;
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError(target, new Throwable("错误码：" + NOT_INSTALLED_CODE
                        + " 错误信息：没有安装应用 (WeChat is not installed)"));
            }
        });
    }
}
