// Stand-in for recyclerviewfastscroll (com.futuremind.recyclerviewfastscroll): the bubble's
// behaviour, holding the manager that shows/hides it. Inert here (see ViewBehavior).
package com.futuremind.recyclerviewfastscroll.viewprovider;

public class DefaultBubbleBehavior implements ViewBehavior {

    private final VisibilityAnimationManager animationManager;

    public DefaultBubbleBehavior(VisibilityAnimationManager animationManager) {
        this.animationManager = animationManager;
    }
}
