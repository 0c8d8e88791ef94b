/*
 * First-run guide: a BGABanner pages through the guide images and then a channel-choice page, with
 * one indicator dot per image in a LinearLayout. setupBanner builds the pages and dots once the
 * view is created. GuidePageChangeListener moves the selected dot through the static currentPage
 * accessors and hides the dots on the last page. Choosing the women or men option calls
 * onChannelSelected, which routes to the home activity with a GuideNavigationCallback that carries
 * the channel.
 */
package com.bririnor.njread.ui.guide;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.bingoogolapple.bgabanner.BGABannerUtil;
import cn.bingoogolapple.bgabanner.BGALocalImageSize;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bririnor.njread.R;
import com.bririnor.njread.ViewIds;
import com.bririnor.njread.prefs.DensityUtil;
import com.bririnor.njread.ui.base.BasePresenter;
import com.bririnor.njread.ui.base.ToolbarFragment;

import java.util.ArrayList;
import java.util.HashMap;

public final class GuideFragment extends ToolbarFragment implements GuideView {
   private GuidePresenter presenter;
   /**
    * Maps boxed view ids to found views; it is built lazily and emptied in onDestroyView.
    */
   private HashMap viewCache;
   /**
    * Banner pages in order: one image per guide image, then the channel page last, at the index
    * the page listener treats as final.
    */
   private final ArrayList<View> pageViews;
   /**
    * Index of the page whose dot is selected; it starts at 0, matching the first dot selected in
    * setupBanner.
    */
   private int currentPage;
   /**
    * Drawable ids of the guide images; their count sets the number of image pages and dots.
    */
   private final int[] guideImages;

   private void setupBanner() {
      ((BGABanner)this.getCachedView(ViewIds.guide_content)).setOnPageChangeListener(new GuidePageChangeListener(this));
      ((BGABanner)this.getCachedView(ViewIds.guide_content)).setDelegate(BannerImageDelegate.INSTANCE);
      Activity activity = this.getActivity();
      WindowManager windowManager;
      Display dis;
      if (activity != null && (windowManager = activity.getWindowManager()) != null) {
         dis = windowManager.getDefaultDisplay();
      } else {
         dis = null;
      }
      // If no display is available the point stays at 0,0, and those values go into the image size
      // below.
      Point screenSize = new Point();
      if (dis != null) {
         dis.getSize(screenSize);
      }
      BGALocalImageSize size = new BGALocalImageSize(screenSize.x, screenSize.y, 320.0F, 640.0F);
      int imageCount = this.guideImages.length;

      for(int index = 0; index < imageCount; ++index) {
         int id = this.guideImages[index];
         // With no context both the image and its dot are skipped, so pages and dots stay paired
         // by index.
         if (this.getContext() != null) {
            Context context = this.getContext();
            this.pageViews.add(BGABannerUtil.getItemImageView(context, id, size, ImageView.ScaleType.CENTER_CROP));
            View dot = new View(this.getActivity());
            // Each dot is 8dp square with 7.5dp margins on either side, so neighbouring dots are
            // 15dp apart.
            LinearLayout.LayoutParams dotParams = new LinearLayout.LayoutParams(DensityUtil.dp2px(8.0F), DensityUtil.dp2px(8.0F));
            dotParams.leftMargin = DensityUtil.dp2px(7.5F);
            dotParams.rightMargin = DensityUtil.dp2px(7.5F);
            dot.setLayoutParams(dotParams);
            dot.setBackgroundResource(R.drawable.selector_guide_dot);
            if (index == 0) {
               dot.setSelected(true);
            }

            ((LinearLayout)this.getCachedView(ViewIds.guide_linear)).addView(dot);
         }
      }

      View view = View.inflate(this.getActivity(), R.layout.item_guide_channel, null);
      // -1 is MATCH_PARENT for width and height, so the channel page fills the banner.
      RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-1, -1);
      view.setLayoutParams(params);
      ((LinearLayout)view.findViewById(ViewIds.preference_women_layout)).setOnClickListener(new WomenClickListener(this));
      ((LinearLayout)view.findViewById(ViewIds.preference_men_layout)).setOnClickListener(new MenClickListener(this));
      // It is added after the loop, so with four images it lands at index 4, one past the last
      // dot.
      this.pageViews.add(view);
      ((BGABanner)this.getCachedView(ViewIds.guide_content)).setData(this.pageViews);
   }

   /**
    * Lets GuidePageChangeListener read the private currentPage; setCurrentPage below writes it.
    */
   public static final int getCurrentPage(GuideFragment fragment) {
      return fragment.currentPage;
   }

   public static final void setCurrentPage(GuideFragment fragment, int page) {
      fragment.currentPage = page;
   }

   /**
    * Called by the channel listeners: women pass 2 and men pass 1.
    */
   public static final void onChannelSelected(GuideFragment fragment, int channel) {
      fragment.navigateToHome(channel);
   }

   private void navigateToHome(int channel) {
      // greenChannel skips ARouter interceptors for this jump. The callback stores the channel and
      // finishes this activity only after arrival at home.
      ARouter.getInstance().build("/activity/home").greenChannel().navigation(this.getActivity(), new GuideNavigationCallback(this, channel));
   }

   public GuideFragment() {
      this.pageViews = new ArrayList<>();
      // The order of this array fixes the order of the image pages and of their dots.
      this.guideImages = new int[]{R.drawable.guide_img1, R.drawable.guide_img2, R.drawable.guide_img3, R.drawable.guide_img4};
   }

   public View getCachedView(int id) {
      if (this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View view = (View)this.viewCache.get(Integer.valueOf(id));
      if (view == null) {
         View rootView = this.getView();
         if (rootView == null) {
            return null;
         }

         view = rootView.findViewById(id);
         this.viewCache.put(Integer.valueOf(id), view);
      }

      return view;
   }

   @Override
   public void clearViewCache() {
      if (this.viewCache != null) {
         this.viewCache.clear();
      }
   }

   public final ArrayList<View> getPageViews() {
      return this.pageViews;
   }


   @Override
   public void attachView(GuidePresenter presenter) {
      this.presenter=presenter;

   }

   @Override
   public boolean isAttached() {
      return com.bririnor.njread.dialog.ActivityStateKt.isFragmentAlive(this);
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      return inflater.inflate(R.layout.fragment_guide, container, false);
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      // The presenter is detached here, after the view cache has already been cleared in
      // onDestroyView.
      BasePresenter currentPresenter = this.presenter;
      if (currentPresenter != null) {
         currentPresenter.detach();
      }
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      this.clearViewCache();
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      // setupBanner relies on getCachedView, which needs the root view, and the root exists only
      // from this point on.
      this.setupBanner();
   }
}
