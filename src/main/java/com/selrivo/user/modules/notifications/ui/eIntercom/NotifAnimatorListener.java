/*
 * Ends the in-app settings check. It passes when intercom notify is "1" and at least one of the
 * four in or out flags under notifysg or notifysd is "1". It then restarts notifAnimator on the
 * call donut so the call step runs next.
 */
package com.selrivo.user.modules.notifications.ui.eIntercom;

import android.animation.Animator;
import android.view.animation.DecelerateInterpolator;

import com.selrivo.user.bah.R;

import app.text.AppHelpers;

public class NotifAnimatorListener implements Animator.AnimatorListener {

    public final IntercomStep1Fragment fragment;

    public NotifAnimatorListener(IntercomStep1Fragment fragment){
        super();
        this.fragment=fragment;
    }
    @Override
    public void onAnimationStart(Animator animator) {

    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // With notify "1", getNotifysg() must be non-null, and getNotifysd() too unless a notifysg
        // flag is already "1". For example, notify "1" with only notifysd's out flag "1" passes,
        // while notify "1" with all four flags "0" fails, as does a null notificationSettings.
        if (fragment.notificationSettings != null && "1".equals(fragment.notificationSettings.getNotify())
                && (("1".equals(fragment.notificationSettings.getNotifysg().getInFlag()))
                || ("1".equals(fragment.notificationSettings.getNotifysg().getOutFlag()))
                || ("1".equals(fragment.notificationSettings.getNotifysd().getInFlag()))
                || ("1".equals(fragment.notificationSettings.getNotifysd().getOutFlag())))) {
            if (fragment.prog_notif != null) {
                fragment.notifAnimator.setInterpolator(new DecelerateInterpolator());
                fragment.notifAnimator.setTarget(fragment.prog_call);
                fragment.notifAnimator.start();
                AppHelpers.setDonutFinishedColor(R.color.pale_teal, fragment.prog_notif);

                fragment.img_notif.setImageResource(R.drawable.ic_settings_green);
            }
        } else {

            // A failure re-enables the test button but leaves statusCode as it was, so a status
            // tap keeps its earlier effect.
            if (fragment.prog_notif != null) {
                AppHelpers.setDonutFinishedColor(R.color.coral_two, fragment.prog_notif);
                AppHelpers.setDonutInnerColor(R.color.coral_two, fragment.prog_notif);
                fragment.img_notif.setImageResource(R.drawable.ic_settings_white);
                fragment.statusText.setText("Check in-app notification settings");
                AppHelpers.setTextColorFromResource(R.color.light_red, fragment.statusText);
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
