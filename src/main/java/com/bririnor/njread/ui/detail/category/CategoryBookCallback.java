/*
 * Turns the book-list API response for one load into calls on the presenter's listener. The
 * callback holds the CategoryPresenter and the load mode it was built with, where 1 means refresh.
 * On success each BookBean is converted to a CollBookBean and the list goes to onLoadSuccess. On
 * failure the message goes to onLoadError. Both paths first check that the listener exists and is
 * attached, and hide the skeleton before reporting.
 */
package com.bririnor.njread.ui.detail.category;

import com.bririnor.njread.ui.base.Presenter;
import com.bririnor.njread.api.NJReadApi;
import com.bririnor.njread.api.ApiException;
import com.bririnor.njread.bean.BookBean;
import com.bririnor.njread.bean.CollBookBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CategoryBookCallback implements NJReadApi.ApiCallback {

  /**
   * Called with the API failure. When the listener is gone or detached nothing happens, so a
   * response that arrives after the view is destroyed touches no views.
   */
  public void onSubscribe(ApiException throwable) {
    Presenter view = this.presenter.getListener();
    if (view != null && view.isAttached()) {
      this.presenter.getListener().hideSkeleton();
      this.presenter.getListener().onLoadError(this.loadMode, throwable.getMessage());
    }
  }

  public void onSuccess(List<BookBean> bookBeans) {
    Presenter view = this.presenter.getListener();
    if (view != null && view.isAttached()) {
      this.presenter.getListener().hideSkeleton();
      ArrayList<CollBookBean> collBooks = null;
      // A null response passes null on to onLoadSuccess. The fragment treats that like an empty
      // list: it clears the books on refresh and sets no-more-data on load more.
      if (bookBeans != null) {
        ArrayList<CollBookBean> converted = new ArrayList<CollBookBean>(bookBeans.size());
        Iterator<BookBean> iterator = bookBeans.iterator();
        while(iterator.hasNext()) {
          BookBean b = iterator.next();
          converted.add(b.convertToCollBookBean());
        }
        collBooks = converted;
      }
      this.presenter.getListener().onLoadSuccess(this.loadMode, collBooks);
    }
  }

  public void onSuccess(Object o) {
    // Untyped bridge for the callback interface. The cast to a raw List throws ClassCastException
    // for anything that is neither a List nor null.
    onSuccess((List) o);
  }

  CategoryBookCallback(CategoryPresenter presenter, int loadMode) {
    this.presenter = presenter;
    this.loadMode = loadMode;
  }

  final CategoryPresenter presenter;
  final int loadMode;

}
