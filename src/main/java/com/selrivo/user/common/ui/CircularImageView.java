/*
 * Shows its image clipped to a circle, with an optional ring whose width and color come from XML
 * attributes. Each way of setting an image converts it to a bitmap and calls updateShader, which
 * also runs on every size change. That method builds a clamped BitmapShader, scales and centers it
 * like center-crop inside the border, and stores the radii that onDraw paints with. Setup
 * requested before the constructor finishes is only flagged, then replayed.
 */
package com.selrivo.user.common.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.selrivo.user.R;

/**
 * A circular image view
 */
public class CircularImageView extends AppCompatImageView {

    public static final ScaleType centerCropScaleType = ScaleType.CENTER_CROP;
    public static final Bitmap.Config bitmapConfig = Bitmap.Config.ARGB_8888;

    public final RectF contentRect = new RectF();
    public final RectF viewRect = new RectF();

    public boolean pendingSetup;
    public boolean initialized;
    public Bitmap bitmap;
    public BitmapShader shader;

    public final Matrix shaderMatrix = new Matrix();
    public final Paint imagePaint = new Paint();
    public final Paint borderPaint = new Paint();

    public int borderColor = 0;
    public int borderWidth = 0;

    public int bitmapHeight;
    public int bitmapWidth;

    public float borderRadius;
    public float imageRadius;

    public CircularImageView(@NonNull final Context context,
                             @Nullable final AttributeSet attrs) {
        super(context, attrs, 0);
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CircularImageView,
                0, 0);
       borderWidth = typedArray.getDimensionPixelSize(R.styleable.CircularImageView_civ_border_width,
                0);
        borderColor = typedArray.getColor(R.styleable.CircularImageView_civ_border_color, 0);
        typedArray.getColor(R.styleable.CircularImageView_civ_fill_color, 0);
        typedArray.recycle();

        //We want circular, so force it
        super.setScaleType(centerCropScaleType);
        // The superclass constructor may already set an image through the overridden setters
        // before this class's field initializers run, so the paints and rects are still null and
        // updateShader only marks pendingSetup; raising this flag lets that deferred setup run
        // now.
        initialized = true;
        if (pendingSetup) {
            updateShader();
            pendingSetup = false;
        }
    }

    @Override
    public ScaleType getScaleType() {
        return centerCropScaleType;
    }

    @Override
    public void setScaleType(final ScaleType scaleType) {
        // Any scale type other than center-crop throws; center-crop itself is accepted as a no-op,
        // since the constructor already applied it through the superclass.
        if (scaleType != centerCropScaleType) {
            throw new IllegalArgumentException(
                    String.format("ScaleType %s not supported.", scaleType));
        }
    }

    public void setUseBorder(final boolean useBorder) {
    }

    public int getBorderColor() {
        return borderColor;
    }

    public int getBorderWidth() {
        return borderWidth;
    }

    public final Bitmap toBitmap(final Drawable drawable) {
        // No drawable, or one without a positive intrinsic size, yields null, which updateShader
        // treats as no image and clears the shader.
        if (drawable == null || (drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0)) {
            return null;
        }

        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }

        // Other drawables are rendered once into a new ARGB_8888 bitmap of their size; any
        // Exception while creating or drawing gives null.
        try {
            Bitmap bitmap;

            if (drawable instanceof ColorDrawable) {
                bitmap = Bitmap.createBitmap(1, 1, bitmapConfig);
            } else {
                bitmap = Bitmap.createBitmap(
                        drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
                        bitmapConfig);
            }

            final Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            return bitmap;
        } catch (final Exception e) {
            return null;
        }
    }

    @Override
    public void onDraw(final Canvas canvas) {
        if (this.getDrawable() == null) {
            return;
        }
        // The shader already maps the bitmap into view coordinates, so a filled circle of
        // imageRadius shows it; the border stroke is drawn over it.
        canvas.drawCircle(this.getWidth() / 2, this.getHeight() / 2,
                imageRadius, imagePaint);
        if (borderWidth != 0) {
            canvas.drawCircle(this.getWidth() / 2, this.getHeight() / 2,
                    borderRadius, borderPaint);
        }
    }

    @Override
    public void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The radii and the shader offset depend on the view's size, so they are rebuilt here.
        updateShader();
    }

    @Override
    public void setImageBitmap(final Bitmap bitmap) {
        super.setImageBitmap(bitmap);
        this.bitmap = bitmap;
        updateShader();
    }

    @Override
    public void setImageDrawable(final Drawable drawable) {
        super.setImageDrawable(drawable);
        bitmap = toBitmap(drawable);
        updateShader();
    }

    @Override
    public void setImageResource(final int resId) {
        super.setImageResource(resId);
        bitmap = toBitmap(this.getDrawable());
        updateShader();
    }


    @Override
    public void setImageURI(final Uri uri) {
        super.setImageURI(uri);
        bitmap = toBitmap(this.getDrawable());
        updateShader();
    }

    public final void updateShader() {
        if (!initialized) {
            pendingSetup = true;
            return;
        }

        if (bitmap == null) {
            shader = null;
            imagePaint.setShader(null);
            invalidate();
            return;
        }

        shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

        imagePaint.setAntiAlias(true);
        imagePaint.setShader(shader);

        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setAntiAlias(true);
        borderPaint.setColor(borderColor);
        borderPaint.setStrokeWidth(borderWidth);

        bitmapHeight = bitmap.getHeight();
        bitmapWidth = bitmap.getWidth();

        // Example: with borderWidth 4 on a 108 by 108 view, the stroke centers on radius (108-4)/2
        // = 52, so its outer edge meets the view edge at 54. The content rect spans 4 to 104 and
        // the image radius is 50, the stroke's inner edge.
        viewRect.set(0, 0, this.getWidth(), this.getHeight());
        borderRadius = Math.min(
                (viewRect.height() - borderWidth) / 2,
                (viewRect.width() - borderWidth) / 2);
        contentRect.set(borderWidth, borderWidth,
                viewRect.width() - borderWidth, viewRect.height() - borderWidth);
        imageRadius = Math.min(contentRect.height() / 2,
                contentRect.width() / 2);

        float dx = 0;
        float dy = 0;
        shaderMatrix.set(null);
        float scale;
        //Taller
        if (contentRect.height() * bitmapWidth > contentRect.width() * bitmapHeight) {
            scale = contentRect.height() / bitmapHeight;
            dx = (contentRect.width() - bitmapWidth * scale) * 0.5f;
        } else {
            scale = contentRect.width() / bitmapWidth;
            dy = (contentRect.height() - bitmapHeight * scale) * 0.5f;
        }

        shaderMatrix.setScale(scale, scale);
        // The offset is cut to whole pixels, -50 + 0.5 truncating to -49, and shifted by the
        // border width so the image starts inside the ring.
        shaderMatrix
                .postTranslate((int) (dx + 0.5f) + borderWidth,
                        (int) (dy + 0.5f) + borderWidth);
        shader.setLocalMatrix(shaderMatrix);
        invalidate();
    }
}
