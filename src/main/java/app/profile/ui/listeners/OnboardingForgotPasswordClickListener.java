/*
 * Opens ForgotPasswordActivity when the onboarding control is clicked and finishes
 * OnboardingActivity.
 */
package app.profile.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.selrivo.user.modules.userprofile.ui.ForgotPasswordActivity;
import com.selrivo.user.modules.userprofile.ui.OnboardingActivity;

import java.util.Objects;

public final class OnboardingForgotPasswordClickListener implements View.OnClickListener {
    public final OnboardingActivity activity;

    @Override
    public final void onClick(View view) {
        OnboardingActivity onboardingActivity = this.activity;
        Objects.requireNonNull(onboardingActivity);
        Intent intent = new Intent(onboardingActivity, ForgotPasswordActivity.class);
        // If the task already has a forgot-password activity, everything above it is cleared.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        onboardingActivity.startActivity(intent);
        // finish comes after startActivity, so back from the forgot-password screen does not
        // return to onboarding.
        onboardingActivity.finish();
    }

    public OnboardingForgotPasswordClickListener(OnboardingActivity onboardingActivity) {
        this.activity = onboardingActivity;
    }
}
