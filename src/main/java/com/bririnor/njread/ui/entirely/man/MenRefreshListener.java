package com.bririnor.njread.ui.entirely.man;

import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.d.e_2;

public final class MenRefreshListener implements e_2 {
   final MenEntirelyFragment fragment;

   /**
    * Asks the presenter to start over. Does nothing before the presenter has attached.
    */
   @Override
   public void a(j refreshLayout) {
      refreshLayout.a(false);
      MenEntirelyPresenter presenter = MenEntirelyFragment.getPresenter(this.fragment);
      if (presenter != null) {
         presenter.refresh();
      }

   }

   /**
    * Asks the presenter for the next page, either of the main list or of the recommendations.
    */
   @Override
   public void b(j refreshLayout) {
      MenEntirelyPresenter presenter = MenEntirelyFragment.getPresenter(this.fragment);
      if (presenter != null) {
         presenter.clearDisposables();
      }

   }

   MenRefreshListener(MenEntirelyFragment fragment) {
      this.fragment = fragment;
   }
}
