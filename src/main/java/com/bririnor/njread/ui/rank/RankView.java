package com.bririnor.njread.ui.rank;

import com.bririnor.njread.ui.base.Presenter;

/**
 * Gets its presenter through attachView from RankPresenterImpl.
 */
public interface RankView extends Presenter<RankPresenter> {

}
