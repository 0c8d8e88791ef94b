/*
 * Presenter contract for the ranked list: fetch whichever page the caller asks for.
 */
package com.bririnor.njread.ui.rank.sub.recommend;

import com.bririnor.njread.ui.base.BasePresenter;

public abstract class RecommendRankPresenter extends BasePresenter{
    /**
     * load the given page.
     */
    public abstract void loadPage(int page);
}
