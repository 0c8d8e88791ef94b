/*
 * Draws a curl-style turn in three steps. The page underneath is drawn whole. The folded page is
 * drawn only outside a large polygon cut at the fold line. The cut-off part is then mirrored
 * across that line and greyed to form the page's back. The moving corner comes from the horizontal
 * drag and the finger's vertical offset, and startAnimation scrolls the finger position so the
 * corner reaches its resting or fully turned spot.
 */
package com.bririnor.njread.widget.cover;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.Region;
import android.view.View;

/**
 * 仿真动画：页角向手指折过去，折起的部分露出下面的一页，背面是折起那页的镜像。
 * 向前翻时折着的是上一页，它的页角从左边折回原位。
 */
public final class SimulationPageAnimation extends BasePageAnimation {
    private final Path hidden = new Path();
    private final Matrix fold = new Matrix();

    public SimulationPageAnimation(int viewWidth, int viewHeight, View view, PageTurn.Listener listener) {
        super(viewWidth, viewHeight, view, listener);
    }

    /**
     * 折起的页角原来的高度：手指落在下半页时折右下角，否则折右上角
     */
    private float cornerY() {
        return getDownY() > getViewHeight() / 2.0F ? getViewHeight() : 0;
    }

    /**
     * 页角现在的横坐标：向后翻从右边跟着手指移到左边（-页宽时整页折过），向前翻从 -页宽移回右边
     */
    private float cornerX() {
        float dragged = getMoveX() - getDownX();
        if (getDirection() == PageTurn.Direction.NEXT) {
            // Example with width 1000: a NEXT drag of -300 puts the corner at 700, and a drag of
            // -2000 or more pins it at -1000.
            return Math.max(-getViewWidth(), Math.min(getViewWidth(), getViewWidth() + dragged));
        }
        // For PRE the corner starts at -width and moves twice as fast as the finger: drags of 0,
        // 500 and 1000 give -1000, 0 and 1000.
        return Math.max(-getViewWidth(), Math.min(getViewWidth(), 2 * dragged - getViewWidth()));
    }

    @Override
    public void drawPage(Canvas canvas) {
        boolean next = getDirection() == PageTurn.Direction.NEXT;
        // 向后翻折的是当前页，下面是下一页；向前翻折的是上一页，下面是当前页
        Bitmap folded = next ? getCurrentBitmap() : getNextBitmap();
        canvas.drawBitmap(next ? getNextBitmap() : getCurrentBitmap(), 0, 0, null);
        float cornerX = getViewWidth();
        float cornerY = cornerY();
        float dx = cornerX() - cornerX;
        float dy = getMoveY() - getDownY();
        float length = (float) Math.hypot(dx, dy);
        // With less than one pixel of corner movement there is no usable fold direction, so the
        // folded page is drawn flat.
        if (length < 1) {
            canvas.drawBitmap(folded, 0, 0, null);
            return;
        }
        // 折线是原页角与现页角连线的中垂线；页角那一侧的页面被折到另一侧
        float midX = cornerX + dx / 2;
        float midY = cornerY + dy / 2;
        float ux = dx / length;
        float uy = dy / length;
        // far is several view sizes long, so the polygon's edges lie well outside the view at any
        // fold angle.
        float far = 4 * (getViewWidth() + getViewHeight());
        // The polygon runs along the fold line and extends from it away from the current corner,
        // covering the side that held the original corner. Clipping with DIFFERENCE then draws the
        // folded page only on the other side.
        hidden.reset();
        hidden.moveTo(midX - uy * far, midY + ux * far);
        hidden.lineTo(midX + uy * far, midY - ux * far);
        hidden.lineTo(midX + uy * far - ux * far, midY - ux * far - uy * far);
        hidden.lineTo(midX - uy * far - ux * far, midY + ux * far - uy * far);
        hidden.close();
        canvas.save();
        canvas.clipPath(hidden, Region.Op.DIFFERENCE);
        canvas.drawBitmap(folded, 0, 0, null);
        canvas.restore();
        // 沿折线的镜像：折过去的背面
        float a = ux * ux - uy * uy;
        float b = 2 * ux * uy;
        // This is the reflection across the fold line (identity minus twice u times u transposed),
        // kept fixed at the midpoint. For example, with u = (-1, 0) and mid x 800 it maps x to
        // 1600 - x.
        fold.setValues(new float[]{-a, -b, midX + a * midX + b * midY, -b, a, midY + b * midX - a * midY, 0, 0, 1});
        canvas.save();
        canvas.concat(fold);
        // These clips are given in the page's own coordinates, so only the part of the page inside
        // the hidden polygon is drawn, landing mirrored on the visible side.
        canvas.clipRect(0, 0, getViewWidth(), getViewHeight());
        canvas.clipPath(hidden);
        canvas.drawBitmap(folded, 0, 0, null);
        // The translucent grey fill is limited by the same clips, so it tints only the back.
        canvas.drawColor(Color.argb(96, 128, 128, 128));
        canvas.restore();
    }

    @Override
    public void startAnimation() {
        super.startAnimation();
        // 取消时手指回到落点；否则页角到达终点（向后翻 -页宽，向前翻页宽），高度回到原处
        float dragged = getMoveX() - getDownX();
        float target = isNextPage() ? 0 : getDirection() == PageTurn.Direction.NEXT ? -2 * getViewWidth() : getViewWidth();
        int dx = (int) (target - dragged);
        int dy = (int) (getDownY() - getMoveY());
        // Example with width 1000, NEXT, dragged -400 and not cancelled: dx = -2000 + 400 = -1600,
        // so cornerX ends at -1000, and the duration is 400 * 1600 / 2000 = 320.
        getScroller().startScroll((int) getMoveX(), (int) getMoveY(), dx, dy, 400 * Math.abs(dx) / (2 * getViewWidth()));
    }
}
