package com.bririnor.njread.prefs;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bririnor.njread.R;

public final class ImageLoader {

    public static final ImageLoader INSTANCE = new ImageLoader();

    private ImageLoader() {
    }

    /**
     * CheckResult is suppressed because the value returned by the request call is not used.
     */
    @SuppressLint("CheckResult")
    public final void loadBitmap(Context context, String url, b.b.a.f.g_2<Bitmap> listener) {
        // Returns without loading or notifying the listener when context is null.
        if (context == null) {
            return;
        }

        b.b.a.k<Bitmap> requestBuilder = b.b.a.c_2.b(context).b();
        requestBuilder.a(url);
        requestBuilder.a(listener);
        requestBuilder.F();
    }

    /**
     * The view is used without a null check, so it must not be null.
     */
    public final void loadImage(String url, ImageView view) {
        b.b.a.k<Bitmap> requestBuilder = b.b.a.c_2.a(view).b();
        requestBuilder.a(url);
        requestBuilder
                .b(R.drawable.icon_book_default)
                .a(R.drawable.icon_book_default)
                .a(view);
    }
}
