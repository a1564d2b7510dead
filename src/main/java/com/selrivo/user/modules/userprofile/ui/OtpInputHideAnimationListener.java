package com.selrivo.user.modules.userprofile.ui;

import android.view.View;
import android.view.animation.Animation;

/**
 * Hides the OTP input after its slide-out. The null check covers views already unbound when the
 * animation ends.
 */
public class OtpInputHideAnimationListener implements Animation.AnimationListener {
    public final MyProfileEditFragment fragment;

    public OtpInputHideAnimationListener(MyProfileEditFragment fragment) {
        this.fragment = fragment;
    }

    public void onAnimationStart(Animation animation) {
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationEnd(Animation animation) {
        if (fragment.inputLayout != null) {
            fragment.inputLayout.setVisibility(View.GONE);
        }
    }

}
