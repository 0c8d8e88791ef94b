package com.bririnor.njread.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.futuremind.recyclerviewfastscroll.FastScroller;
import com.bririnor.njread.R;

public final class FastScrollerIndicator extends com.futuremind.recyclerviewfastscroll.a.c_2 {

    private TextView bubbleView;
    private ImageView handleView;
    private final int handleResId;

    public FastScrollerIndicator(int handleResId) {
        this.handleResId = handleResId;
    }

    public FastScrollerIndicator() {
        // With no argument, the handle uses the bookshelf slider drawable.
        this(R.drawable.bookshelf_content_slider1);
    }

    @Override
    public TextView k() {
        TextView textView = bubbleView;

        return textView;
    }

    @Override
    public View b(ViewGroup parent) {
        handleView = new ImageView(c());
        // -2 is WRAP_CONTENT, so the handle takes the size of its drawable.
        handleView.setLayoutParams(new ViewGroup.LayoutParams(-2, -2));

        ImageView imageView = handleView;

        imageView.setImageResource(handleResId);

        imageView = handleView;

        return imageView;
    }

    @Override
    public View a(ViewGroup parent) {
        bubbleView = new TextView(c());

        TextView textView = bubbleView;

        return textView;
    }

    // Offset that centres the bubble on the handle along the scroll axis.
    @Override
    public int b() {
        float handleY, bubbleY;

        FastScroller scroller = e();

        // When e().a() is true, heights are used; otherwise widths.
        if (scroller.a()) {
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

        // Example: a 40px handle and a 100px bubble give (int)(20 - 50) = -30. The result is
        // negative whenever the bubble is larger, and the cast truncates toward zero.
        return (int) (handleY - bubbleY);
    }

    @Override
    protected com.futuremind.recyclerviewfastscroll.a.d_2 j() {
        TextView textView = bubbleView;

        com.futuremind.recyclerviewfastscroll.a.f_2 config =
                new com.futuremind.recyclerviewfastscroll.a.f_2.b_2(textView).a();
        return new com.futuremind.recyclerviewfastscroll.a.a_2(config);
    }

    @Override
    protected com.futuremind.recyclerviewfastscroll.a.d_2 l() {
        // Returns null; no second object is built here, unlike j().
        return null;
    }

}
