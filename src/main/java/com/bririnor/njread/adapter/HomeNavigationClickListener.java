/*
 * A stateless click handler, shared through one instance and used by the book-end skip button. It
 * passes the bookstore fragment path to RouteHandler and then opens the home activity through
 * ARouter, using the clicked view's context.
 */
package com.bririnor.njread.adapter;

import android.view.View;

import com.alibaba.android.arouter.facade.Postcard;
import com.bririnor.njread.RouteHandler;
import com.alibaba.android.arouter.launcher.ARouter;

final class HomeNavigationClickListener implements View.OnClickListener {
    public static final HomeNavigationClickListener instance = new HomeNavigationClickListener();

    @Override
    public final void onClick(View it) {
        // The route is handed over before navigating, so the home activity is opened after
        // RouteHandler has it.
        RouteHandler.handleUrl("/fragment/home_bookstore");
        // The flags value is passed to the Postcard unchanged.
        Postcard postcard = ARouter.getInstance().build("/activity/home").withFlags(67108864);
        postcard.navigation(it.getContext());
    }
}
