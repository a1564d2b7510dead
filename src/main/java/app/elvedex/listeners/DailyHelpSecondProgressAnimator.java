/*
 * Passes each animated value from a ValueAnimator to the atitudeProgress bar on the daily help
 * profile screen and requests a layout pass so the new progress is drawn.
 */
package app.elvedex.listeners;

import android.animation.ValueAnimator;

import com.selrivo.user.modules.elvedex.ui.DailyHelpProfileRevampActivity;

public final class DailyHelpSecondProgressAnimator implements ValueAnimator.AnimatorUpdateListener {
    public final DailyHelpProfileRevampActivity activity;

    public DailyHelpSecondProgressAnimator(DailyHelpProfileRevampActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        DailyHelpProfileRevampActivity activity = this.activity;
        // The cast expects Integer values, as produced by ValueAnimator.ofInt. Any other value
        // type throws ClassCastException here.
        activity.binding.atitudeProgress.setProgress((Integer) valueAnimator.getAnimatedValue());
        activity.binding.atitudeProgress.requestLayout();
    }
}
