/*
 * Passes the owning ShareDialog and SHARE_MEDIA.WEIXIN to ShareDialog.loadCover when the bound
 * view is clicked.
 */
package com.bririnor.njread.dialog2;

import android.view.View;

import com.umeng.socialize.bean.SHARE_MEDIA;

final class WeixinShareListener
        implements View.OnClickListener {
    WeixinShareListener(ShareDialog shareDialog) {
        owner = shareDialog;
    }

    @Override
    public final void onClick(View it) {
        ShareDialog.loadCover(owner, SHARE_MEDIA.WEIXIN);
    }

    final ShareDialog owner;
}
