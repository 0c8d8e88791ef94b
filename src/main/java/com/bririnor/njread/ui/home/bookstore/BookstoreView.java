/*
 * Callbacks the bookstore presenter drives: showBooks replaces the list after a refresh,
 * appendBooks adds a load-more page, and the error methods report a failed refresh or page.
 */
package com.bririnor.njread.ui.home.bookstore;

import com.bririnor.njread.bean.CollBookBean;
import com.bririnor.njread.bean.HomeGroupBean;
import com.bririnor.njread.ui.base.Presenter;

import java.util.List;

public interface BookstoreView extends Presenter<BookstorePresenter> {
    void appendBooks(List<CollBookBean> list);

    void hideSkeleton();

    void showBooks(List<HomeGroupBean> list);

    void showLoadMoreError(String str);

    void showRefreshError(String str);
}
