/*
 * Draws its image clipped to a circle (type 0) or a rounded rectangle (type 1), with an optional
 * stroked border. Every image setter turns the drawable into a bitmap and calls updateShader.
 * updateShader wraps the bitmap in a clamped BitmapShader, lays out the image and border
 * rectangles and radii, and has updateMatrix scale and centre the bitmap to cover the view.
 * onSizeChanged, setBorderWidth and setType rerun that step. onDraw paints only those shapes,
 * never the plain ImageView drawable.
 */
package com.bririnor.njread.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bririnor.njread.StyleableIds;

/**
 * 圆角图片
 */
@SuppressLint("AppCompatCustomView")
public class CircleImageView extends ImageView
{

    /**
     * The only scale type accepted: getScaleType always reports it and setScaleType rejects any
     * other.
     */
    private static final ScaleType defaultScaleType = ScaleType.CENTER_CROP;
    private static final Bitmap.Config bitmapConfig = Bitmap.Config.ARGB_8888;
    private final RectF imageRect = new RectF();
    private final RectF viewRect = new RectF();
    private final Matrix shaderMatrix = new Matrix();
    private final Paint imagePaint = new Paint();
    private final Paint borderPaint = new Paint();
    private Bitmap bitmap;
    private BitmapShader shader;
    private int bitmapWidth;
    private int bitmapHeight;
    private int viewSize;
    private float imageRadius;
    private float borderRadius;
    /**
     * Both are false while the ImageView constructor runs. Image setters called from it then only
     * set pendingUpdate, because the rects, paints and matrix are assigned by field initialisers
     * that have not run yet and are still null. init sets ready and replays the deferred update.
     */
    private boolean ready;
    private boolean pendingUpdate;
    // 0: circle, 1: rounded rectangle
    private int type;
    private int cornerRadius = 10;
    private int borderColor = Color.BLACK;
    private int borderWidth = 0;

