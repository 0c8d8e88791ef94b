/*
 * Animation listener for an ExpandableTextView. At start it applies the view's animAlphaStart
 * alpha to contentView. At end it clears the animation, resets the animating flag and notifies any
 * registered expand-state listener.
 */
package com.bririnor.njread.widget;

import android.view.animation.Animation;

class ExpandAnimationListener implements Animation.AnimationListener {

    final ExpandableTextView textView;

    ExpandAnimationListener(ExpandableTextView textView) {
        this.textView = textView;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        ExpandableTextView.applyAlphaAnimation(textView.contentView, textView.animAlphaStart);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        textView.clearAnimation();
        textView.animating = false;

        if (textView.onExpandStateChangeListener != null) {
            // Passes the negation of collapsed, so the callback receives true when the view is
            // expanded.
            textView.onExpandStateChangeListener.onExpandStateChanged(textView.contentView, !textView.collapsed);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
