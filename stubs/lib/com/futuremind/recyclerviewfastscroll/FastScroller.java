// Stand-in for recyclerviewfastscroll (com.futuremind.recyclerviewfastscroll), which no registry
// here serves. A vertical fast scroller: the handle view from the ScrollerViewProvider follows the
// RecyclerView's scroll position, and touching/dragging along the scroller scrolls the list to the
// matching item. No bubble is shown.
package com.futuremind.recyclerviewfastscroll;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.LinearLayout;

import com.futuremind.recyclerviewfastscroll.viewprovider.ScrollerViewProvider;

/**
 * Keeps a handle in step with the RecyclerView's scroll offset and scrolls the list when the
 * handle is dragged. Unlike the library, it reads no fastscroll__ attributes, shows no bubble or
 * section title, and runs none of the provider's behaviours.
 */
public class FastScroller extends LinearLayout {

    private RecyclerView recyclerView;
    private ScrollerViewProvider viewProvider;
    private View handle;
    private boolean dragging;

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView rv, int dx, int dy) {
            if (!dragging) {
                placeHandleFromList();
            }
        }
    };

    public FastScroller(Context context) {
        this(context, null);
    }

    public FastScroller(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FastScroller(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setClipChildren(false);
    }

    public void setViewProvider(ScrollerViewProvider viewProvider) {
        removeAllViews();
        this.viewProvider = viewProvider;
        handle = null;
        if (viewProvider == null) {
            return;
        }
        viewProvider.setFastScroller(this);
        // Only the handle view is requested here, whereas the library also adds the provider's
        // bubble and bubble text views.
        handle = viewProvider.provideHandleView(this);
        if (handle != null) {
            addView(handle);
        }
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        if (this.recyclerView != null) {
            this.recyclerView.removeOnScrollListener(scrollListener);
        }
        this.recyclerView = recyclerView;
        if (recyclerView != null) {
            recyclerView.addOnScrollListener(scrollListener);
        }
        requestLayout();
    }

    /** This stand-in scrolls vertically only. */
    public boolean isVertical() {
        // The library answers from the layout's orientation; here the result is true even though
        // the constructor sets HORIZONTAL.
        return true;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (!dragging) {
            placeHandleFromList();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (handle == null || recyclerView == null) {
            return super.onTouchEvent(event);
        }
        ViewParent parent = getParent();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragging = true;
                handle.setPressed(true);
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                dragTo(event.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    dragTo(event.getY());
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                handle.setPressed(false);
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(false);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /** Moves the handle under the finger and the list to the matching item. */
    private void dragTo(float y) {
        int track = getHeight() - handle.getHeight();
        if (track <= 0) {
            return;
        }
        float proportion = (y - handle.getHeight() / 2f) / track;
        proportion = Math.max(0f, Math.min(1f, proportion));
        handle.setY(proportion * track);
        scrollListTo(proportion);
    }

    private void scrollListTo(float proportion) {
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        int count = adapter == null ? 0 : adapter.getItemCount();
        if (count == 0) {
            return;
        }
        int position = Math.round(proportion * (count - 1));
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(position, 0);
        } else {
            recyclerView.scrollToPosition(position);
        }
    }

    /** Puts the handle where the list's current scroll offset says. */
    private void placeHandleFromList() {
        if (handle == null || recyclerView == null) {
            return;
        }
        int track = getHeight() - handle.getHeight();
        if (track <= 0) {
            return;
        }
        int offset = recyclerView.computeVerticalScrollOffset();
        int scrollable = recyclerView.computeVerticalScrollRange()
                - recyclerView.computeVerticalScrollExtent();
        float proportion = scrollable > 0 ? Math.min(1f, offset / (float) scrollable) : 0f;
        handle.setY(proportion * track);
    }
}
