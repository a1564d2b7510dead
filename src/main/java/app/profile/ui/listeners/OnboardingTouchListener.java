/*
 * Passes every touch on the view it is attached to on to the onboarding view pager.
 */
package app.profile.ui.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.selrivo.user.modules.userprofile.ui.OnboardingActivity;

public final class OnboardingTouchListener implements View.OnTouchListener {
    public final OnboardingActivity activity;

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        this.activity.viewPager.dispatchTouchEvent(motionEvent);
        // Returning true consumes the event, so the attached view does not handle it itself.
        return true;
    }

    public OnboardingTouchListener(OnboardingActivity onboardingActivity) {
        this.activity = onboardingActivity;
    }
}
