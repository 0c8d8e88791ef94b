/*
 * Runnable that stores in marginBetweenTextAndBottom how much taller the ExpandableTextView is
 * than its contentView, so it needs both views laid out first.
 */
package com.bririnor.njread.widget;

class ExpandHeightUpdater implements Runnable {

    final ExpandableTextView textView;

    ExpandHeightUpdater(ExpandableTextView textView) {
        this.textView = textView;
    }

    @Override
    public void run() {
        textView.marginBetweenTextAndBottom = textView.getHeight() - textView.contentView.getHeight();
    }
}
