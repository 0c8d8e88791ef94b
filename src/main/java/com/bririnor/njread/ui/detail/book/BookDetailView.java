/*
 * Lists the calls a book detail presenter makes on its screen: loading on and off, messages,
 * errors, the title, the book with its reading record, and chapter lists.
 */
package com.bririnor.njread.ui.detail.book;

import com.bririnor.njread.bean.BookRecordBean;
import com.bririnor.njread.bean.CollBookBean;
import com.bririnor.njread.ui.base.Presenter;

import java.util.List;

public interface BookDetailView extends Presenter<BookDetailPresenter> {

    void showLoading();

    void showMessage(String str);

    void showBookDetail(CollBookBean collBookBean, BookRecordBean bookRecordBean);

    void showChapters(List<CollBookBean> list);

    void showTitle(String str);

    void showError(String str);

    void hideLoading();
}
