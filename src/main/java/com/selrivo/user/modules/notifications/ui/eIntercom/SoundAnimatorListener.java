/*
 * Ends the sound check: it passes when the phone is not silent and the loaded settings have
 * notificationSound "1". Unlike the other checks, it moves on in every case, restarting
 * soundAnimator on the in-app settings donut after painting the result.
 */
package com.selrivo.user.modules.notifications.ui.eIntercom;

import android.animation.Animator;
import android.view.animation.DecelerateInterpolator;

import com.selrivo.user.app.AppController;
import com.selrivo.user.bah.R;
import com.selrivo.user.utilities.CommonUtility;

import app.text.AppHelpers;

public class SoundAnimatorListener implements Animator.AnimatorListener {
    public final IntercomStep1Fragment fragment;

    public SoundAnimatorListener(IntercomStep1Fragment fragment){
        super();
        this.fragment=fragment;
    }
    @Override
    public void onAnimationStart(Animator animator) {

    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // A null notificationSettings, before any settings have loaded, counts as a failure.
        if (!CommonUtility.isPhoneSilent(AppController.getAppContext())
                && fragment.notificationSettings != null
                && "1".equals(fragment.notificationSettings.getNotificationSound())) {
            if (fragment.prog_sound != null) {
                String sound = null;
                if ("none".equals(sound)) {
                    AppHelpers.setDonutInnerColor(R.color.coral_two, fragment.prog_sound);

                    AppHelpers.setDonutFinishedColor(R.color.coral_two, fragment.prog_sound);
                    fragment.img_sound.setImageResource(R.drawable.ic_sound_checking_white);

                } else {
                    AppHelpers.setDonutFinishedColor(R.color.pale_teal, fragment.prog_sound);
                    fragment.img_sound.setImageResource(R.drawable.ic_sound_checking_green);
                }
            }
        } else {
            // Failure text says "Phone Sound OFF" when the phone is silent and otherwise reports
            // muted, which also covers settings not yet loaded. statusCode 3 makes a status tap do
            // nothing, and the test button is left as it is.
            if (fragment.prog_sound != null) {

                AppHelpers.setDonutFinishedColor(R.color.coral_two, fragment.prog_sound);
                fragment.img_sound.setImageResource(R.drawable.ic_sound_checking_white);
                fragment.prog_sound.setInnerBackgroundColor(AppController.getAppContext().getResources().getColor(R.color.coral_two));


                if (CommonUtility.isPhoneSilent(AppController.getAppContext())) {
                    fragment.statusText.setText("Phone Sound OFF");
                } else {
                    fragment.statusText.setText("Notification is muted");
                }
                AppHelpers.setTextColorFromResource(R.color.light_red, fragment.statusText);
                fragment.statusCode = 3;
            }

        }
        // Runs after both branches, so a sound failure still lets the in-app settings and call
        // checks follow; a later failure can overwrite statusText.
        fragment.soundAnimator.setInterpolator(new DecelerateInterpolator());
        fragment.soundAnimator.setTarget(fragment.prog_notif);
        fragment.soundAnimator.start();
    }

    @Override
    public void onAnimationCancel(Animator animator) {

    }

    @Override
    public void onAnimationRepeat(Animator animator) {

    }
}
