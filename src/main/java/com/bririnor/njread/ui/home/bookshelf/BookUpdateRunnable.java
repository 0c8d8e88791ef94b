package com.bririnor.njread.ui.home.bookshelf;

import java.util.ArrayList;
import java.util.HashMap;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.GlobalScope;

final class BookUpdateRunnable implements Runnable {

    final BookUpdateCallback callback;
    final HashMap bookMap;
    final ArrayList updatedBooks;

    BookUpdateRunnable(BookUpdateCallback callback, HashMap bookMap, ArrayList updatedBooks) {
        this.callback = callback;
        this.bookMap = bookMap;
        this.updatedBooks = updatedBooks;
    }

    @Override
    public final void run() {
        // Starts the update coroutine with this runnable, then hands the id-to-info map to the
        // view for update marks.
        BuildersKt.launch$default(GlobalScope.INSTANCE, null, null, new CheckUpdateCoroutine(this, null), 3, null);
        this.callback.presenter.getView().showUpdateMarks(this.bookMap);
    }
}
