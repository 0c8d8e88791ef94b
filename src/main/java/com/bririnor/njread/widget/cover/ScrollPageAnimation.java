/*
 * Draws a vertical scroll turn: the current page bitmap is shifted by the clamped finger offset,
 * and the other page bitmap is drawn one view height below it (NEXT) or above it (PRE). On
 * release, a scroll starts from the finger's clamped position and ends either at the resting
 * offset or with the page fully moved out.
 */
package com.bririnor.njread.widget.cover;

import android.graphics.Canvas;
import android.view.View;

/**
 * 滚动动画：页面随手指上下移动，下一页（向前翻时是上一页）紧接在它的下方（上方）。
 */
public final class ScrollPageAnimation extends BasePageAnimation {

    public ScrollPageAnimation(int viewWidth, int viewHeight, View view, PageTurn.Listener listener) {
        super(viewWidth, viewHeight, view, listener);
    }

    /**
     * 当前页离开原位的距离：向后翻在 -高度..0，向前翻在 0..高度
     */
    private float offset() {
        float offset = getMoveY() - getDownY();
        if (getDirection() == PageTurn.Direction.NEXT) {
            // NEXT keeps only upward drags, so dragging back below the down point pins the page at
            // 0.
            return Math.max(-getViewHeight(), Math.min(0, offset));
        }
        return Math.max(0, Math.min(getViewHeight(), offset));
    }

    @Override
    public void drawPage(Canvas canvas) {
        float offset = offset();
        // Example with height 1000: on a NEXT turn with the finger 300 above its down point,
        // offset is -300 and the next page's top is 700.
        float nextTop = getDirection() == PageTurn.Direction.NEXT ? offset + getViewHeight() : offset - getViewHeight();
        canvas.drawBitmap(getCurrentBitmap(), 0, offset, null);
        canvas.drawBitmap(getNextBitmap(), 0, nextTop, null);
    }

    @Override
    public void startAnimation() {
        super.startAnimation();
        float offset = offset();
        // 取消时回到原位，否则整页移出
        float target = isNextPage() ? 0 : getDirection() == PageTurn.Direction.NEXT ? -getViewHeight() : getViewHeight();
        int dy = (int) (target - offset);
        // The start y is the down y plus the clamped offset, and the duration scales with
        // distance: moving 700 of a 1000 height takes 400 * 700 / 1000 = 280.
        getScroller().startScroll(0, (int) (getDownY() + offset), 0, dy, 400 * Math.abs(dy) / getViewHeight());
    }
}
