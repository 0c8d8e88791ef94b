/*
 * Shows the loader's current page and turns touch input into page turns. A drag past the touch
 * slop along the active axis starts a turn: the old and new pages are painted into the animation's
 * bitmaps and the loader is moved. The animation then follows the finger and, on release, either
 * finishes or is cancelled, and a cancel moves the loader back. Taps turn the page without
 * dragging or open the menu, and onDraw hands drawing to the animation only while it is in use.
 */
package com.bririnor.njread.widget.reader.page;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.bririnor.njread.bean.CollBookBean;
import com.bririnor.njread.widget.cover.BasePageAnimation;
import com.bririnor.njread.widget.cover.CoverPageAnimation;
import com.bririnor.njread.widget.cover.PageTurn;
import com.bririnor.njread.widget.cover.ScrollPageAnimation;
import com.bririnor.njread.widget.cover.SimulationPageAnimation;
import com.bririnor.njread.widget.setting.ReadSettingManager;

/**
 * 阅读页面：绘制当前页；点左侧三分之一翻上一页，右侧三分之一翻下一页，中间呼出菜单。
 * 拖动时按设置的翻页方式（仿真、平移左右拖，滚动上下拖）跟着手指翻页，松手时拖回落点另一侧则取消。
 */
public class PageView extends View {
    private PageViewCallback touchListener;
    private PageLoader pageLoader;
    /**
     * Set on ACTION_DOWN when the callback refuses touches; it makes the view ignore the rest of
     * that gesture.
     */
    private boolean touchConsumed;
    private final int touchSlop;
    private float downX;
    private float downY;
    /**
     * Becomes true once the finger is more than the slop from the down point in any direction; a
     * turn can only start before that.
     */
    private boolean moved;
    /**
     * True while a started turn follows the finger; cleared on release and on each new down.
     */
    private boolean turning;
    private BasePageAnimation animation;
    /**
     * The mode the current animation was built for, used to tell when it must be rebuilt.
     */
    private PageMode animationMode;

    public PageView(Context context) {
        this(context, null);
    }

    public PageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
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
        // While the finger drags a turn or the animation's scroll is still running, the
        // animation's bitmaps are shown instead of a freshly drawn page.
        if (animation != null && (turning || animation.isRunning())) {
            animation.drawPage(canvas);
        } else if (pageLoader != null) {
            pageLoader.draw(canvas);
        }
    }

    @Override
    public void computeScroll() {
        if (animation != null) {
            animation.computeScroll();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (pageLoader == null || touchListener == null) {
            return super.onTouchEvent(event);
        }
        float x = event.getX();
        float y = event.getY();
        // 滚动方式沿竖直方向拖动翻页，其余沿水平方向
        float along = ReadSettingManager.getInstance().getPageMode() == PageMode.SCROLL ? y - downY : x - downX;
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            touchConsumed = !touchListener.allowTouch();
            downX = x;
            downY = y;
            moved = false;
            turning = false;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE && !touchConsumed) {
            if (!moved && Math.abs(along) > touchSlop) {
                // Dragging left (or up in scroll mode) turns forward. If startTurn fails, turning
                // stays false, and later moves do not retry because moved is set in the same
                // event.
                turning = startTurn(along < 0);
            }
            // Checked after the turn test, so a drag mostly across the turning axis can set moved
            // first and then never start a turn.
            moved = moved || Math.hypot(x - downX, y - downY) > touchSlop;
            if (turning) {
                animation.setMove(x, y);
                invalidate();
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP && !touchConsumed) {
            if (turning) {
                turning = false;
                animation.setMove(x, y);
                boolean next = animation.getDirection() == PageTurn.Direction.NEXT;
                // The turn is cancelled when the finger ends on the other side of the down point:
                // for example, a forward turn started at x 500 and released at x 520 has along 20
                // > 0.
                finishTurn(next ? along > 0 : along < 0);
            } else if (moved) {
                // A drag that never became a turn is consumed without a tap or a click.
                return true;
            } else if (x < getWidth() / 3.0F) {
                if (startTurn(false)) {
                    finishTurn(false);
                }
            } else if (x > getWidth() * 2 / 3.0F) {
                if (startTurn(true)) {
                    finishTurn(false);
                }
            } else {
                touchListener.onMenuShow();
            }
            performClick();
        }
        return true;
    }

    /**
     * 把当前页画进动画的当前页位图，翻页后把新的一页画进下一页位图；翻不动时返回 false
     */
    private boolean startTurn(boolean next) {
        PageMode mode = ReadSettingManager.getInstance().getPageMode();
        // The animation is rebuilt when the page mode or view size no longer matches, since it was
        // built for a given mode, width and height.
        if (animation == null || animationMode != mode || animation.getViewWidth() != getWidth() || animation.getViewHeight() != getHeight()) {
            animation = mode == PageMode.SLIDE ? new CoverPageAnimation(getWidth(), getHeight(), this, null)
                    : mode == PageMode.SCROLL ? new ScrollPageAnimation(getWidth(), getHeight(), this, null)
                    : new SimulationPageAnimation(getWidth(), getHeight(), this, null);
            animationMode = mode;
        }
        // The current page must be captured before the loader moves; afterwards draw would paint
        // the new page.
        pageLoader.draw(new Canvas(animation.getCurrentBitmap()));
        // When the loader cannot move (book end or first page) nothing else changes, and the
        // captured bitmap simply goes unused.
        if (!(next ? pageLoader.next() : pageLoader.prev())) {
            return false;
        }
        // For a backward turn this second bitmap holds the previous page, which the animations
        // draw as the page coming in.
        pageLoader.draw(new Canvas(animation.getNextBitmap()));
        animation.setDown(downX, downY);
        animation.setDirection(next ? PageTurn.Direction.NEXT : PageTurn.Direction.PRE);
        return true;
    }

    /**
     * 松手：取消时翻回原来的一页；动画从手指处滑到终点
     */
    private void finishTurn(boolean cancel) {
        boolean next = animation.getDirection() == PageTurn.Direction.NEXT;
        // The animations read this flag as a return to the start; here it carries whether the turn
        // is cancelled.
        animation.setNextPage(cancel);
        // On cancel the loader is moved back so its position matches the page the animation
        // returns to; the callback hears only about completed turns.
        if (cancel) {
            if (next) {
                pageLoader.prev();
            } else {
                pageLoader.next();
            }
        } else if (next) {
            touchListener.onNextPage();
        } else {
            touchListener.onPrevPage();
        }
        animation.startAnimation();
        invalidate();
    }

    public interface PageViewCallback {
        boolean allowTouch();

        void onNextPage();

        void onPrevPage();

        void onMenuShow();

        void cancel();
    }
}
