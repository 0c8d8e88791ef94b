/*
 * Supplies the fast-scroll library with a plain ImageView handle showing a drawable resource and a
 * plain TextView bubble, and aligns the bubble's centre with the handle's. provideHandleView and
 * provideBubbleView create the views and keep them in fields. getBubbleOffset and
 * provideBubbleBehavior read those fields later, so they depend on the provide methods having run
 * first; before that the fields are null. Only the bubble receives a
 * VisibilityAnimationManager-based behaviour.
 */
package com.bririnor.njread.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.futuremind.recyclerviewfastscroll.FastScroller;
import com.bririnor.njread.R;
import com.futuremind.recyclerviewfastscroll.viewprovider.DefaultBubbleBehavior;
import com.futuremind.recyclerviewfastscroll.viewprovider.ScrollerViewProvider;
import com.futuremind.recyclerviewfastscroll.viewprovider.ViewBehavior;
import com.futuremind.recyclerviewfastscroll.viewprovider.VisibilityAnimationManager;

public final class FastScrollerIndicator extends ScrollerViewProvider {

    private TextView bubbleView;
    private ImageView handleView;
    /**
     * Drawable resource id shown by the handle, fixed at construction.
     */
    private final int handleResId;

    public FastScrollerIndicator(int handleResId) {
        this.handleResId = handleResId;
    }

    /**
     * The no-argument form uses the app's bookshelf slider drawable for the handle.
     */
    public FastScrollerIndicator() {
        this(R.drawable.bookshelf_content_slider1);
    }

    @Override
    public TextView provideBubbleTextView() {
        // Returns the view created in provideBubbleView, or null if that has not run yet.
        TextView textView = bubbleView;

        return textView;
    }

    @Override
    public View provideHandleView(ViewGroup parent) {
        handleView = new ImageView(getContext());
        // -2 is WRAP_CONTENT for both dimensions, so the handle takes its drawable's size.
        handleView.setLayoutParams(new ViewGroup.LayoutParams(-2, -2));

        ImageView imageView = handleView;

        imageView.setImageResource(handleResId);

        imageView = handleView;

        return imageView;
    }

    @Override
    public View provideBubbleView(ViewGroup parent) {
        bubbleView = new TextView(getContext());

        TextView textView = bubbleView;

        return textView;
    }

    // Offset that centres the bubble on the handle along the scroll axis.
    @Override
    public int getBubbleOffset() {
        float handleY, bubbleY;

        FastScroller scroller = getScroller();

        // When getScroller().isVertical() is true, heights are used; otherwise widths.
        if (scroller.isVertical()) {
            ImageView imageView = handleView;

            handleY = imageView.getHeight() / 2f;

            TextView textView = bubbleView;

            bubbleY = textView.getHeight() / 2f;
        } else {
            ImageView imageView = handleView;

            handleY = imageView.getWidth() / 2f;

            TextView textView = bubbleView;

            bubbleY = (float) textView.getWidth() / 2;
        }

        // Example: handle height 40 and bubble height 100 give 20 - 50 = -30, so the bubble starts
        // 30px before the handle and their centres line up. The int cast truncates toward zero.
        return (int) (handleY - bubbleY);
    }

    @Override
    protected ViewBehavior provideBubbleBehavior() {
        TextView textView = bubbleView;

        VisibilityAnimationManager config =
                new VisibilityAnimationManager.Builder(textView).build();
        return new DefaultBubbleBehavior(config);
    }

    @Override
    protected ViewBehavior provideHandleBehavior() {
        // Returns null; no second object is built here, unlike provideBubbleBehavior().
        return null;
    }

}
