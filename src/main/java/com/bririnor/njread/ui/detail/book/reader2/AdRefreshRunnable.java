/*
 * Rotates the reader's native express ad. When the fragment's queue of ads is empty it asks the
 * fragment to load a banner ad. Otherwise it picks one queued ad, destroys the ad now shown and
 * renders the pick, then destroys and empties the rest of the queue. Each run ends by logging the
 * current time in seconds.
 */
package com.bririnor.njread.ui.detail.book.reader2;

import android.util.Log;

import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.pi.AdData;

import kotlin.collections.CollectionsKt;

// 定义一个刷新广告的方法
final class AdRefreshRunnable implements Runnable {
    final ReadFragment fragment;

    AdRefreshRunnable(ReadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        if (ReadFragment.getAdViews(this.fragment).isEmpty()) {
            ReadFragment.loadBannerAdOf(this.fragment);
        } else {
            NativeExpressADView adView = ReadFragment.getAdView(this.fragment);
            AdData boundData = adView != null ? adView.getBoundData() : null;
            // Defaults to the first queued ad. The loop below changes it only when an ad is shown
            // and more than one is queued.
            int index = 0;
            if (boundData != null && ReadFragment.getAdViews(this.fragment).size() > 1) {
                int i = 0;
                Iterable collection = ReadFragment.getAdViews(this.fragment);
                for (Object item : collection) {
                    int index2 = i + 1;
                    if (i < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    NativeExpressADView nativeExpressADView = (NativeExpressADView) item;
                    // An ad counts as different when its title or its description differs from the
                    // shown ad's, and the last such ad wins: with [A, B, C] queued and A shown,
                    // index ends at 2.
                    if (!ObjectsEqual.equal(boundData.getTitle(), nativeExpressADView.getBoundData().getTitle()) || !ObjectsEqual.equal(boundData.getDesc(), nativeExpressADView.getBoundData().getDesc())) {
                        index = i;
                    }
                    i = index2;
                }
            }
            NativeExpressADView adView2 = ReadFragment.getAdView(this.fragment);
            // The old ad is destroyed before the pick replaces it in the fragment.
            if (adView2 != null) {
                adView2.destroy();
            }
            ReadFragment f = this.fragment;
            ReadFragment.setAdViewOf(f, (NativeExpressADView) ReadFragment.getAdViews(f).get(index));
            NativeExpressADView adView3 = ReadFragment.getAdView(this.fragment);
            if (adView3 != null) {
                adView3.render();
            }
            for (Object item : ReadFragment.getAdViews(this.fragment)) {
                // Compares by identity so the newly shown ad survives; clearing the list
                // afterwards makes the next run load a fresh banner.
                if (item != adView3) {
                    ((NativeExpressADView) item).destroy();
                }
            }
            ReadFragment.getAdViews(this.fragment).clear();
        }
        StringBuilder builder = new StringBuilder();
        builder.append("time:");
        builder.append(System.currentTimeMillis() / 1000);
        Log.i("NativeExpressAD", builder.toString());
    }

    // Null-safe equality of two values
    private static final class ObjectsEqual {
        static boolean equal(Object first, Object second) {
            return first == null ? second == null : first.equals(second);
        }
    }
}
