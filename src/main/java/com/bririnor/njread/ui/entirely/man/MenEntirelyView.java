/*
 * View side of the book list. Main-list pages go to showBooks, recommendation pages go to
 * appendBooks, and failures go to showError.
 */
package com.bririnor.njread.ui.entirely.man;

import com.bririnor.njread.ui.base.Presenter;
import com.bririnor.njread.bean.CollBookBean;

import java.util.List;

public interface MenEntirelyView extends Presenter<MenEntirelyPresenter> {

    void showBooks(int page, List<CollBookBean> books);

    void hideSkeleton();

    void showError(int page, String error);

    void appendBooks(int page, List<CollBookBean> books);
}
