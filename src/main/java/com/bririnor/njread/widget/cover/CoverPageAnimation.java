/*
 * Draws a cover-style page turn for a drag. drawPage splits the view between the current and next
 * bitmaps at an edge computed from the touch start x and the current x. startAnimation scrolls the
 * rest of the way, and drawFullPage shows one bitmap whole. The four rects start as the full view,
 * and each frame moves one edge of each.
 */
package com.bririnor.njread.widget.cover;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

/**
 * 覆盖动画辅助类。
 */
final public class CoverPageAnimation extends BasePageAnimation {
    private Rect leftBitmapRect;

    private Rect rightBitmapRect;

    private Rect leftShadowRect;

    private Rect rightShadowRect;


    public CoverPageAnimation(int viewWidth, int viewHeight, View view, PageTurn.Listener listener) {
        super(viewWidth, viewHeight, view, listener);
        this.leftBitmapRect = new Rect(0, 0, getViewWidth(), getViewHeight());
        this.rightBitmapRect = new Rect(0, 0, getViewWidth(), getViewHeight());
        this.leftShadowRect = new Rect(0, 0, getViewWidth(), getViewHeight());
        this.rightShadowRect = new Rect(0, 0, getViewWidth(), getViewHeight());
    }

    @Override
    public void drawPage(Canvas canvas) {
        final PageTurn.Direction type = this.getDirection();
        switch (type) {
            case NEXT: {
                // Visible width of the current page, capped at one page. Example: page 1080, downX
                // 900, moveX 600 gives 1080 - 900 + 600 = 780.
                int width = (int) (this.getPageWidth() - this.getDownX() + this.getMoveX());
                if (width > this.getPageWidth()) {
                    width = this.getPageWidth();
                }
                /// 初始化
                this.leftBitmapRect.left = getPageWidth() - width;

                this.rightBitmapRect.right = width;
                this.leftShadowRect.right = getPageWidth() - width;
                this.rightShadowRect.left = width;
                // 绘制
                canvas.drawBitmap(this.getNextBitmap(), this.leftShadowRect, this.rightShadowRect, null);
                canvas.drawBitmap(this.getCurrentBitmap(), this.leftBitmapRect, this.rightBitmapRect, null);
            }
            break;

            default:
                // Drag distance to the right. Dragging left of the start clamps it to 0 and moves
                // the anchor, so later drags count from the new point.
                int width = (int) (this.getMoveX() - this.getDownX());
                if (width < 0) {
                    width = 0;
                    /// 重新设置getDownX的定点位置。
                    this.setDownX(this.getMoveX());
                }
                /// 初始化位置
                this.leftBitmapRect.left = getPageWidth() - width;

                this.rightBitmapRect.right = width;
                this.leftShadowRect.right = getPageWidth() - width;
                this.rightShadowRect.left = width;

                // 绘制
                canvas.drawBitmap(this.getCurrentBitmap(), this.leftShadowRect, this.rightShadowRect, null);
                canvas.drawBitmap(this.getNextBitmap(), this.leftBitmapRect, this.rightBitmapRect, null);
                break;
        }
    }


    @Override
    public void drawFullPage(Canvas canvas) {
        // One bitmap at the origin: the current bitmap when isNextPage is true, otherwise the next
        // one.
        canvas.drawBitmap(isNextPage() ? this.getCurrentBitmap() : this.getNextBitmap(), 0.0F, 0.0F, null);
    }

    @Override
    public void startAnimation() {
        super.startAnimation();
        int dx = 0;
        PageTurn.Direction type = this.getDirection();
        switch (type) {
            case NEXT:
                // From moveX 600 with downX 900 on a 1080 page, isNextPage gives +300, which ends
                // at downX where drawPage's width is a full page. Otherwise dx is −780, which ends
                // where the width is 0.
                if (isNextPage()) {
                    dx = (int) (this.getPageWidth() - this.getDownX() + this.getMoveX());
                    if (dx > this.getPageWidth()) {
                        dx = this.getPageWidth();
                    }
                    dx = this.getPageWidth() - dx;
                } else {
                    dx = -(int) (this.getPageWidth() - this.getDownX() + this.getMoveX());
                }
                break;

            default:
                // Ends at downX, where the width is 0, when isNextPage is true; otherwise ends one
                // page right of downX, where the width is a full page.
                if (isNextPage()) {
                    dx = -(int) (Math.abs(this.getMoveX() - this.getDownX()));
                } else {
                    dx = (int) (this.getPageWidth() - (this.getMoveX() - this.getDownX()));
                }
                break;
        }
        // 滑动时长与剩余距离成比例，整页为 400 毫秒
        int duration = 400 * Math.abs(dx) / this.getPageWidth();
        this.getScroller().startScroll((int) this.getMoveX(), 0, dx, 0, duration);
    }
}
