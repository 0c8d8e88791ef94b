/*
 * Base for chapter presenters, with a Kotlin-style default-argument bridge for fetchChapters.
 */
package com.bririnor.njread.ui.detail.book.chapter;

import android.content.Context;

import com.bririnor.njread.ui.base.BasePresenter;

public abstract class ChapterPresenter extends BasePresenter {
    public abstract void fetchChapters(Context context, boolean dataOnly);

    /**
     * Bit 2 of mask means dataOnly was omitted and becomes false; for example, mask 2 with true
     * passed still fetches with false. A non-null marker is rejected.
     */
    public static void fetchChapters$default(ChapterPresenter presenter, Context context, boolean dataOnly, int mask, Object marker) {
        if(marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: fetchChapters");
        } else {
            if((mask & 2) != 0) {
                dataOnly = false;
            }

            presenter.fetchChapters(context, dataOnly);
        }
    }
}
