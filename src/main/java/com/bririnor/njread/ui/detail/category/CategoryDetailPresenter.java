/*
 * Contract that the fragment and its listeners use to drive loading: paging, the three filters and
 * the disposal of pending requests.
 */
package com.bririnor.njread.ui.detail.category;

import com.bririnor.njread.ui.base.BasePresenter;

public abstract class CategoryDetailPresenter extends BasePresenter {

  /**
   * Receives the fragment's page counter.
   */
  public abstract void loadPage(int paramInt);

  public abstract void filterByStatus(Integer paramInteger);

  public abstract void filterBySubCategory(Long paramLong);

  public abstract void sortBy(String paramString);

  public abstract void clearDisposables();
}
