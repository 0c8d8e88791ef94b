// Stand-in for recyclerviewfastscroll (com.futuremind.recyclerviewfastscroll), which no registry
// here serves: supplies the views of a FastScroller. The stand-in FastScroller uses the handle
// view only; the bubble members are the API a provider implements.
package com.futuremind.recyclerviewfastscroll.viewprovider;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.futuremind.recyclerviewfastscroll.FastScroller;

public abstract class ScrollerViewProvider {

    private FastScroller scroller;

    /** Called by FastScroller.setViewProvider before it asks for any view. */
    public void setFastScroller(FastScroller scroller) {
        this.scroller = scroller;
    }

    protected Context getContext() {
        return scroller.getContext();
    }

    protected FastScroller getScroller() {
        return scroller;
    }

    public abstract View provideHandleView(ViewGroup container);

    public abstract View provideBubbleView(ViewGroup container);

    public abstract TextView provideBubbleTextView();

    public abstract int getBubbleOffset();

    protected abstract ViewBehavior provideHandleBehavior();

    protected abstract ViewBehavior provideBubbleBehavior();
}
