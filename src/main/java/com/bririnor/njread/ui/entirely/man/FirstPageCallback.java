/*
 * Receives one page of the main book list requested by MenEntirelyPresenterImpl.loadBooks. A
 * non-empty page is converted from BookBean to CollBookBean and shown with showBooks under the
 * page number this callback was built with. An empty or null page, or a failure, turns off refresh
 * mode and requests recommendation page loadMorePage, so later load-more calls go through
 * NextPageCallback. Nothing happens once the view is null or detached.
 */
package com.bririnor.njread.ui.entirely.man;

import com.bririnor.njread.api.ApiException;
import com.bririnor.njread.api.NJReadApi;
import com.bririnor.njread.bean.BookBean;
import com.bririnor.njread.bean.CollBookBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class FirstPageCallback implements NJReadApi.ApiCallback<List<BookBean>> {
   final MenEntirelyPresenterImpl presenter;
   final int page;

   @Override
   public void onSuccess(List<BookBean> books) {
      MenEntirelyView view = this.presenter.getView();
      if (view != null) {
         if (view.isAttached()) {
            if (books == null || books.isEmpty()) {
               // this list is exhausted: continue with the recommendations
               MenEntirelyPresenterImpl impl = this.presenter;
               // loadMorePage is not advanced here. Right after a refresh it is 1, so
               // recommendations start at page 1 and the next load-more asks for page 2.
               MenEntirelyPresenterImpl.requestPage(impl, MenEntirelyPresenterImpl.getLoadMorePage(impl));
               MenEntirelyPresenterImpl.setRefreshMode(this.presenter, false);
            } else {
               this.presenter.getView().hideSkeleton();
               MenEntirelyView menView = this.presenter.getView();
               int page = this.page;
               ArrayList<CollBookBean> converted;
               if (books != null) {
                  converted = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(books, 10));
                  Iterator<BookBean> iterator = books.iterator();

                  while (iterator.hasNext()) {
                     converted.add(iterator.next().convertToCollBookBean());
                  }
               } else {
                  converted = null;
               }

               menView.showBooks(page, converted);
            }
         }
      }

   }

   @Override
   public void onSubscribe(ApiException throwable) {
      MenEntirelyView view = this.presenter.getView();
      if (view != null && view.isAttached()) {
         MenEntirelyPresenterImpl.setRefreshMode(this.presenter, false);
         MenEntirelyPresenterImpl impl = this.presenter;
         MenEntirelyPresenterImpl.requestPage(impl, MenEntirelyPresenterImpl.getLoadMorePage(impl));
      }

   }

   FirstPageCallback(MenEntirelyPresenterImpl presenter, int page) {
      this.presenter = presenter;
      this.page = page;
   }
}
