/*
 * Calls the presenter makes into the screen, each tagged with the page it concerns; attachView and
 * isAttached come from Presenter.
 */
package com.bririnor.njread.ui.rank.sub.recommend;

import com.bririnor.njread.ui.base.Presenter;
import com.bririnor.njread.bean.CollBookBean;

import java.util.List;

public interface RecommendRankView extends Presenter<RecommendRankPresenter> {

    void showBooks(final int page, List<CollBookBean> books);


    void showError(int page, String s);

    void hideSkeleton();
}
