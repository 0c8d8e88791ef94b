/*
 * Calls that a presenter makes on the category screen to report book loads, option lists and
 * errors.
 */
package com.bririnor.njread.ui.detail.category;

import com.bririnor.njread.ui.base.Presenter;
import com.bririnor.njread.bean.CategoryDetailParam;
import com.bririnor.njread.bean.CollBookBean;

import java.util.List;

public interface CategoryDetailView extends Presenter<CategoryDetailPresenter> {

  /**
   * paramInt is the same load mode as in onLoadSuccess, so 1 selects the refresh path.
   */
  void onLoadError(final int paramInt, final String paramString);

  /**
   * 加载完成
   *
   * @param paramInt 页码，1表示刷新，其他表示加载更多
   * @param paramList 数据
   */
  void onLoadSuccess(final int paramInt, final List<CollBookBean> paramList);

  /**
   * The second and third lists must not be empty; the first may be.
   */
  void showOptions(final List<CategoryDetailParam> paramList1, final List<CategoryDetailParam> paramList2, final List<CategoryDetailParam> paramList3);

  void hideSkeleton();

  void showToast(final String paramString);

  void showOptionsError(final String paramString);
}
