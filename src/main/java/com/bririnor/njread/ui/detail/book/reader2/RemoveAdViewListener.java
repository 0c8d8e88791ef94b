/*
 * Animation listener that removes a given ad view from the fragment's ad container once its
 * animation ends, so the view stays in place for the whole animation.
 */
package com.bririnor.njread.ui.detail.book.reader2;

import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import com.bririnor.njread.ViewIds;

public final class RemoveAdViewListener implements Animation.AnimationListener {

    final ReadFragment fragment;

    final View adView;

    RemoveAdViewListener(ReadFragment fragment, View adView) {
        this.fragment = fragment;
        this.adView = adView;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        FrameLayout layout = (FrameLayout) fragment.findCachedView(ViewIds.ad_layout);
        if (layout != null) {
            // If the container is missing, nothing is removed; removing a view that is not a child
            // has no effect.
            layout.removeView(adView);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
