/*
 * Sends the load screen's server requests and passes the results to the view it was built with.
 */
package com.bririnor.njread.ui.load;

import com.bririnor.njread.api.NJReadApi;

/**
 * 加载模型实现
 */

public final class LoadPresenterImpl extends LoadPresenter {
  @Override
  public void clearDisposables() {
    // Calls the Kotlin default-argument overload, so the omitted argument takes its default;
    // ServerTimeListener stores the result.
    NJReadApi.fetchServerTime$default( NJReadApi.Companion.getINSTANCE(), new ServerTimeListener(), null, 2, null );
  }

  /**
   * 获取公用数据
   */
  @Override
  public void fetchConfigAsync() {
    NJReadApi.Companion.getINSTANCE().fetchAppConfig( new ConfigResultListener( this ), this );
  }

  /**
   * 获取视图
   */
  public final LoadView getView() {
    return this.view;
  }

  public LoadPresenterImpl( LoadView view ) {
    this.view = view;
    if( this.view != null ) {
      // Attaching here is what gives the fragment its presenter.
      this.view.attachView( (LoadPresenter) this );
    }
  }

  private final LoadView view;

}