    public CircleImageView(Context context)
    {

        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {

        this(context, attrs, 0);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleRes) {
        super(context, attrs, defStyleRes);
        TypedArray attributes = context.obtainStyledAttributes(attrs,
                StyleableIds.CircleImageView, defStyleRes, 0);
        // Read by index into StyleableIds.CircleImageView: 3 type, 2 corner radius, 1 border
        // width, 0 border colour, with defaults 0, 10 px, 0 and black.
        type = attributes.getInt(3, 0);
        cornerRadius = attributes.getDimensionPixelSize(2, 10);
        borderWidth = attributes.getDimensionPixelSize(1, 0);
        borderColor = attributes.getColor(0, Color.BLACK);
        attributes.recycle();
        init();
    }

    /**
     * A ColorDrawable is painted into one pixel, which the clamped shader stretches over the whole
     * shape. Other drawables are drawn at intrinsic size, raised to at least 1 because drawables
     * without a size report -1. Running out of memory returns null, which leaves the previous
     * shader in place.
     */
    private Bitmap drawableToBitmap(Drawable drawable)
    {

        if (drawable == null)
        {
            return null;
        }
        else if (drawable instanceof BitmapDrawable)
        {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        try
        {
            Bitmap bitmap;
            if (drawable instanceof ColorDrawable)
            {
                bitmap = Bitmap.createBitmap(1, 1, bitmapConfig);
            }
            else
            {
                bitmap = Bitmap.createBitmap(Math.max(1, drawable.getIntrinsicWidth()),
                        Math.max(1, drawable.getIntrinsicHeight()), bitmapConfig);
            }

            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            return bitmap;
        }
        catch (OutOfMemoryError e)
        {
            return null;
        }
    }

    private void init()
    {

        // The override of setScaleType below never forwards, so the scale type is applied through
        // super.
        super.setScaleType(defaultScaleType);
        ready = true;
        if (pendingUpdate)
        {
            updateShader();
            pendingUpdate = false;
        }
    }

    private void updateShader()
    {

        // Before the first layout the width and height are 0, so the rectangles stay degenerate
        // until onSizeChanged calls this again.
        if (!ready)
        {
            pendingUpdate = true;
            return;
        }
        if (null == bitmap)
        {
            return;
        }
        shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP,
                Shader.TileMode.CLAMP);
        imagePaint.setAntiAlias(true);
        imagePaint.setShader(shader);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setAntiAlias(true);
        borderPaint.setColor(borderColor);
        borderPaint.setStrokeWidth(borderWidth);
        bitmapHeight = bitmap.getHeight();
        bitmapWidth = bitmap.getWidth();
        viewRect.set(0, 0, getWidth(), getHeight());
        imageRect.set(borderWidth, borderWidth, viewRect.width() - borderWidth, viewRect.height() - borderWidth);
        if (type == 0)
        {
            // With a 100 px view and a 4 px border, imageRect spans 4 to 96, imageRadius is 46 and
            // borderRadius is (100 - 4) / 2 = 48. The 4 px stroke centred on 48 then covers 46 to
            // 50 and meets the image edge.
            borderRadius = (viewRect.width() - borderWidth) / 2;
            imageRadius = imageRect.width() / 2;
        }
        else if (type == 1)
        {
            // Insets the border path by half the border width, integer-divided so 5 px gives 2,
            // keeping the centred stroke inside the view.
            viewRect.set(borderWidth / 2, borderWidth / 2, getWidth()
                    - (borderWidth / 2), getHeight() - (borderWidth / 2));
        }
        updateMatrix();
        invalidate();
    }

    /**
     * Takes the larger axis ratio so the bitmap covers the target, then centres it along the other
     * axis. Example: a 200x100 bitmap in an 80 px circle with a 4 px border gives scale max(0.4,
     * 0.8) = 0.8. Then dx = (72 - 160) * 0.5 = -44, and (int)(-43.5) = -43 plus 4 places the
     * bitmap at x -39.
     */
    private void updateMatrix()
    {

        float scale;
        float scaleX;
        float scaleY = 1.0f;
        float dx = 0;
        float dy = 0;
        if (type == 0)
        {
            scaleX = viewSize * 1.0f / bitmapWidth;
            scaleY = viewSize * 1.0f / bitmapHeight;
            scale = Math.max(scaleX, scaleY);
        }
        else if (type == 1)
        {
            scaleX = getWidth() * 1.0f / bitmapWidth;
            scaleY = getHeight() * 1.0f / bitmapHeight;
            scale = Math.max(scaleX, scaleY);
        }
        else
        {
            scaleX = 1f;
            scale = 1f;
        }

        if (scaleX > scaleY)
        {
            dy = (imageRect.height() - bitmapHeight * scale) * 0.5f;
        }
        else
        {
            dx = (imageRect.width() - bitmapWidth * scale) * 0.5f;
        }
        shaderMatrix.set(null);
        shaderMatrix.setScale(scale, scale);
        shaderMatrix.postTranslate((int) (dx + 0.5f) + borderWidth,
                (int) (dy + 0.5f) + borderWidth);
        shader.setLocalMatrix(shaderMatrix);
    }

    public int getBorderColor()
    {

        return borderColor;
    }

    public void setBorderColor(int borderColor)
    {

        // Colour does not affect the shader or geometry, so a repaint is enough.
        if (borderColor == this.borderColor)
        {
            return;
        }
        this.borderColor = borderColor;
        borderPaint.setColor(this.borderColor);
        invalidate();
    }

    public int getBorderWidth()
    {

        return borderWidth;
    }
    public void setBorderWidth(int borderWidth)
    {

        if (borderWidth == this.borderWidth)
        {
            return;
        }
        // Width moves the image inset and the radii, so the shader is rebuilt.
        this.borderWidth = borderWidth;
        updateShader();
    }

    @Override
    public ScaleType getScaleType()
    {

        return defaultScaleType;
    }

    public int getType()
    {

        return type;
    }

    @Override
    protected void onDraw(Canvas canvas)
    {

        // Without a drawable, or with a type other than 0 or 1, nothing is drawn.
        if (getDrawable() == null)
        {
            return;
        }
        if (type == 1)
        {
            canvas.drawRoundRect(imageRect, cornerRadius, cornerRadius, imagePaint);
            // The border path sits half a border width outside the image rectangle, so its radius
            // grows by the same amount: a 10 px corner with a 4 px border gives 12.
            if (borderWidth != 0)
                canvas.drawRoundRect(viewRect, cornerRadius + borderWidth / 2, cornerRadius + borderWidth / 2, borderPaint);
        }
        else if (type == 0)
        {
            canvas.drawCircle(getWidth() / 2, getHeight() / 2, imageRadius, imagePaint);
            if (borderWidth != 0)
                canvas.drawCircle(getWidth() / 2, getHeight() / 2, borderRadius, borderPaint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // A circle forces a square of the smaller measured side, so 120x80 becomes 80x80. That
        // side is kept in viewSize for updateMatrix.
        if (type == 0)
        {
            viewSize = Math.min(getMeasuredWidth(), getMeasuredHeight());
            setMeasuredDimension(viewSize, viewSize);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh)
    {

        super.onSizeChanged(w, h, oldw, oldh);
        updateShader();
    }

    @Override
    public void setImageBitmap(Bitmap bm)
    {

        super.setImageBitmap(bm);
        bitmap = bm;
        updateShader();
    }

    @Override
    public void setImageDrawable(Drawable drawable)
    {

        super.setImageDrawable(drawable);
        bitmap = drawableToBitmap(drawable);
        updateShader();
    }

    @Override
    public void setImageResource(int resId)
    {

        super.setImageResource(resId);
        bitmap = drawableToBitmap(getDrawable());
        updateShader();
    }

    @Override
    public void setImageURI(Uri uri)
    {

        super.setImageURI(uri);
        bitmap = drawableToBitmap(getDrawable());
        updateShader();
    }

    @Override
    public void setScaleType(ScaleType scaleType)
    {

        // Throws for anything but CENTER_CROP, including a scaleType from XML that the ImageView
        // constructor applies; CENTER_CROP itself is accepted without forwarding.
        if (scaleType != defaultScaleType)
        {
            throw new IllegalArgumentException(String.format(
                    "ScaleType %s not supported.", scaleType));
        }
    }
    public void setType(int type) {
        if (this.type == type) {
            return;
        }
        this.type = type;
        requestLayout();
        // viewSize is taken from the current size at once, so the rebuilt matrix need not wait for
        // the measure pass that requestLayout triggers.
        viewSize = Math.min(getWidth(), getHeight());
        updateShader();
    }
}
