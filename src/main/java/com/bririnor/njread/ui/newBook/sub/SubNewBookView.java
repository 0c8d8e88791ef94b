/*
 * The contract SubNewBookLoadCallback uses to report each page's outcome to the fragment.
 */
package com.bririnor.njread.ui.newBook.sub;

import com.bririnor.njread.bean.CollBookBean;
import com.bririnor.njread.ui.base.Presenter;

import java.util.List;

public interface SubNewBookView extends Presenter<SubNewBookPresenter>
{
  void onLoadError(int page, String errorMsg);

  void onLoadSuccess(int page, List<CollBookBean> bookBeans);

  void hideSkeleton();
}
