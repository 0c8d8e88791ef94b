/*
 * Presenter contract for the hot list: reload from the first page, or fetch the page after the
 * last one.
 */
package com.bririnor.njread.ui.rank.sub.hot;

import com.bririnor.njread.ui.base.BasePresenter;

public abstract class HotRankPresenter extends BasePresenter{
    /**
     * load next page.
     */
    public abstract void loadMore();

    /**
     * reload books.
     */
    public abstract void refresh();
}
