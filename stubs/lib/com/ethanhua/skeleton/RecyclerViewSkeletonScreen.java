// Stand-in for Skeleton (com.ethanhua.skeleton), which no registry here serves.
// Simplest working form: show() draws no placeholder rows (the list keeps its real, still empty
// adapter) and only remembers the real adapter; hide() makes sure that adapter is the one on the
// RecyclerView. The layout, count and shimmer settings are kept but not drawn.
package com.ethanhua.skeleton;

import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;

public class RecyclerViewSkeletonScreen implements SkeletonScreen {

    private final RecyclerView recyclerView;
    private RecyclerView.Adapter actualAdapter;

    private RecyclerViewSkeletonScreen(Builder builder) {
        this.recyclerView = builder.recyclerView;
        this.actualAdapter = builder.actualAdapter;
    }

    @Override
    public void show() {
        if (actualAdapter == null) {
            actualAdapter = recyclerView.getAdapter();
        }
    }

    @Override
    public void hide() {
        if (actualAdapter != null && recyclerView.getAdapter() != actualAdapter) {
            recyclerView.setAdapter(actualAdapter);
        }
    }

    public static class Builder {
        private final RecyclerView recyclerView;
        private RecyclerView.Adapter actualAdapter;
        private int itemCount = 10;
        private int itemLayoutResId;
        private boolean shimmer = true;

        public Builder(RecyclerView recyclerView) {
            this.recyclerView = recyclerView;
        }

        public Builder adapter(RecyclerView.Adapter adapter) {
            this.actualAdapter = adapter;
            return this;
        }

        public Builder count(int itemCount) {
            this.itemCount = itemCount;
            return this;
        }

        public Builder load(@LayoutRes int skeletonLayoutResID) {
            this.itemLayoutResId = skeletonLayoutResID;
            return this;
        }

        public Builder shimmer(boolean shimmer) {
            this.shimmer = shimmer;
            return this;
        }

        public RecyclerViewSkeletonScreen show() {
            RecyclerViewSkeletonScreen screen = new RecyclerViewSkeletonScreen(this);
            screen.show();
            return screen;
        }
    }
}
