/*
 * Runs at the end of the internet check animation. With a connection, it marks the internet donut
 * passed and restarts internetAnimator on the settings donut, moving the test on. Without one, the
 * sequence stops there.
 */
package com.selrivo.user.modules.notifications.ui.eIntercom;

import android.animation.Animator;
import android.view.animation.DecelerateInterpolator;

import com.selrivo.user.bah.R;
import com.selrivo.user.utilities.ConnectivityUtil;

import app.text.AppHelpers;

public class InternetAnimatorListener implements Animator.AnimatorListener {
    public final IntercomStep1Fragment fragment;

    public InternetAnimatorListener(IntercomStep1Fragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animator animator) {

    }

    @Override
    public void onAnimationEnd(Animator animator) {


        // ConnectivityUtil decides the branch at the moment the animation ends, not when the test
        // started.
        if (ConnectivityUtil.isConnected()) {
            if (fragment.prog_internet != null) {
                fragment.internetAnimator.setInterpolator(new DecelerateInterpolator());
                fragment.internetAnimator.setTarget(fragment.prog_settings);
                fragment.internetAnimator.start();
                AppHelpers.setDonutFinishedColor(R.color.pale_teal, fragment.prog_internet);
                fragment.img_internet.setImageResource(R.drawable.ic_internet_status_green);
            }
        } else {

            // On failure statusCode becomes 1, whose status tap does nothing, and the test button
            // is re-enabled so the test can be run again.
            if (fragment.prog_internet != null) {
                AppHelpers.setDonutFinishedColor(R.color.coral_two, fragment.prog_internet);
                AppHelpers.setDonutInnerColor(R.color.coral_two, fragment.prog_internet);
                fragment.img_internet.setImageResource(R.drawable.ic_internet_status_white);
                fragment.statusText.setText("Internet is OFF or Slow");
                AppHelpers.setTextColorFromResource(R.color.light_red, fragment.statusText);
                fragment.statusCode = 1;
                fragment.testNotifClick.setEnabled(true);
            }
        }
    }

    @Override
    public void onAnimationCancel(Animator animator) {

    }

    @Override
    public void onAnimationRepeat(Animator animator) {

    }
}
