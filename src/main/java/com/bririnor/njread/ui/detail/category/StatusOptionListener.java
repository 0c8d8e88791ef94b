/*
 * Handles a tap on a status option in the same way as the sort listener. It updates the fragment's
 * selection and redraws the two changed rows. It then passes a numeric status to the presenter and
 * reloads from page 1.
 */
package com.bririnor.njread.ui.detail.category;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.bririnor.njread.ViewIds;
import com.bririnor.njread.adapter.CategoryTextAdapter;
import com.bririnor.njread.bean.CategoryDetailParam;

import kotlin.text.StringsKt;

public final class StatusOptionListener implements CategoryTextAdapter.TextSelectionListener {

  public CategoryDetailParam getSelectedItem() {
    return CategoryDetailFragment.getSelectedStatus(this.fragment);
  }

  public void onItemSelected(CategoryDetailParam categoryDetailParamBean) {
    // indexOf compares against the status list, so a repeated tap on the current option leaves
    // both positions equal and skips the reload.
    int oldPos = CategoryDetailFragment.getStatusList(this.fragment).indexOf(CategoryDetailFragment.getSelectedStatus(this.fragment));
    int newPos = CategoryDetailFragment.getStatusList(this.fragment).indexOf(categoryDetailParamBean);
    if (oldPos != newPos) {
      // The page is reset before autoRefresh, and onRefresh sets it to 1 as well.
      CategoryDetailFragment.setPage(this.fragment, 1);
      CategoryDetailFragment.setSelectedStatus(this.fragment, categoryDetailParamBean);
      CategoryDetailFragment.getStatusAdapter(this.fragment).notifyItemChanged(oldPos);
      CategoryDetailFragment.getStatusAdapter(this.fragment).notifyItemChanged(newPos);
      if (CategoryDetailFragment.getPresenter(this.fragment) != null) {
        CategoryDetailPresenter categoryDetailPresenter = CategoryDetailFragment.getPresenter(this.fragment);
        Integer integer;
        String str;
        CategoryDetailParam categoryDetailParam = CategoryDetailFragment.getSelectedStatus(this.fragment);
        // A missing selection or a null alias passes null to filterByStatus. Otherwise the alias
        // is converted with StringsKt.toIntOrNull first.
        if (categoryDetailParam != null && (str = categoryDetailParam.getAlias()) != null) {
          // An alias that is not an integer, such as "abc", also yields null, while "2" yields 2.
          integer = StringsKt.toIntOrNull(str);
        } else {
          integer = null;
        }
        // Skipped entirely when no presenter is attached, but the selection change and the refresh
        // still happen.
        categoryDetailPresenter.filterByStatus(integer);
      }
      SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout)this.fragment.getCachedView(ViewIds.category_book_refresh_layout);
      if (smartRefreshLayout != null) {
        smartRefreshLayout.autoRefresh();
      }
    }
  }

  StatusOptionListener(CategoryDetailFragment fragment) {
    this.fragment = fragment;
  }

  final CategoryDetailFragment fragment;
}
