/*
 * Item decoration that spaces every row after the first 20dp below its predecessor. Inside that
 * gap it draws a 1dp line-colored divider, 8dp above the row's top edge, spanning the list's
 * padded width.
 */
package com.bririnor.njread.ui.decoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bririnor.njread.NovelReaderApp;
import com.bririnor.njread.R;
import com.bririnor.njread.prefs.DensityUtil;

/**
 * 分割线 Item Decoration
 */

public final class DividerDecoration extends RecyclerView.ItemDecoration {

    private final int dividerHeight;
    private Paint dividerPaint;

    public DividerDecoration() {
        // Divider thickness in pixels, fixed at construction from the 1dp conversion.
        dividerHeight = DensityUtil.dp2px(1.0F);
        dividerPaint = new Paint();
        Paint paint = this.dividerPaint;
        if (paint != null) {
            paint.setAntiAlias(true);
        }

        paint = this.dividerPaint;
        if (paint != null) {
            // The color is resolved from the application instance, so the decoration needs no
            // context argument.
            paint.setColor(ContextCompat.getColor(
                NovelReaderApp.Companion.getInstance(),
                R.color.line));
        }

    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        // Position 0 gets no top offset; a view with no adapter position (-1) is not 0 and still
        // gets the 20dp gap.
        if (position != 0) {
            outRect.set(0, DensityUtil.dp2px(20.0F), 0, 0);
        }

    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        int childCount = parent.getChildCount();

        for (int i = 0; i < childCount; ++i) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            int extraSpace = DensityUtil.dp2px(8.0F);
            if (position != 0) {
                float left = 0.0F + (float) parent.getPaddingLeft();
                // Example where dp2px gives 2px per dp: dividerHeight is 2 and extraSpace is 16. A
                // child with top 100 then gets a divider from y 82 to 84, inside its 40px gap.
                float top = (float) child.getTop() - (float) this.dividerHeight + 0.0F - (float) extraSpace;
                float right = (float) parent.getWidth() - (float) parent.getPaddingRight() + 0.0F;
                float bottom = (float) child.getTop() + 0.0F - (float) extraSpace;
                Paint paint = this.dividerPaint;
                if (paint != null) {
                    c.drawRect(left, top, right, bottom, paint);
                }
            }
        }

    }
}
