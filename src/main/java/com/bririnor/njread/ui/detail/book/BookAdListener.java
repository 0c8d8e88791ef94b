/*
 * Receives the native express ad callbacks for the book detail screen and keeps the fragment's ad
 * view and the ad_layout container in step with them. A loaded ad destroys the fragment's previous
 * ad view, takes its place and is rendered, and a successful render shows the container holding
 * that one ad. An empty load, a no-ad error or a failed render each posts a retry task to the
 * fragment's handler, which calls loadAd again after one second. Closing the ad hides the
 * container.
 */
package com.bririnor.njread.ui.detail.book;

import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;
import com.bririnor.njread.ViewIds;

import java.util.List;

public final class BookAdListener implements NativeExpressAD.NativeExpressADListener {

    BookAdListener(BookDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onADClicked(NativeExpressADView adView)
    {
    }

    @Override
    public void onADCloseOverlay(NativeExpressADView adView)
    {
    }

    @Override
    public void onADClosed(NativeExpressADView adView)
    {
        LinearLayout layout = (LinearLayout)this.fragment.getCachedView(ViewIds.ad_layout);
        if (layout != null)
            layout.setVisibility(View.GONE);
    }

    @Override
    public void onADExposure(NativeExpressADView adView)
    {
    }

    @Override
    public void onADLeftApplication(NativeExpressADView adView)
    {
    }

    @Override
    public void onADLoaded(List<NativeExpressADView> adList)
    {
        // The old ad view is destroyed before the list is checked, so an empty result still
        // releases it even though no new one replaces it.
        NativeExpressADView oldAdView = BookDetailFragment.getNativeExpressADView(this.fragment);
        if (oldAdView != null)
            oldAdView.destroy();
        if (adList != null && !adList.isEmpty())
        {
            BookDetailFragment target = this.fragment;
            NativeExpressADView nativeExpressADView = adList.get(0);
            // The first ad is stored on the fragment and read back from there, so the view being
            // rendered is the same one a later load will destroy.
            BookDetailFragment.setNativeExpressADView(target, nativeExpressADView);
            nativeExpressADView = BookDetailFragment.getNativeExpressADView(this.fragment);
            if (nativeExpressADView != null)
                nativeExpressADView.render();
        }
        else
        {
            Handler handler = BookDetailFragment.getHandler(this.fragment);
            // An empty or null list counts as a failed load and schedules RetryAdLoadTask 1000 ms
            // later.
            handler.postDelayed(new RetryAdLoadTask(this), 1000L);
        }
    }

    @Override
    public void onADOpenOverlay(NativeExpressADView adView)
    {
    }

    @Override
    public void onNoAD(AdError error)
    {
        Handler handler = BookDetailFragment.getHandler(this.fragment);
        handler.postDelayed(new RetryAdErrorTask(this), 1000L);
        // Each missing field prints as null, so a null error logs "code:null_null".
        Log.e("NativeExpressAD", "code:" + (error != null ? error.getErrorCode() : null) + '_' + (error != null ? error.getErrorMsg() : null));
    }

    @Override
    public void onRenderFail(NativeExpressADView adView)
    {
        Handler handler = BookDetailFragment.getHandler(this.fragment);
        handler.postDelayed(new RetryAdRenderTask(this), 1000L);
    }

    @Override
    public void onRenderSuccess(NativeExpressADView adView)
    {
        if (adView != null)
        {
            LinearLayout layout = (LinearLayout)this.fragment.getCachedView(ViewIds.ad_layout);
            if (layout != null)
                layout.setVisibility(View.VISIBLE);

            layout = (LinearLayout)this.fragment.getCachedView(ViewIds.ad_layout);
            // Clearing before adding leaves exactly one ad view in the layout, even after repeated
            // successful renders.
            if (layout != null)
                layout.removeAllViews();

            layout = (LinearLayout)this.fragment.getCachedView(ViewIds.ad_layout);
            if (layout != null)
                layout.addView(adView);

        }
    }

    final BookDetailFragment fragment;
}
