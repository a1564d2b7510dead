package app.elvedex.listeners;

import android.animation.ValueAnimator;

import com.selrivo.user.modules.elvedex.ui.DailyHelpProfileRevampActivity;

public final class ProgressAnimatorListener2 implements android.animation.ValueAnimator.AnimatorUpdateListener {
    public final DailyHelpProfileRevampActivity activity;

    public ProgressAnimatorListener2(DailyHelpProfileRevampActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator it) {
        // The animator must produce Integer values; a float animator throws ClassCastException
        // here.
        activity.binding.regularProgress.setProgress((Integer) it.getAnimatedValue());
        activity.binding.regularProgress.requestLayout();
    }
}
