/*
 * Lays out one TextView vertically, shows three lines of it and toggles to all lines on each tap.
 * A click flips collapsed and remeasures the text at its current width under the new line limit.
 * It then animates the layout height from its current value to that height plus
 * marginBetweenTextAndBottom over 300 ms, raising the text alpha from animAlphaStart to 1. The
 * animating flag is set as each run starts, and clicks return early while it is true.
 */
package com.bririnor.njread.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A text of a few lines that expands to all of them on a tap, and collapses on the next.
 */
public class ExpandableTextView extends LinearLayout implements View.OnClickListener {

    private static final int MAX_COLLAPSED_LINES = 3;

    TextView contentView;
    /**
     * Text alpha at the start of each run; it rises linearly to 1 by the end.
     */
    float animAlphaStart = 0.7f;
    /**
     * Added to the measured text height to get the target height; it stays 0 until assigned.
     */
    int marginBetweenTextAndBottom;
    boolean animating;
    boolean collapsed = true;
    OnExpandStateChangeListener onExpandStateChangeListener;

    public interface OnExpandStateChangeListener {
        void onExpandStateChanged(TextView textView, boolean isExpanded);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        contentView = new TextView(context);
        contentView.setMaxLines(MAX_COLLAPSED_LINES);
        addView(contentView);
        setOnClickListener(this);
        // The space under the text is known only after the first layout.
        post(new ExpandHeightUpdater(this));
    }

    public void setText(CharSequence text) {
        contentView.setText(text);
    }

    public void setOnExpandStateChangeListener(OnExpandStateChangeListener listener) {
        onExpandStateChangeListener = listener;
    }

    /**
     * Sets the alpha at once; nothing is animated here.
     */
    static void applyAlphaAnimation(View view, float alpha) {
        view.setAlpha(alpha);
    }

    @Override
    public void onClick(View view) {
        if (animating) {
            return;
        }
        collapsed = !collapsed;
        // Read before the line limit changes, so the run starts from the height now on screen.
        final int startHeight = getHeight();
        contentView.setMaxLines(collapsed ? MAX_COLLAPSED_LINES : Integer.MAX_VALUE);
        // EXACTLY pins the width to the present one and UNSPECIFIED lets the height be whatever
        // the text needs: all lines when expanded, at most three when collapsed.
        contentView.measure(MeasureSpec.makeMeasureSpec(contentView.getWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        final int endHeight = contentView.getMeasuredHeight() + marginBetweenTextAndBottom;
        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float time, Transformation t) {
                // Example: start 120, end 360, time 0.5 gives 120 + (int)(240 * 0.5) = 240.
                getLayoutParams().height = startHeight + (int) ((endHeight - startHeight) * time);
                // With the default start, alpha is 0.7 at time 0, 0.85 at 0.5 and 1.0 at the end.
                contentView.setAlpha(animAlphaStart + (1 - animAlphaStart) * time);
                requestLayout();
            }
        };
        animation.setDuration(300);
        animation.setAnimationListener(new ExpandAnimationListener(this));
        animating = true;
        // Drops any animation still attached so the new run starts cleanly from startHeight.
        clearAnimation();
        startAnimation(animation);
    }
}
