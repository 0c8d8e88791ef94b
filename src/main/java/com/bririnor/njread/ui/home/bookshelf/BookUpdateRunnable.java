/*
 * Main-thread step after an update check. It starts CheckUpdateCoroutine, which receives this
 * runnable and so its updatedBooks, then passes the id-keyed update map to the view.
 */
package com.bririnor.njread.ui.home.bookshelf;

import com.bririnor.njread.bean.BookUpdateBean;
import com.bririnor.njread.bean.CollBookBean;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

final class BookUpdateRunnable implements Runnable {

    final BookUpdateCallback callback;
    final HashMap<Long, BookUpdateBean.GainUpdateInfo> bookMap;
    /**
     * Local books that BookUpdateCallback flagged as updated.
     */
    final ArrayList<CollBookBean> updatedBooks;

    BookUpdateRunnable(BookUpdateCallback callback, HashMap bookMap, ArrayList updatedBooks) {
        this.callback = callback;
        this.bookMap = bookMap;
        this.updatedBooks = updatedBooks;
    }

    @Override
    public final void run() {
        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CheckUpdateCoroutine(this, null));
        // This runs right after the coroutine is launched, not after it finishes.
        this.callback.presenter.getView().showUpdateMarks(this.bookMap);
    }
}
