/*
 * A single shared click delegate for the guide banner that does nothing, so taps on banner items
 * have no effect.
 */
package com.bririnor.njread.ui.guide;

import android.view.View;

import cn.bingoogolapple.bgabanner.BGABanner;

final class BannerImageDelegate<V extends View, M> implements BGABanner.Delegate<View, Object> {
   public static final BannerImageDelegate INSTANCE;

   @Override
   public final void onBannerItemClick(BGABanner banner, View itemView, Object model, int position) {
   }

   static {
      BannerImageDelegate delegate = new BannerImageDelegate();
      INSTANCE = delegate;
   }
}
