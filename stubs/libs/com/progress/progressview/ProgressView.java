// Stand-in for ProgressView (com.progress.progressview; its library is not known to any registry here):
// a bar filled to a fraction (0 to 1) with a gradient of colours, from the left or from the right.
package com.progress.progressview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

public class ProgressView extends View {
    public enum Direction {
        FROM_LEFT,
        FROM_RIGHT
    }

    // The gradient's colours, first to last across the bar; applyColors puts them in use.
    public int[] colors;
    public Direction direction = Direction.FROM_LEFT;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private long animationDuration = 500;
    private float progress;
    private ValueAnimator animator;

    public ProgressView(Context context) {
        this(context, null);
    }

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Reverses the colours in place, so that a bar filled from the right starts with the first one.
    public static void reverse(int[] colors) {
        for (int i = 0, j = colors.length - 1; i < j; i++, j--) {
            int c = colors[i];
            colors[i] = colors[j];
            colors[j] = c;
        }
    }

    public void applyColors() {
        paint.setShader(null);
        requestLayout();
        invalidate();
    }

    public void setAnimationDuration(long duration) {
        animationDuration = duration;
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float target) {
        if (animator != null) animator.cancel();
        float end = Math.max(0f, Math.min(1f, target));
        if (animationDuration <= 0) {
            progress = end;
            invalidate();
            return;
        }
        animator = ValueAnimator.ofFloat(progress, end).setDuration(animationDuration);
        animator.addUpdateListener(a -> {
            progress = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (colors == null || colors.length == 0) return;
        if (paint.getShader() == null) {
            paint.setShader(colors.length == 1 ? null : new LinearGradient(0, 0, getWidth(), 0, colors, null, Shader.TileMode.CLAMP));
            paint.setColor(colors[0]);
        }
        float filled = getWidth() * progress;
        if (direction == Direction.FROM_RIGHT) canvas.drawRect(getWidth() - filled, 0, getWidth(), getHeight(), paint);
        else canvas.drawRect(0, 0, filled, getHeight(), paint);
    }
}
