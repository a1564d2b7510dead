package app.elvedex.listeners;

import android.animation.ValueAnimator;

import com.selrivo.user.modules.elvedex.ui.DailyHelpProfileRevampActivity;

public final class ProgressAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final DailyHelpProfileRevampActivity activity;

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        DailyHelpProfileRevampActivity dailyHelpProfileRevampActivity = this.activity;
        dailyHelpProfileRevampActivity.binding.progressBar.setProgress(((Integer) valueAnimator.getAnimatedValue()).intValue());
        dailyHelpProfileRevampActivity.binding.progressBar.requestLayout();
    }

    public ProgressAnimatorListener(DailyHelpProfileRevampActivity dailyHelpProfileRevampActivity) {
        this.activity = dailyHelpProfileRevampActivity;
    }
}
