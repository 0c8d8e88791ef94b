/*
 * Opens the chapter list for the book given at construction. A click builds an ARouter route to
 * /activity/novel_chapter, adds the book's id as the long extra bookId, and navigates from the
 * clicked view's context.
 */
package com.bririnor.njread.ui.detail.book;

import android.view.View;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bririnor.njread.bean.CollBookBean;

final class BookChapterClickListener implements View.OnClickListener {

    BookChapterClickListener(CollBookBean book) {
        this.book = book;
    }

    @Override
    public final void onClick(View it)
    {
        Postcard postcard = ARouter.getInstance().build("/activity/novel_chapter").withLong("bookId", this.book.get_id());
        postcard.navigation(it.getContext());
    }

    final CollBookBean book;
}
