/*
 * Guide presenter that only attaches itself to the given view when it is constructed.
 */
package com.bririnor.njread.ui.guide;

import com.bririnor.njread.ui.base.Presenter;

public final class GuidePresenterImpl extends GuidePresenter {
   private final GuideView view;

   public GuidePresenterImpl(GuideView view) {
      this.view = view;
      Presenter<GuidePresenter> baseView = this.view;
      if (baseView != null) {
         baseView.attachView(this);
      }
   }


}
