// Stand-in for Skeleton (com.ethanhua.skeleton), which no registry here serves.
// Simplest working form: show() draws no placeholder over the view and only records the view's
// visibility; hide() puts that visibility back. The layout and shimmer settings are kept but not
// drawn.
package com.ethanhua.skeleton;

import android.support.annotation.LayoutRes;
import android.view.View;

public class ViewSkeletonScreen implements SkeletonScreen {

    private final View actualView;
    private int actualVisibility = View.VISIBLE;

    private ViewSkeletonScreen(Builder builder) {
        this.actualView = builder.view;
    }

    @Override
    public void show() {
        if (actualView != null) {
            actualVisibility = actualView.getVisibility();
        }
    }

    @Override
    public void hide() {
        if (actualView != null) {
            actualView.setVisibility(actualVisibility);
        }
    }

    public static class Builder {
        private final View view;
        private int skeletonLayoutResID;
        private boolean shimmer = true;

        public Builder(View view) {
            this.view = view;
        }

        public Builder load(@LayoutRes int skeletonLayoutResID) {
            this.skeletonLayoutResID = skeletonLayoutResID;
            return this;
        }

        public Builder shimmer(boolean shimmer) {
            this.shimmer = shimmer;
            return this;
        }

        public ViewSkeletonScreen show() {
            ViewSkeletonScreen screen = new ViewSkeletonScreen(this);
            screen.show();
            return screen;
        }
    }
}
