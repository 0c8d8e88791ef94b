/*
 * Main-thread step posted by LocalBookLoadTask. When the presenter's view is still attached, it
 * removes the skeleton and shows the loaded book together with the reading record held in the
 * shared reference, which may be null.
 */
package com.bririnor.njread.ui.detail.book;

import com.bririnor.njread.bean.BookRecordBean;
import com.bririnor.njread.bean.CollBookBean;
import kotlin.jvm.internal.Ref;

final class PresenterUpdateTask implements Runnable {
    final LocalBookLoadTask task;
    final CollBookBean bookBean;
    final Ref.ObjectRef chapterRef;

    PresenterUpdateTask(LocalBookLoadTask task, CollBookBean bookBean, Ref.ObjectRef chapterRef) {
        this.task = task;
        this.bookBean = bookBean;
        this.chapterRef = chapterRef;
    }

    @Override
    public final void run() {
        if (task.presenter.getView().isAttached()) {
            task.presenter.getView().hideLoading();
            task.presenter.getView().showBookDetail(bookBean, (BookRecordBean) chapterRef.element);
        }
    }
}
