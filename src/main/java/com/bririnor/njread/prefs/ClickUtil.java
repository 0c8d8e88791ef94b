/*
 * Throttles view clicks. setDebouncedClickListener subscribes to the view's click stream through
 * RxBinding and lets through only the first click in each one-second window. Those clicks reach
 * the listener through DebounceClickObserver.
 */
package com.bririnor.njread.prefs;

import android.view.View;

import java.util.concurrent.TimeUnit;

import com.jakewharton.rxbinding2.view.RxView;

public final class ClickUtil {

    private ClickUtil() {
    }

    public static final ClickUtil instance;

    static {
        ClickUtil clickUtil = new ClickUtil();
        instance = clickUtil;
    }

    public static final void setDebouncedClickListener(View target,
                                                       View.OnClickListener listener) {
        // throttleFirst passes a click, then drops further clicks for one second. For example,
        // taps at 0 ms, 300 ms and 1200 ms reach the listener at 0 and 1200 ms.
        RxView.clicks(target).throttleFirst(1L, TimeUnit.SECONDS).subscribe(new DebounceClickObserver(listener, target));
    }
}
