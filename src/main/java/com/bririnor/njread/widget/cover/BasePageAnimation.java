/*
 * Holds the shared state for page-turn animations. That state is two RGB_565 bitmaps sized to the
 * view, the finger's down and move positions, a direction and a Scroller with a linear
 * interpolator. A subclass draws in drawPage. Touch handling calls setDown, then setMove for each
 * move, and sets the direction and cancel flag. While the scroller runs, computeScroll feeds its
 * position back through setMove and keeps requesting redraws until it finishes.
 */
package com.bririnor.njread.widget.cover;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.Scroller;

/**
 * 翻页动画基类：保存视图尺寸、当前页与下一页的位图、手指按下与移动的位置和滚动器。
 * 向前翻（PRE）时“下一页”位图放的是上一页；isNextPage 为 true 表示这次翻页取消，停在当前页。
 */
public abstract class BasePageAnimation {
    private final int viewWidth;
    private final int viewHeight;
    private final View view;
    private final Scroller scroller;
    private final Bitmap currentBitmap;
    private final Bitmap nextBitmap;
    private PageTurn.Direction direction = PageTurn.Direction.NONE;
    private boolean nextPage;
    private float downX;
    private float moveX;
    private float downY;
    private float moveY;

    public BasePageAnimation(int viewWidth, int viewHeight, View view, PageTurn.Listener listener) {
        this.viewWidth = viewWidth;
        this.viewHeight = viewHeight;
        this.view = view;
        this.scroller = new Scroller(view.getContext(), new LinearInterpolator());
        // RGB_565 takes two bytes per pixel, so each bitmap uses viewWidth * viewHeight * 2 bytes;
        // 1080 x 1920 gives 4,147,200 bytes.
        this.currentBitmap = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.RGB_565);
        this.nextBitmap = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.RGB_565);
    }

    public abstract void drawPage(Canvas canvas);

    public void drawFullPage(Canvas canvas) {
        // When the turn is cancelled the current page is shown; otherwise the other bitmap,
        // holding the page being turned to, fills the view.
        canvas.drawBitmap(isNextPage() ? currentBitmap : nextBitmap, 0.0F, 0.0F, null);
    }

    /**
     * 手指落下：记下位置，翻页方向和是否取消由调用者随后设置
     */
    public void setDown(float x, float y) {
        // Stops any running scroll first, so isRunning turns false and computeScroll no longer
        // moves the finger position.
        scroller.forceFinished(true);
        // The move point starts equal to the down point, so the drag distance is zero until
        // setMove is called.
        downX = moveX = x;
        downY = moveY = y;
    }

    public void setMove(float x, float y) {
        moveX = x;
        moveY = y;
    }

    public void setDirection(PageTurn.Direction direction) {
        this.direction = direction;
    }

    public void setNextPage(boolean nextPage) {
        this.nextPage = nextPage;
    }

    /**
     * 动画进行中时让手指位置跟随滚动器并重绘
     */
    public void computeScroll() {
        // computeScrollOffset returns false once the scroll is done, which ends the redraw loop.
        if (scroller.computeScrollOffset()) {
            setMove(scroller.getCurrX(), scroller.getCurrY());
            // postInvalidate may be called from any thread and schedules a redraw of the view.
            view.postInvalidate();
        }
    }

    public boolean isRunning() {
        // True from a scroller start until it reaches its end or setDown forces it to stop.
        return !scroller.isFinished();
    }

    public void startAnimation() {
        view.postInvalidate();
    }

    public int getViewWidth() {
        return viewWidth;
    }

    public int getViewHeight() {
        return viewHeight;
    }

    /**
     * Equals the view width in this base class.
     */
    public int getPageWidth() {
        return viewWidth;
    }

    public boolean isNextPage() {
        return nextPage;
    }

    public PageTurn.Direction getDirection() {
        return direction;
    }

    public float getDownX() {
        return downX;
    }

    public void setDownX(float downX) {
        this.downX = downX;
    }

    public float getMoveX() {
        return moveX;
    }

    public float getDownY() {
        return downY;
    }

    public float getMoveY() {
        return moveY;
    }

    public Bitmap getCurrentBitmap() {
        return currentBitmap;
    }

    public Bitmap getNextBitmap() {
        return nextBitmap;
    }

    public Scroller getScroller() {
        return scroller;
    }
}
