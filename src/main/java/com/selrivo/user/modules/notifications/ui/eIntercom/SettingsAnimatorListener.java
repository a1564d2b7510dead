/*
 * Ends the phone settings check: it passes only when the app's notifications are enabled and
 * full-screen intents are allowed. On a pass it restarts settingsAnimator on the sound donut to
 * run the next check; on a failure the sequence stops here.
 */
package com.selrivo.user.modules.notifications.ui.eIntercom;

import android.animation.Animator;
import android.view.animation.DecelerateInterpolator;

import com.selrivo.user.app.AppController;
import com.selrivo.user.bah.R;
import com.selrivo.user.utilities.CommonUtility;

import app.text.AppHelpers;

public class SettingsAnimatorListener implements Animator.AnimatorListener {
    public final IntercomStep1Fragment fragment;

    public SettingsAnimatorListener(IntercomStep1Fragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animator animator) {

    }

    @Override
    public void onAnimationEnd(Animator animator) {

        if (CommonUtility.areNotificationsEnabled(AppController.getAppContext())
                && CommonUtility.canUseFullScreenIntent(fragment.getContext())) {
            if (fragment.prog_settings != null) {
                fragment.settingsAnimator.setInterpolator(new DecelerateInterpolator());
                fragment.settingsAnimator.setTarget(fragment.prog_sound);
                fragment.settingsAnimator.start();
                AppHelpers.setDonutFinishedColor(R.color.pale_teal, fragment.prog_settings);
                fragment.img_settings.setImageResource(R.drawable.ic_ph_settings_green);
            }
        } else {
            // The status text names the first failing condition, checking notifications before
            // full-screen intents. statusCode 2 then makes a tap on it open the app's notification
            // settings, and the test button is re-enabled.
            if (fragment.prog_settings != null) {

                AppHelpers.setDonutFinishedColor(R.color.coral_two, fragment.prog_settings);
                AppHelpers.setDonutInnerColor(R.color.coral_two, fragment.prog_settings);
                fragment.img_settings.setImageResource(R.drawable.ic_ph_settings_white);

                // Notifications are checked again here because either condition could have failed
                // the combined test above.
                if (!CommonUtility.areNotificationsEnabled(AppController.getAppContext())) {
                    fragment.statusText.setText("Mobile Notifications OFF >");
                } else {
                    fragment.statusText.setText(fragment.getString(R.string.full_screen_notifications_disabled));
                }
                AppHelpers.setTextColorFromResource(R.color.light_red, fragment.statusText);
                fragment.statusCode = 2;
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
