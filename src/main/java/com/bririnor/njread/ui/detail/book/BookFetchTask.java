/*
 * Runnable that requests a book's chapter list from the API by its id and hands the response to
 * ChapterListSaveCallback, which stores the chapters locally under the presenter's book id.
 */
package com.bririnor.njread.ui.detail.book;

import com.bririnor.njread.api.NJReadApi;
import com.bririnor.njread.bean.CollBookBean;

final class BookFetchTask implements Runnable {
    final BookDetailPresenterImpl presenter;
    final CollBookBean bookBean;

    BookFetchTask(BookDetailPresenterImpl presenter, CollBookBean bookBean) {
        this.presenter = presenter;
        this.bookBean = bookBean;
    }

    @Override
    public final void run() {
        // Mask 4 selects the Kotlin default for the third declared parameter, which is why null is
        // passed in its place.
        NJReadApi.fetchChapter$default(NJReadApi.Companion.getINSTANCE(), bookBean.get_id(), new ChapterListSaveCallback(this), null, 4, null);
    }
}
