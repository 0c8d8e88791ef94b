// Stand-in for the Tencent GDT ads SDK (com.qq.e.*): native express (feed/banner) ads.
// There is no ad service in this build. loadAD stays SILENT on purpose: the app retries right
// away on onNoAD / an empty onADLoaded, so reporting "no ad" would make it request in a loop.
// With no callback the app keeps its default banner / its ad layout as laid out.
package com.qq.e.ads.nativ;

import android.content.Context;

import com.qq.e.comm.util.AdError;

import java.util.List;

public class NativeExpressAD {

    private final NativeExpressADListener listener;

    public NativeExpressAD(Context context, ADSize adSize, String appId, String posId,
                           NativeExpressADListener listener) {
        this.listener = listener;
    }

    /** Requests count ads; nothing is served in this build and no callback follows. */
    public void loadAD(int count) {
    }

    public interface NativeExpressADListener {

        void onADLoaded(List<NativeExpressADView> adViews);

        void onNoAD(AdError error);

        void onRenderFail(NativeExpressADView adView);

        void onRenderSuccess(NativeExpressADView adView);

        void onADExposure(NativeExpressADView adView);

        void onADClicked(NativeExpressADView adView);

        void onADClosed(NativeExpressADView adView);

        void onADLeftApplication(NativeExpressADView adView);

        void onADOpenOverlay(NativeExpressADView adView);

        void onADCloseOverlay(NativeExpressADView adView);
    }
}
