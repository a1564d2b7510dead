/*
 * Drives the punctual progress bar on the profile screen from a ValueAnimator. On each animation
 * frame, the animated value is set as the bar's progress and a new layout pass is requested.
 */
package app.elvedex.listeners;

import android.animation.ValueAnimator;

import com.selrivo.user.modules.elvedex.ui.DailyHelpProfileRevampActivity;

public final class PunctualProgressAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final DailyHelpProfileRevampActivity activity;

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        DailyHelpProfileRevampActivity dailyHelpProfileRevampActivity = this.activity;
        // The cast assumes an integer animator, such as one built with ValueAnimator.ofInt; a
        // float animator would throw ClassCastException here.
        dailyHelpProfileRevampActivity.binding.punctualProgress.setProgress(((Integer) valueAnimator.getAnimatedValue()).intValue());
        dailyHelpProfileRevampActivity.binding.punctualProgress.requestLayout();
    }

    public PunctualProgressAnimatorListener(DailyHelpProfileRevampActivity dailyHelpProfileRevampActivity) {
        this.activity = dailyHelpProfileRevampActivity;
    }
}
