/*
 * Draws an image inline in text, sized by its drawable's bounds, with a vertical offset derived
 * from the font's ascent and descent. Drawing and measuring both go through getCachedDrawable,
 * which reuses the drawable while the weak reference still holds it and otherwise fetches it again
 * from the span.
 */
package com.selrivo.user.common.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

public class CenteredImageSpan extends ImageSpan {


    public WeakReference<Drawable> cachedDrawable;

    public CenteredImageSpan(Drawable drawable) {
        super(drawable);
    }

    public final Drawable getCachedDrawable() {
        WeakReference<Drawable> wr = cachedDrawable;
        Drawable d = null;

        if (wr != null)
            d = wr.get();

        if (d == null) {
            d = getDrawable();
            cachedDrawable = new WeakReference<Drawable>(d);
        }

        return d;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        Drawable b = getCachedDrawable();
        canvas.save();

        int drawableHeight=b.getIntrinsicHeight();
        int fontAscent=paint.getFontMetricsInt().ascent;
        int fontDescent=paint.getFontMetricsInt().descent;

        int newTop=(bottom-b.getBounds().bottom);
        // Example: bottom 50, bounds bottom 20, height 20, ascent -20 and descent 5 give newTop 30
        // plus (20-5-20)/2 = -2 (Java truncates toward zero), so the image is drawn 28 pixels
        // down.
        int translationY=newTop+(drawableHeight-fontDescent+fontAscent)/2;
        canvas.translate(x, translationY);
        b.draw(canvas);
        canvas.restore();
    }


    @Override
    public int getSize(Paint paint, CharSequence text,
                                int start, int end,
                                Paint.FontMetricsInt fm) {

        Drawable d = getCachedDrawable();
        Rect rect = d.getBounds();

        // Line height follows the paint's own font metrics rather than the drawable, and the
        // reported width is the drawable's right bound.
        if (fm != null) {

            Paint.FontMetricsInt pfm=paint.getFontMetricsInt();

            fm.ascent =pfm.ascent;
            fm.descent =pfm.descent;
            fm.top=pfm.top;
            fm.bottom=pfm.bottom;

        }

        return rect.right;
    }
}
