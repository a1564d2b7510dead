/*
 * Abstract base for a coach mark tooltip that groups the view listeners it attaches with its
 * builder, size holder and callback interfaces. The listener classes are inner, not static, so
 * each needs an enclosing CoachMark instance and can reach that instance's members.
 */
package com.selrivo.user.common.ui.tooltip;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public abstract class CoachMark {

    /**
     * SOURCE retention drops this annotation at compile time, so it can guide lint checks but
     * can't be read by reflection at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface CoachmarkType {
    }


    /**
     * The bound limits T to Number subclasses such as Integer or Float, so whole and fractional
     * sizes both fit.
     */
    public static class CoachMarkDimens<T extends Number> {
    }


    public class CoachMarkOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            throw null;
        }
    }

    public class CoachMarkOnTouchListener implements View.OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // getAction() keeps the pointer index bits, so multi-touch pointer events match
            // neither case and fall through to false.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    {
                      // Returning true on ACTION_DOWN claims the gesture; without it Android sends
                      // the later MOVE and UP events of that touch elsewhere.
                      return true;
                    }
                case MotionEvent.ACTION_UP:
                    {
                     throw null;
                    }
            }
            return false;
        }
    }

    public class CoachMarkOnAttachStateChangeListener implements View.OnAttachStateChangeListener {

        @Override
        public void onViewAttachedToWindow(View v) {
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            throw null;
        }
    }

    public class CoachMarkPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

        @Override
        public boolean onPreDraw() {
            throw null;
        }
    }


    public static abstract class CoachMarkBuilder {
    }

    public interface OnShowListener {
    }

    public interface OnTimeoutListener {
    }

    public interface OnDismissListener {
    }
}
