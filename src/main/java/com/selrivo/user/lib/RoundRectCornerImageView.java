/*
 * Clips an image view to a rounded rectangle: every onDraw rebuilds the one reused Path from the
 * view's current size and cornerRadius (in pixels), clips the canvas to it, and only then lets the
 * base class draw the image.
 */
package com.selrivo.user.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class RoundRectCornerImageView extends androidx.appcompat.widget.AppCompatImageView {
    public Path clipPath;

    public RectF clipBounds; //The bounds for the clip Path.
    public float cornerRadius = 20;

    public RoundRectCornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        clipPath = new Path();
    }

    @Override
    public void onDraw(Canvas canvas)
    {
        clipBounds = new RectF(0, 0, getWidth(), getHeight());

        clipPath.reset();
        clipPath.addRoundRect(clipBounds, cornerRadius, cornerRadius, Path.Direction.CW);
        canvas.clipPath(clipPath);

        super.onDraw(canvas);
    }

    public void setRadius(float radius)
    {
        cornerRadius = radius;
        // Triggers onDraw so the new radius is applied.
        invalidate();
    }
}
