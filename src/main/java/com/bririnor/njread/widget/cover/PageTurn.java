/*
 * Groups the page-turn direction values with a listener interface that declares no methods.
 */
package com.bririnor.njread.widget.cover;

/**
 * 翻页动画的方向和回调
 */
public final class PageTurn {
    public interface Listener {
    }

    public enum Direction {
        NONE, NEXT, PRE
    }
}
