/*
 * Tells the check coroutine's target view, if it exists and is attached, to show that coroutine's
 * book with chapter index -1.
 */
package com.bririnor.njread.ui.detail.book.reader2;

// 定义一个刷新View的方法
final class ViewRefreshRunnable implements Runnable {
    final CheckLocalRecordCoroutine task;

    ViewRefreshRunnable(CheckLocalRecordCoroutine coroutine) {
        this.task = coroutine;
    }

    @Override
    public final void run() {
        ReaderView targetView = this.task.getTargetView();
        if (targetView != null && targetView.isAttached()) {
            targetView.setCurrentChapter(this.task.getCollBookBean(), -1);
        }
    }
}
