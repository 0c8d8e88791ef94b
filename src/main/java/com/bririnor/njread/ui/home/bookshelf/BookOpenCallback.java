/*
 * Permission-library action that ignores the list it gets and opens the reader route through
 * ARouter, passing the stored book id as the "bookId" extra.
 */
package com.bririnor.njread.ui.home.bookshelf;

import com.alibaba.android.arouter.launcher.ARouter;
import com.yanzhenjie.permission.Action;

import java.util.List;

/**
 * 打开阅读
 */
final class BookOpenCallback<T> implements Action<List<String>> {

    final long bookId;

    BookOpenCallback(long bookId) {
        this.bookId = bookId;
    }

    @Override
    public final void onAction(List<String> it) {
        ARouter.getInstance().build("/activity/reader").withLong("bookId", this.bookId).navigation();
    }

}
