/*
 * Handles a tap on a sub-category option. It updates the fragment's selection and redraws the
 * previous and new rows. It then passes the alias as a Long to the presenter and reloads from page
 * 1.
 */
package com.bririnor.njread.ui.detail.category;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.bririnor.njread.ViewIds;
import com.bririnor.njread.adapter.CategoryTextAdapter;
import com.bririnor.njread.bean.CategoryDetailParam;

import kotlin.text.StringsKt;

public final class SubCategoryOptionListener implements CategoryTextAdapter.TextSelectionListener {

  public CategoryDetailParam getSelectedItem() {
    return CategoryDetailFragment.getSelectedSubCategory(this.fragment);
  }

  public void onItemSelected(CategoryDetailParam categoryDetailParamBean) {
    // Both positions come from the sub-category list. Equal positions, as on a repeated tap, skip
    // all further work.
    int oldPos = CategoryDetailFragment.getSubCategoryList(this.fragment).indexOf(CategoryDetailFragment.getSelectedSubCategory(this.fragment));
    int newPos = CategoryDetailFragment.getSubCategoryList(this.fragment).indexOf(categoryDetailParamBean);
    if (oldPos != newPos) {
      CategoryDetailFragment.setPage(this.fragment, 1);
      CategoryDetailFragment.setSelectedSubCategory(this.fragment, categoryDetailParamBean);
      CategoryDetailFragment.getSubCategoryAdapter(this.fragment).notifyItemChanged(oldPos);
      CategoryDetailFragment.getSubCategoryAdapter(this.fragment).notifyItemChanged(newPos);
      // Here the filter value is worked out before the presenter check. It is null when nothing is
      // selected or the alias is null, otherwise the alias converted with StringsKt.toLongOrNull.
      Long longParam;
      String str;
      CategoryDetailParam categoryDetailParam = CategoryDetailFragment.getSelectedSubCategory(this.fragment);
      if (categoryDetailParam != null && (str = categoryDetailParam.getAlias()) != null) {
        // A non-numeric alias gives null as well, while "15" gives 15L.
        longParam = StringsKt.toLongOrNull(str);
      } else {
        longParam = null;
      }
      // Without a presenter the computed value is dropped, while the selection change and the
      // refresh still take place.
      if (CategoryDetailFragment.getPresenter(this.fragment) != null) {
        CategoryDetailFragment.getPresenter(this.fragment).filterBySubCategory(longParam);
      }
      SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout)this.fragment.getCachedView(ViewIds.category_book_refresh_layout);
      if (smartRefreshLayout != null) {
        // Triggers CategoryRefreshListener.onRefresh, which sets the page to 1 again and calls
        // loadPage with it.
        smartRefreshLayout.autoRefresh();
      }
    }
  }

  SubCategoryOptionListener(CategoryDetailFragment fragment) {
    this.fragment = fragment;
  }

  final CategoryDetailFragment fragment;
}
