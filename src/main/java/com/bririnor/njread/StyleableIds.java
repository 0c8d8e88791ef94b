package com.bririnor.njread;

/**
 * Styleable attribute arrays read by the project's own views. CircleImageView passes
 * {@link #CircleImageView} to obtainStyledAttributes and reads index 0 (border colour), 1 (border
 * width), 2 (corner radius) and 3 (type); res/values/attrs.xml names its attrs so that aapt puts
 * them in that order.
 */
public final class StyleableIds {

    public static final int[] CircleImageView = R.styleable.CircleImageView;

    private StyleableIds() {
    }
}
