// Stand-in for the Tencent GDT ads SDK (com.qq.e.*): the view of one native express ad.
// NativeExpressAD never loads an ad in this build, so no instance is ever handed to the app.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

import com.qq.e.comm.pi.AdData;

public class NativeExpressADView extends FrameLayout {

    private final AdData boundData;

    NativeExpressADView(Context context, AdData boundData) {
        super(context);
        this.boundData = boundData;
    }

    /** Nothing to render: the view holds no ad content. */
    public void render() {
    }

    public void destroy() {
        removeAllViews();
    }

    public AdData getBoundData() {
        return boundData;
    }
}
