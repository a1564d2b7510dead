// Stand-in for CircleProgress's ArcProgress (com.github.lzyzsd:circleprogress), which no registry here
// serves: an open arc whose finished part shows progress out of 100.
package com.github.lzyzsd.circleprogress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class ArcProgress extends View {
    private static final float ARC_ANGLE = 270f;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int progress;

    public ArcProgress(Context context) {
        this(context, null);
    }

    /**
     * The attributes reach only View, so the library's styled attributes set in layout XML have no
     * effect here.
     */
    public ArcProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = Math.min(getWidth(), getHeight()) / 10f;
        oval.set(stroke / 2, stroke / 2, getWidth() - stroke / 2, getHeight() - stroke / 2);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(stroke);
        float start = 270f - ARC_ANGLE / 2;
        paint.setColor(Color.rgb(204, 204, 204));
        canvas.drawArc(oval, start, ARC_ANGLE, false, paint);
        paint.setColor(Color.rgb(66, 145, 241));
        canvas.drawArc(oval, start, ARC_ANGLE * progress / 100f, false, paint);
    }
}
