/*
 * Pages a channel's books for a MenEntirelyView in two phases. While refreshMode is true, pages of
 * the main list come through searchBooksSorted and FirstPageCallback. Once that list runs dry,
 * FirstPageCallback sets refreshMode to false, and later pages come from fetchBookList through
 * NextPageCallback. refreshPage and loadMorePage count each phase separately, and refresh resets
 * both counters and the mode.
 */
package com.bririnor.njread.ui.entirely.man;

import com.bririnor.njread.api.NJReadApi;

public final class MenEntirelyPresenterImpl extends MenEntirelyPresenter {
   private final int channelId;
   /**
    * Last requested page of each phase; both start at 1.
    */
   private int refreshPage;
   private boolean refreshMode;
   private int loadMorePage;
   private final MenEntirelyView view;

   public MenEntirelyPresenterImpl(MenEntirelyView menView, int channelId) {
      this.view = menView;
      this.channelId = channelId;
      this.refreshPage = 1;
      this.loadMorePage = 1;
      this.refreshMode = true;
      if (this.view != null) {
         // Attaching here is how the view gets its presenter, so callers create this object for
         // that side effect.
         this.view.attachView(this);
      }

   }

   public final MenEntirelyView getView() {
      return this.view;
   }

   @Override
   public void refresh() {
      this.refreshPage = 1;
      this.loadMorePage = 1;
      this.refreshMode = true;
      this.loadBooks(this.refreshPage);
   }

   private final void loadBooks(int page) {
      // mask 108: the arguments passed as null here take their default values
      NJReadApi.searchBooksSorted$default(NJReadApi.Companion.getINSTANCE(), this.channelId, page, null, null,
            Integer.valueOf(1), null, null, new FirstPageCallback(this, page), this, 108, null);
   }

   // pages through the book list first, then through the recommendations once the list runs out
   @Override
   public void clearDisposables() {
      if (this.refreshMode) {
         // Example: after first page 1, a load-more in refresh mode asks for main-list page 2.
         ++this.refreshPage;
         this.loadBooks(this.refreshPage);
      } else {
         ++this.loadMorePage;
         this.loadMoreBooks(this.loadMorePage);
      }

   }

   private final void loadMoreBooks(int page) {
      NJReadApi.Companion.getINSTANCE().fetchBookList(page, this.channelId,
            (NJReadApi.ApiCallback) new NextPageCallback(this, page), this);
   }

   public static final void requestPage(MenEntirelyPresenterImpl presenter, int page) {
      presenter.loadMoreBooks(page);
   }

   public static final int getLoadMorePage(MenEntirelyPresenterImpl presenter) {
      return presenter.loadMorePage;
   }

   public static final void setRefreshMode(MenEntirelyPresenterImpl presenter, boolean refreshMode) {
      presenter.refreshMode = refreshMode;
   }
}
