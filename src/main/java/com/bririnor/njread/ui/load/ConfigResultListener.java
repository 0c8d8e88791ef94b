/*
 * Passes the app-config request result from the API to the load view, and drops it when the view
 * is gone or no longer attached.
 */
package com.bririnor.njread.ui.load;

import com.bririnor.njread.api.ApiException;
import com.bririnor.njread.api.NJReadApi;
import com.bririnor.njread.bean.Setting;

public final class ConfigResultListener implements NJReadApi.ApiCallback<Setting> {
  /**
   * Failures arrive through this callback, and only the exception's message reaches the view.
   */
  @Override
  public void onSubscribe(ApiException throwable) {
    LoadView view = this.presenter.getView();
    if (view != null && view.isAttached()) {
      this.presenter.getView().onLoadError(throwable.getMessage());
    }
  }

  @Override
  public void onSuccess(Setting result) {
    LoadView view = this.presenter.getView();
    if (view != null && view.isAttached()) {
      this.presenter.getView().onConfigLoaded(result);
    }
  }

  ConfigResultListener(LoadPresenterImpl presenterImpl) {
    super();
    this.presenter = presenterImpl;
  }

  final LoadPresenterImpl presenter;
}
