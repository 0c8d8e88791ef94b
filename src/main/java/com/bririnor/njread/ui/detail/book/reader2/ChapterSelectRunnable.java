/*
 * Posted to the main executor by ChapterLoadTask once the stored chapters are bound, it hands the
 * book and the chapter index found to the attached view.
 */
package com.bririnor.njread.ui.detail.book.reader2;

import com.bririnor.njread.bean.CollBookBean;

import kotlin.jvm.internal.Ref;

// 定义一个设置章节的方法
final class ChapterSelectRunnable implements Runnable {
    final ChapterLoadTask task;

    final CollBookBean collBook;

    final Ref.IntRef chapterIndex;

    ChapterSelectRunnable(ChapterLoadTask task, CollBookBean collBook, Ref.IntRef index) {
        this.task = task;
        this.collBook = collBook;
        this.chapterIndex = index;
    }

    @Override
    public final void run() {
        if (this.task.presenter.getView().isAttached()) {
            // The index may be -1 when no chapter matched.
            this.task.presenter.getView().setCurrentChapter(this.collBook, this.chapterIndex.element);
        }
    }
}
