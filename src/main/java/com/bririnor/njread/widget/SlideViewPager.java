/*
 * ViewPager whose swiping can be switched off. While canScroll is false, touch interception and
 * touch handling both return false without reaching ViewPager, so swipes are neither taken nor
 * consumed.
 */
package com.bririnor.njread.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public final class SlideViewPager extends ViewPager {

    /**
     * Starts true, so the pager swipes normally until setCanScroll(false) is called.
     */
    private boolean canScroll = true;

    public final boolean getCanScroll() {
        return canScroll;
    }

    public final void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    public SlideViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SlideViewPager(Context context) {
        super(context);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return (canScroll && super.onInterceptTouchEvent(ev));
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return (canScroll && super.onTouchEvent(ev));
    }

}
