/*
 * Singleton Glide wrapper. One method fetches a bitmap in the background and reports the result
 * only through a listener; the other loads a URL into an ImageView and shows the default book icon
 * while loading and on error.
 */
package com.bririnor.njread.prefs;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bririnor.njread.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestListener;

public final class ImageLoader {

    public static final ImageLoader INSTANCE = new ImageLoader();

    private ImageLoader() {
    }

    @SuppressLint("CheckResult")
    public final void loadBitmap(Context context, String url, RequestListener<Bitmap> listener) {
        // A null context returns at once, so the listener is never called.
        if (context == null) {
            return;
        }

        RequestBuilder<Bitmap> requestBuilder = Glide.with(context).asBitmap();
        requestBuilder.load(url);
        requestBuilder.listener(listener);
        // submit starts the load with no target view; the bitmap reaches the caller only through
        // the listener, and the returned future is not kept.
        requestBuilder.submit();
    }

    public final void loadImage(String url, ImageView view) {
        // Glide.with(view) ties the request to the view's lifecycle, and into(view) replaces any
        // earlier request on that view.
        RequestBuilder<Bitmap> requestBuilder = Glide.with(view).asBitmap();
        requestBuilder.load(url);
        requestBuilder
                .placeholder(R.drawable.icon_book_default)
                .error(R.drawable.icon_book_default)
                .into(view);
    }
}
