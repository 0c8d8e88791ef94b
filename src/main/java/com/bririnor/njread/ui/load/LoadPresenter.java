/*
 * Presenter contract for the load screen: two startup requests that the fragment triggers.
 */
package com.bririnor.njread.ui.load;

import com.bririnor.njread.ui.base.BasePresenter;

public abstract class LoadPresenter extends BasePresenter {
  /** 请求服务器时间并记录与本地的时间差 */
  public abstract void clearDisposables();
  /** 获取共用配置数据 */
  public abstract void fetchConfigAsync();
}
