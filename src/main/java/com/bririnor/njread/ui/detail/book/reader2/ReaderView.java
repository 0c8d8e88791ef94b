/*
 * Lists what the reader presenter and its callbacks ask of the screen: select a chapter by index,
 * show or hide loading, and show the empty state, chapters or an error.
 */
package com.bririnor.njread.ui.detail.book.reader2;

import com.bririnor.njread.ui.base.Presenter;
import com.bririnor.njread.bean.BookChapterBean;
import com.bririnor.njread.bean.CollBookBean;

import java.util.List;

public interface ReaderView extends Presenter<ReaderPresenterBase> {
    void setCurrentChapter(CollBookBean collBook, int index);

    void showLoading();

    void hideLoading();

    void showEmptyState();

    void showChapters(List<BookChapterBean> chapters);

    void showError(String error);
}
