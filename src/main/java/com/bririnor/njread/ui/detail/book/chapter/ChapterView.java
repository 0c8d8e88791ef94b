/*
 * Callbacks a chapter presenter uses to show a loaded chapter list or an error message.
 */
package com.bririnor.njread.ui.detail.book.chapter;

import com.bririnor.njread.bean.BookChapterBean;
import com.bririnor.njread.ui.base.Presenter;

import java.util.List;

public interface ChapterView extends Presenter<ChapterPresenter> {

    void showChapters(List<BookChapterBean> chapters);

    void showError(String error);
}
