/*
 * Handles a tap on a sort option. It updates the fragment's selection, redraws the old and new
 * rows, passes the sort alias to the presenter and reloads from page 1.
 */
package com.bririnor.njread.ui.detail.category;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.bririnor.njread.ViewIds;
import com.bririnor.njread.adapter.CategoryTextAdapter;
import com.bririnor.njread.bean.CategoryDetailParam;

public final class SortOptionListener implements CategoryTextAdapter.TextSelectionListener {

  public CategoryDetailParam getSelectedItem() {
    return CategoryDetailFragment.getSelectedSort(this.fragment);
  }

  public void onItemSelected(CategoryDetailParam categoryDetailParamBean) {
    // Positions are found with indexOf, so tapping the option that is already selected gives equal
    // positions and does nothing. Example: with the selection at 0, a tap on 2 redraws rows 0 and
    // 2.
    int oldPos = CategoryDetailFragment.getSortList(this.fragment).indexOf(CategoryDetailFragment.getSelectedSort(this.fragment));
    int newPos = CategoryDetailFragment.getSortList(this.fragment).indexOf(categoryDetailParamBean);
    if (oldPos != newPos) {
      CategoryDetailFragment.setPage(this.fragment, 1);
      CategoryDetailFragment.setSelectedSort(this.fragment, categoryDetailParamBean);
      CategoryDetailFragment.getSortAdapter(this.fragment).notifyItemChanged(oldPos);
      CategoryDetailFragment.getSortAdapter(this.fragment).notifyItemChanged(newPos);
      if (CategoryDetailFragment.getPresenter(this.fragment) != null) {
        CategoryDetailPresenter categoryDetailPresenter = CategoryDetailFragment.getPresenter(this.fragment);
        String str;
        CategoryDetailParam categoryDetailParam = CategoryDetailFragment.getSelectedSort(this.fragment);
        // Without a selection, or with a null alias, the sort falls back to "hot".
        if (categoryDetailParam == null || (str = categoryDetailParam.getAlias()) == null) {
          str = "hot";
        }
        // sortBy runs before autoRefresh, so the reload started through CategoryRefreshListener
        // comes after the presenter has the new value.
        categoryDetailPresenter.sortBy(str);
      }
      SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout)this.fragment.getCachedView(ViewIds.category_book_refresh_layout);
      if (smartRefreshLayout != null) {
        smartRefreshLayout.autoRefresh();
      }
    }
  }

  SortOptionListener(CategoryDetailFragment fragment) {
    this.fragment = fragment;
  }

  final CategoryDetailFragment fragment;
}
