/*
 * Listener for native express ads that keeps an ad refresh cycle running on the fragment's
 * handler. Loaded views are added to the fragment's ad list and the refresh task is posted at
 * once. A successful render shows the view and schedules the next refresh after the fragment's
 * refresh interval. Failures and closed ads fall back to the default banner and retry, either at
 * once or after the interval.
 */
package com.bririnor.njread.ui.detail.book.reader2;

import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.util.AdError;
import com.bririnor.njread.ViewIds;

import java.util.List;

public final class FeedAdListener implements NativeExpressAD.NativeExpressADListener {

    final ReadFragment fragment;

    FeedAdListener(ReadFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onADLoaded(@Nullable List<NativeExpressADView> list) {
        // Logs the number of ads, or null when the SDK passes no list.
        Log.i("NativeExpressAD_num", String.valueOf(list != null ? list.size() : null));
        if (list != null && !list.isEmpty()) {
            ReadFragment.getAdViews(fragment).addAll(list);
            ReadFragment.getHandler(fragment).post(ReadFragment.getAdRefreshTask(fragment));
        } else if (ReadFragment.getAdViews(fragment).isEmpty()) {
            ReadFragment.getHandler(fragment).postDelayed(ReadFragment.getAdRefreshTask(fragment), 1000);
        }
    }

    @Override
    public void onNoAD(@Nullable AdError adError) {
        Log.e("NativeExpressAD", "code:" + (adError != null ? adError.getErrorCode() : null) + '_' + (adError != null ? adError.getErrorMsg() : null));
        // With no ad, the default banner fills the slot and the refresh task runs at once.
        ReadFragment.showDefaultBannerOf(fragment);
        ReadFragment.getHandler(fragment).post(ReadFragment.getAdRefreshTask(fragment));
    }

    @Override
    public void onADClosed(@Nullable NativeExpressADView nativeExpressADView) {
        ReadFragment.showDefaultBannerOf(fragment);
        // A closed ad waits the full refresh interval before the next request, unlike the
        // immediate retry after a failure.
        ReadFragment.getHandler(fragment).postDelayed(ReadFragment.getAdRefreshTask(fragment), ReadFragment.getAdRefreshInterval(fragment));
    }

    @Override
    public void onRenderSuccess(@Nullable NativeExpressADView nativeView) {
        if (nativeView != null) {
            AdData boundData = nativeView.getBoundData();
            Log.i("NativeExpressAD", String.valueOf(boundData != null ? boundData.toString() : null));
            ReadFragment.setAdShownOf(fragment, false);
            // The ad container is made visible before the rendered view is placed into it.
            FrameLayout layout = (FrameLayout) fragment.findCachedView(ViewIds.ad_layout);
            if (layout != null) {
                layout.setVisibility(View.VISIBLE);
            }
            ReadFragment.showAdViewOf(fragment, nativeView);
            ReadFragment.getHandler(fragment).postDelayed(ReadFragment.getAdRefreshTask(fragment), ReadFragment.getAdRefreshInterval(fragment));
        }
    }

    @Override
    public void onRenderFail(@Nullable NativeExpressADView nativeExpressADView) {
        ReadFragment.showDefaultBannerOf(fragment);
        ReadFragment.getHandler(fragment).post(ReadFragment.getAdRefreshTask(fragment));
    }

    @Override
    public void onADOpenOverlay(@Nullable NativeExpressADView nativeExpressADView) {
    }

    @Override
    public void onADCloseOverlay(@Nullable NativeExpressADView nativeExpressADView) {
    }

    @Override
    public void onADExposure(@Nullable NativeExpressADView nativeExpressADView) {
    }

    @Override
    public void onADClicked(@Nullable NativeExpressADView nativeExpressADView) {
    }

    @Override
    public void onADLeftApplication(@Nullable NativeExpressADView nativeExpressADView) {
    }
}
