// Stand-in for Skeleton (com.ethanhua.skeleton), which no registry here serves:
// a loading placeholder that is shown, then hidden when the content is ready.
package com.ethanhua.skeleton;

public interface SkeletonScreen {

    void show();

    void hide();
}
