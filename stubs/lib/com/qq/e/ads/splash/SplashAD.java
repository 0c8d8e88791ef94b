// Stand-in for the Tencent GDT ads SDK (com.qq.e.*): the splash ad.
// There is no ad service in this build, so the splash always ends with "no ad": onNoAD is posted
// to the main thread (never delivered inside the constructor), as the SDK reports a failed fetch.
package com.qq.e.ads.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;

public final class SplashAD {

    /** Error code the SDK uses when no ad matches the request (no fill). */
    static final int NO_AD_CODE = 5004;

    public SplashAD(Activity activity, ViewGroup adContainer, View skipContainer, String appId,
                    String posId, final SplashADListener listener, int fetchDelay) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onNoAD(new AdError(NO_AD_CODE, "no ad: this build has no ad service"));
            }
        });
    }
}
