/*
 * Image view that draws its drawable scaled to cover the whole view, cuts it to rounded corners
 * with a DST_IN mask and then strokes a 1-pixel border around the same rounded shape.
 * onSizeChanged fixes the border rectangle. onDraw renders the drawable and the mask into an
 * off-screen bitmap of the view's size, keeps that bitmap in a weak cache and reuses it until it
 * is collected. invalidate empties the cache and recycles the mask, so the next onDraw builds both
 * again.
 */
package com.evsavik.weight;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Xfermode;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.tencent.smtt.sdk.ui.dialog.c;

import java.lang.ref.WeakReference;

public class RoundImageView extends AppCompatImageView {
    /**
     * An opaque rounded rectangle the size of the view; with DST_IN only its alpha matters, and it
     * keeps the image pixels inside the corners.
     */
    private Bitmap maskBitmap;
    /**
     * Held weakly so the garbage collector may reclaim it; onDraw rebuilds it whenever get()
     * returns null or a recycled bitmap.
     */
    private WeakReference<Bitmap> cachedBitmap;
    private Paint paint;
    private Xfermode xferMode;
    private float radius;
    /**
     * Eight values, an x and a y radius for each of the four corners, as Path.addRoundRect
     * expects; all are set to radius.
     */
    private float[] radii;
    private Path path;
    private RectF bounds;
    private int borderColor;

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        xferMode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
        borderColor = Color.parseColor("#ffffff");
        paint = new Paint();
        paint.setAntiAlias(true);
        path = new Path();
        radii = new float[8];
        bounds = new RectF();
        // The same radius is used for the mask corners and, through radii, for the border outline,
        // so the two shapes line up.
        radius = c.a(context, 16.46f);

        for (int i = 0; i < radii.length; i++) {
            radii[i] = radius;
        }
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //测量尺寸
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A 100x50 view gives bounds from 0.5,0.5 to 99.5,49.5, so a 1-pixel stroke centred on
        // them covers exactly 0 to 100 and 0 to 50.
        bounds.set(0.5f, 0.5f, w - 0.5f, h - 0.5f);
    }

    private void drawRoundPath(Canvas canvas, int borderSize, int borderColor, RectF bounds, float[] radii) {
        this.configurePaint(borderSize, borderColor);
        // configurePaint resets the path first; without that, each frame would append another
        // rounded rectangle to the path.
        this.path.addRoundRect(bounds, radii, Path.Direction.CCW);
        canvas.drawPath(this.path, this.paint);
    }

    /**
     * The shared paint is reset during a rebuild in onDraw, so the stroke style, width and colour
     * have to be set again on every call.
     */
    private void configurePaint(int borderSize, int borderColor) {
        this.path.reset();
        this.paint.setStrokeWidth(borderSize);
        this.paint.setColor(borderColor);
        this.paint.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        //这个函数的意思就是传入一张bitmap，按照view的尺寸比例，显示整张图片，缺失的地方进行裁剪

        Bitmap b = cachedBitmap == null ? null : cachedBitmap.get();
        if (b == null || b.isRecycled()) {
            //获取当前view设置的src
            Drawable d = getDrawable();
            if (d != null) {
                //获取图片的尺寸
                int dWidth = d.getIntrinsicWidth();
                int dHeight = d.getIntrinsicHeight();
                b = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
                Canvas dCanvas = new Canvas(b);
                //控件尺寸/图片尺寸：取较大的缩放比例，以免出现白边
                float scale = Math.max(getWidth() * 1.0f / dWidth, getHeight() * 1.0f / dHeight);
                //设置当前drawable的显示区域
                d.setBounds(0, 0, (int) (scale * dWidth), (int) (scale * dHeight));
                d.draw(dCanvas);
                //创建mask
                if (maskBitmap == null || maskBitmap.isRecycled()) {
                    maskBitmap = createMask();
                }
                // The reset clears the stroke settings left by the previous border draw. DST_IN
                // then keeps the image only where the mask is opaque, making the corners
                // transparent.
                paint.reset();
                paint.setFilterBitmap(false);
                paint.setXfermode(xferMode);
                //绘制mask
                if (maskBitmap != null) {
                    // If createMask failed and returned null, this step is skipped and the image
                    // keeps square corners.
                    dCanvas.drawBitmap(maskBitmap, 0, 0, paint);
                }
                paint.setXfermode(null);
                canvas.drawBitmap(b, 0, 0, null);
                // The cache only helps until the next invalidate, which clears it.
                cachedBitmap = new WeakReference<Bitmap>(b);
            }
        } else {
            paint.setXfermode(null);
            // The paint here still has the stroke style from the last border draw; clearing the
            // xfermode makes sure the mask mode is not applied to the cached image.
            canvas.drawBitmap(b, 0, 0, paint);
        }
        //画边框路径
        drawRoundPath(canvas, 1, borderColor, bounds, radii);
    }

    /**
     * The colour is irrelevant for DST_IN, since only alpha is used. Any Throwable, including an
     * allocation error, is caught and leads to a null return.
     */
    private Bitmap createMask() {
        Bitmap mask = null;
        try {
            mask = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(mask);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(0XFF000000);
            RectF rect = new RectF(0f, 0f, getWidth(), getHeight());
            canvas.drawRoundRect(rect, radius, radius, paint);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return mask;
    }

    @Override
    public void invalidate() {
        // Dropping both bitmaps makes the next onDraw render the current drawable at the current
        // size, at the cost of new bitmap allocations on each redraw.
        cachedBitmap = null;
        if (maskBitmap != null) {
            maskBitmap.recycle();
            maskBitmap = null;
        }
        super.invalidate();
    }
}
