/*
 * Turns the sub-category response into the three option lists for the view. Each CategoryItem
 * becomes a CategoryDetailParam, and an extra first entry is added when there is at least one. The
 * result goes to showOptions, together with the status and sort items taken from
 * CategoryPresenter.
 */
package com.bririnor.njread.ui.detail.category;

import com.bririnor.njread.api.NJReadApi;
import com.bririnor.njread.api.ApiException;
import com.bririnor.njread.bean.CategoryDetailParam;
import com.bririnor.njread.bean.CategoryItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class CategoryOptionsCallback implements NJReadApi.ApiCallback {

  /**
   * Failures go straight to showOptionsError, without the isAttached check that
   * CategoryBookCallback makes.
   */
  public void onSubscribe(ApiException throwable) {
    this.presenter.getListener().showOptionsError(throwable.getMessage());
  }

  public void onSuccess(List<CategoryItem> categoryItems) {
    List<CategoryDetailParam> subCategoryParams;
    if (categoryItems != null) {
      List<CategoryItem> categoryItemList = categoryItems;
      List<CategoryDetailParam> anotherList = new ArrayList<CategoryDetailParam>();
      Collection<CategoryDetailParam> collection = new ArrayList<CategoryDetailParam>(categoryItemList.size());

      Iterator<CategoryItem> iterator = categoryItemList.iterator();
      while(iterator.hasNext()) {
        CategoryItem item = iterator.next();
        CategoryDetailParam element = item.toCategoryDetailParam();
        collection.add(element);
      }

      anotherList.addAll(collection);
      subCategoryParams = anotherList;
      // The extra entry is added only to a non-empty list, so an empty response stays empty and
      // the fragment hides the sub-category row. Example: 3 items give 4 entries, with the extra
      // one at index 0, which showOptions then selects.
      if (!subCategoryParams.isEmpty()) {
        subCategoryParams.add(0, new CategoryDetailParam("全部", null, 0));
      }
    } else {
      // A null response is treated like an empty one.
      subCategoryParams = new ArrayList<CategoryDetailParam>();
    }
    this.presenter.getListener().showOptions(subCategoryParams, CategoryPresenter.getStatusItems(this.presenter), CategoryPresenter.getSortItems(this.presenter));
  }

  public void onSuccess(Object o) {
    onSuccess((List) o);
  }

  CategoryOptionsCallback(CategoryPresenter presenter) {
    this.presenter = presenter;
  }

  final CategoryPresenter presenter;
}
