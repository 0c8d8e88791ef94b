package com.bririnor.njread.widget.reader.page;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.bririnor.njread.bean.CollBookBean;

/**
 * 阅读页面：绘制当前页；点左侧三分之一翻上一页，右侧三分之一翻下一页，中间呼出菜单
 */
public class PageView extends View {
    private PageViewCallback touchListener;
    private PageLoader pageLoader;
    private boolean touchConsumed;

    public PageView(Context context) {
        this(context, null);
    }

    public PageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTouchListener(PageViewCallback touchListener) {
        this.touchListener = touchListener;
    }

    public PageLoader createLoader(CollBookBean collBook) {
        pageLoader = new LocalPageLoader(this, collBook);
        return pageLoader;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (pageLoader != null) {
            pageLoader.onSizeChanged();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (pageLoader != null) {
            pageLoader.draw(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (pageLoader == null || touchListener == null) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            touchConsumed = !touchListener.interceptBack();
        } else if (event.getAction() == MotionEvent.ACTION_UP && !touchConsumed) {
            float x = event.getX();
            if (x < getWidth() / 3.0F) {
                if (pageLoader.prev()) {
                    touchListener.onPrevPage();
                }
            } else if (x > getWidth() * 2 / 3.0F) {
                if (pageLoader.next()) {
                    touchListener.onNextPage();
                }
            } else {
                touchListener.onMenuShow();
            }
            performClick();
        }
        return true;
    }

    public interface PageViewCallback {
        boolean interceptBack();

        void onNextPage();

        void onPrevPage();

        void onMenuShow();

        void cancel();
    }
}
