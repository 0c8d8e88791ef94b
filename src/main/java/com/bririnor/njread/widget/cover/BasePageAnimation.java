package com.bririnor.njread.widget.cover;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.Scroller;

/**
 * 翻页动画基类：保存视图尺寸、当前页与下一页的位图、手指按下与移动的位置和滚动器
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

    public BasePageAnimation(int viewWidth, int viewHeight, View view, PageTurn.Listener listener) {
        this.viewWidth = viewWidth;
        this.viewHeight = viewHeight;
        this.view = view;
        this.scroller = new Scroller(view.getContext(), new LinearInterpolator());
        this.currentBitmap = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.RGB_565);
        this.nextBitmap = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.RGB_565);
    }

    public abstract void drawPage(Canvas canvas);

    public abstract void drawFullPage(Canvas canvas);

    public void startAnimation() {
        view.postInvalidate();
    }

    public int getViewWidth() {
        return viewWidth;
    }

    public int getViewHeight() {
        return viewHeight;
    }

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
