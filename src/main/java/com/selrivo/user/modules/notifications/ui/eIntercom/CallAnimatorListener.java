/*
 * Ends the last step of the intercom test: when its animation finishes, it paints the call donut
 * pale teal and shows the spinner. It then asks the fragment's view model to send a test
 * notification, and the result comes back to the fragment's validation or failure observer.
 */
package com.selrivo.user.modules.notifications.ui.eIntercom;

import android.animation.Animator;

import com.selrivo.user.bah.R;

import app.text.AppHelpers;

public class CallAnimatorListener implements Animator.AnimatorListener {
    public final IntercomStep1Fragment fragment;

    public CallAnimatorListener(IntercomStep1Fragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animator animator) {

    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // With no call donut bound, no test is sent and the test button is re-enabled so the test
        // can be started again.
        if (fragment.prog_call != null) {
            AppHelpers.setDonutFinishedColor(R.color.pale_teal, fragment.prog_call);
            fragment.img_call.setImageResource(R.drawable.ic_notification_bell_green);
            fragment.showProgress(true, null);
            fragment.viewModel.startTestNotification();
        } else {
            fragment.testNotifClick.setEnabled(true);
        }
    }

    @Override
    public void onAnimationCancel(Animator animator) {

    }

    @Override
    public void onAnimationRepeat(Animator animator) {

    }
}
