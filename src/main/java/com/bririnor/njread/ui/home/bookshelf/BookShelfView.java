/*
 * Callbacks the presenter uses to drive the bookshelf screen.
 */
package com.bririnor.njread.ui.home.bookshelf;

import com.bririnor.njread.bean.BookUpdateBean;
import com.bririnor.njread.bean.CollBookBean;
import com.bririnor.njread.ui.base.Presenter;

import java.util.HashMap;
import java.util.List;

/**
 * 书籍页接口
 */
public interface BookShelfView extends Presenter<BookShelfPresenterBase> {

    void showBooks(List<CollBookBean> books);

    void showBookStatus(long bookId, String status);

    /**
     * bookMap is keyed by book id. BookUpdateCallback fills it only with infos whose showUpdate or
     * bookUpdate equals 1.
     */
    void showUpdateMarks(HashMap<Long, BookUpdateBean.GainUpdateInfo> bookMap);

    void showMessage(String message);

    void showError(String message);

    void showBookRefreshing(long bookId);
}
