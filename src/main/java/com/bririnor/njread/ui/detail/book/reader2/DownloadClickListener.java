/*
 * Stateless click handler, shared through INSTANCE, that passes one fixed web address to
 * RouteHandler.handleUrl whatever view is clicked.
 */
package com.bririnor.njread.ui.detail.book.reader2;

import android.view.View;

import com.bririnor.njread.RouteHandler;

final class DownloadClickListener implements View.OnClickListener {
    public static final DownloadClickListener INSTANCE = new DownloadClickListener();

    @Override
    public final void onClick(View it) {
        RouteHandler.handleUrl("https://a.app.qq.com/o/simple.jsp?pkgname=com.yiimuu.wool");
    }
}
