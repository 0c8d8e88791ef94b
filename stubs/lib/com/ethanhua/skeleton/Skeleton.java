// Stand-in for Skeleton (com.ethanhua.skeleton), which no registry here serves: entry point.
package com.ethanhua.skeleton;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public final class Skeleton {

    private Skeleton() {
    }

    public static RecyclerViewSkeletonScreen.Builder bind(RecyclerView recyclerView) {
        return new RecyclerViewSkeletonScreen.Builder(recyclerView);
    }

    public static ViewSkeletonScreen.Builder bind(View view) {
        return new ViewSkeletonScreen.Builder(view);
    }
}
