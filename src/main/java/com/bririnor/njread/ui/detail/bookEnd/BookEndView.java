/*
 * Calls the book-end presenter and its API callbacks make on the screen; attachView and isAttached
 * come from the Presenter base interface.
 */
package com.bririnor.njread.ui.detail.bookEnd;

import com.bririnor.njread.ui.base.Presenter;
import com.bririnor.njread.bean.CollBookBean;

import java.util.List;

public interface BookEndView extends Presenter<BookEndPresenter> {
    void showDefaultShareDialog(String link);

    void showRecommendBooks(List<CollBookBean> list);

    void showShareDialog(String link);

    void showEmptyState();
}
