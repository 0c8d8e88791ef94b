/*
 * Click handler that opens the book detail route through ARouter, passing the book's id and the
 * last-read id as long extras.
 */
package com.bririnor.njread.ui.base;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bririnor.njread.bean.CollBookBean;

final class BookClickListener implements View.OnClickListener {

    final CollBookBean book;
    final long lastReadId;

    BookClickListener(CollBookBean book, long lastReadId) {
        this.book = book;
        this.lastReadId = lastReadId;
    }

    @Override
    public final void onClick(View it) {
        // Navigation starts from the clicked view's context.
        ARouter.getInstance().build("/activity/detail/book").withLong("bookId", book.get_id()).withLong("lastReadId", lastReadId).navigation(it.getContext());
    }
}
