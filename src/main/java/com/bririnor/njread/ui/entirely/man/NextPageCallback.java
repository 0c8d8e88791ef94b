/*
 * Receives one recommendation page requested by MenEntirelyPresenterImpl.loadMoreBooks. When the
 * view is present and attached, it hides the skeleton in both outcomes. It then passes the
 * converted CollBookBean list to appendBooks, or the failure's message to showError, using the
 * page number this callback was built with.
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

public final class NextPageCallback implements NJReadApi.ApiCallback<List<BookBean>> {
   final MenEntirelyPresenterImpl presenter;
   final int page;

   @Override
   public void onSuccess(List<BookBean> books) {
      MenEntirelyView view = this.presenter.getView();
      if (view != null && view.isAttached()) {
         this.presenter.getView().hideSkeleton();
         MenEntirelyView menView = this.presenter.getView();
         int page = this.page;
         ArrayList<CollBookBean> converted;
         if (books != null) {
            // The capacity equals the list's size, since collectionSizeOrDefault returns a
            // collection's own size.
            converted = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(books, 10));
            Iterator<BookBean> iterator = books.iterator();

            while (iterator.hasNext()) {
               converted.add(iterator.next().convertToCollBookBean());
            }
         } else {
            converted = null;
         }

         // Page 1 adds the header along with the books. A null or empty later page makes the
         // fragment stop further load-more.
         menView.appendBooks(page, converted);
      }

   }

   @Override
   public void onSubscribe(ApiException throwable) {
      MenEntirelyView view = this.presenter.getView();
      if (view != null && view.isAttached()) {
         this.presenter.getView().hideSkeleton();
         this.presenter.getView().showError(this.page, throwable.getMessage());
      }

   }

   NextPageCallback(MenEntirelyPresenterImpl presenter, int page) {
      this.presenter = presenter;
      this.page = page;
   }
}
