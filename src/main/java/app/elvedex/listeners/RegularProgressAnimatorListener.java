/*
 * Drives the regular progress bar from a running animator, copying each animated value into it.
 */
package app.elvedex.listeners;

import android.animation.ValueAnimator;

import com.selrivo.user.modules.elvedex.ui.DailyHelpProfileRevampActivity;

public final class RegularProgressAnimatorListener implements android.animation.ValueAnimator.AnimatorUpdateListener {
    public final DailyHelpProfileRevampActivity activity;

    public RegularProgressAnimatorListener(DailyHelpProfileRevampActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator it) {
        // The cast needs an Integer-valued animator such as ValueAnimator.ofInt. requestLayout
        // forces a new layout pass after each frame's change.
        activity.binding.regularProgress.setProgress((Integer) it.getAnimatedValue());
        activity.binding.regularProgress.requestLayout();
    }
}
