// Stand-in for BGABanner (cn.bingoogolapple.bgabanner), which no registry here serves.
// getItemImageView decodes a drawable resource, sampled down to no less than the requested size
// (the screen size, or the minimum size when that is unknown), into a new ImageView.
package cn.bingoogolapple.bgabanner;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.DrawableRes;
import android.widget.ImageView;

public final class BGABannerUtil {

    private BGABannerUtil() {
    }

    public static ImageView getItemImageView(Context context, @DrawableRes int drawableResId,
                                             BGALocalImageSize localImageSize,
                                             ImageView.ScaleType scaleType) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(scaleType);
        Bitmap bitmap = decode(context, drawableResId, localImageSize);
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        } else {
            // Not a bitmap (e.g. an XML drawable): let the resources system load it.
            imageView.setImageResource(drawableResId);
        }
        return imageView;
    }

    private static Bitmap decode(Context context, int resId, BGALocalImageSize size) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(context.getResources(), resId, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return null;
        }
        float targetWidth = size == null ? 0 : Math.max(size.maxWidth, size.minWidth);
        float targetHeight = size == null ? 0 : Math.max(size.maxHeight, size.minHeight);
        int sample = 1;
        if (targetWidth > 0 && targetHeight > 0) {
            // Largest power of two that keeps both sides at least the target size.
            while (bounds.outWidth / (sample * 2) >= targetWidth
                    && bounds.outHeight / (sample * 2) >= targetHeight) {
                sample *= 2;
            }
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        return BitmapFactory.decodeResource(context.getResources(), resId, options);
    }
}
