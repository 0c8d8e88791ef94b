// Stand-in for recyclerviewfastscroll (com.futuremind.recyclerviewfastscroll): shows and hides a
// view with an animation. Kept only as the holder of its view; nothing animates in this stand-in.
package com.futuremind.recyclerviewfastscroll.viewprovider;

import android.view.View;

public class VisibilityAnimationManager {

    protected final View view;

    protected VisibilityAnimationManager(View view) {
        this.view = view;
    }

    public static class Builder {
        private final View view;

        public Builder(View view) {
            this.view = view;
        }

        public VisibilityAnimationManager build() {
            return new VisibilityAnimationManager(view);
        }
    }
}
