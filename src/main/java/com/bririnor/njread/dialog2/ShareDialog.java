/*
 * Bottom sheet for sharing a book. onCreate inflates the layout, stretches the window along the
 * bottom edge and binds the cancel, wechat and circle views to their listeners. loadCover asks
 * ImageLoader for the book's cover with a ShareImageListener, which calls back into shareBitmap
 * with the bitmap, or with null when loading fails. shareBitmap builds a web link for the book and
 * runs the share with a ShareCallback that relays results to the caller's listener.
 */
package com.bririnor.njread.dialog2;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialog;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.bririnor.njread.R;
import com.bririnor.njread.ViewIds;
import com.bririnor.njread.bean.CollBookBean;
import com.bririnor.njread.dialog.ToastKt;
import com.bririnor.njread.prefs.ImageLoader;

public final class ShareDialog extends AppCompatDialog {

    private final Activity activity;

    private final CollBookBean collBook;

    /**
     * Base address of the share link; sharePath and the book id are appended to it.
     */
    private final String url;
    private final UMShareListener listener;
    /**
     * Appended after url, so the link reads url + this path + the book's id; a book with id 42
     * ends the link in bookId=42.
     */
    private final String sharePath = "/#/share?bookId=";

    public ShareDialog(Activity activity, CollBookBean mCollBookBean, UMShareListener listener, String url) {
        super(activity, R.style.ShareDialog);
        this.activity = activity;
        this.collBook = mCollBookBean;
        this.listener = listener;
        this.url = url;
    }

    public static final UMShareListener getListener(ShareDialog instance) {
        return instance.listener;
    }

    private final void bindButtons() {
        TextView shareCancel = findViewById(ViewIds.dialog_share_cancel);
        if (shareCancel != null) {
            shareCancel.setOnClickListener(new OwnerClickListener(this));
        }
        TextView wechatShare = findViewById(ViewIds.dialog_share_wechat);
        if (wechatShare != null) {
            wechatShare.setOnClickListener(new WeixinShareListener(this));
        }
        TextView circleShare = findViewById(ViewIds.dialog_share_circle);
        if (circleShare != null) {
            circleShare.setOnClickListener(new WeixinCircleShareListener(this));
        }
    }

    private final void shareBitmap(Bitmap cover, SHARE_MEDIA platform) {
        UMImage umImage;
        // A null cover falls back to the launcher icon, so the shared link carries an image either
        // way.
        if (cover == null) {
            umImage = new UMImage(activity, R.mipmap.ic_launcher);
        } else {
            umImage = new UMImage(activity, cover);
        }
        String summary = collBook.getSummary();
        // The summary has its spaces removed through ToastKt.removeSpaces and stays null when the
        // book has none.
        UMWeb url = new UMWeb(this.url + sharePath + collBook.get_id(), collBook.getTitle(), summary == null ? null : ToastKt.removeSpaces(summary), umImage);
        new ShareAction(activity).setPlatform(platform).withMedia(url).setCallback(new ShareCallback(this)).share();
    }

    private final void loadCover(SHARE_MEDIA platform) {
        ImageLoader.INSTANCE.loadBitmap(getContext(), collBook.getCover(), new ShareImageListener(this, platform));
    }

    /**
     * Static bridge that ShareImageListener calls once the cover has loaded.
     */
    public static final void share2(ShareDialog instance, Bitmap bitmap, SHARE_MEDIA platform) {
        instance.shareBitmap(bitmap, platform);
    }

    // Bit 1 of the mask replaces the bitmap with null
    static void shareBitmap$default(ShareDialog instance, Bitmap bitmap, SHARE_MEDIA platform, int mask, Object marker) {
        instance.shareBitmap((mask & 1) != 0 ? null : bitmap, platform);
    }

    /**
     * Static entry that starts a share for the given platform by loading the cover first.
     */
    public static final void loadCover(ShareDialog instance, SHARE_MEDIA platform) {
        instance.loadCover(platform);
    }

    private final void configureWindow() {
        // Each step checks for a null window or null attributes, so without a window the layout
        // changes are skipped.
        WindowManager.LayoutParams attributes = null;
        Window window = getWindow();
        if (window != null) {
            attributes = window.getAttributes();
        }
        if (attributes != null) {
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        }
        if (attributes != null) {
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        }
        if (attributes != null) {
            attributes.gravity = Gravity.BOTTOM;
        }
        Window window1 = getWindow();
        if (window1 != null) {
            window1.setAttributes(attributes);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share);
        configureWindow();
        // bindButtons looks up views in the inflated layout, so it must run after setContentView.
        bindButtons();

    }

    @Override
    public void show() {
        super.show();
    }
}
