/*
 * Callbacks the fragment implements to receive config results and failures from the presenter.
 */
package com.bririnor.njread.ui.load;

import com.bririnor.njread.bean.Setting;
import com.bririnor.njread.ui.base.Presenter;

public interface LoadView extends Presenter<LoadPresenter> {
  /** 共用数据加载成功 */
  void onConfigLoaded( Setting setting );
  /** 共用配置数据加载错误 */
  void onLoadError(String message);
}
