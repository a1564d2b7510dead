/*
 * Hides the profile form's description and update button when their slide-out animation ends, so
 * they leave the layout instead of only sliding off-screen.
 */
package com.selrivo.user.modules.userprofile.ui;

import android.view.View;
import android.view.animation.Animation;

public class EditFormHideAnimationListener implements Animation.AnimationListener {
    public final MyProfileEditFragment fragment;

    public EditFormHideAnimationListener(MyProfileEditFragment fragment) {
        this.fragment = fragment;
    }

    public void onAnimationStart(Animation animation) {
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationEnd(Animation animation) {
        // A null field means the view bindings were already released, so nothing is touched.
        if (fragment.descLayout != null) {
            fragment.descLayout.setVisibility(View.GONE);
            fragment.updateButton.setVisibility(View.GONE);
        }
    }

}
