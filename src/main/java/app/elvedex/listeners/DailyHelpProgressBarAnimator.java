/*
 * Passes each animated value from a ValueAnimator to the service progress bar on the daily help
 * profile screen and requests a new layout pass so the bar redraws.
 */
package app.elvedex.listeners;

import android.animation.ValueAnimator;

import com.selrivo.user.modules.elvedex.ui.DailyHelpProfileRevampActivity;

public final class DailyHelpProgressBarAnimator implements ValueAnimator.AnimatorUpdateListener {
    public final DailyHelpProfileRevampActivity activity;

    public DailyHelpProgressBarAnimator(DailyHelpProfileRevampActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        DailyHelpProfileRevampActivity activity = this.activity;
        // The cast needs the animator to produce Integer values, as ValueAnimator.ofInt does. A
        // float animator would throw ClassCastException here.
        activity.binding.serviceProgress.setProgress((Integer) valueAnimator.getAnimatedValue());
        activity.binding.serviceProgress.requestLayout();
    }
}
