/*
 * Runs the intercom test notification check when tapped. It stops any ringtone still playing and
 * resets the five status donuts (internet, settings, notification, call, sound) to empty light red
 * rings with white centres and gray icons. It then records metrics and analytics, disables the
 * button and starts a progress animation on the internet donut. Five animator sets are inflated
 * from one resource, each with its own listener on the fragment, then a device info update and an
 * analytics task go to executors.
 */
package app.notifications.response.listeners.intercom;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import app.text.AppHelpers;

import com.selrivo.user.app.AppController;
import com.selrivo.user.bah.R;
import com.selrivo.user.modules.notifications.ui.eIntercom.IntercomStep1Fragment;
import com.selrivo.user.modules.notifications.ui.eIntercom.SettingsAnimatorListener;
import com.selrivo.user.modules.notifications.ui.eIntercom.SoundAnimatorListener;
import com.selrivo.user.modules.notifications.ui.eIntercom.NotifAnimatorListener;
import com.selrivo.user.modules.notifications.ui.eIntercom.CallAnimatorListener;
import com.selrivo.user.modules.notifications.ui.eIntercom.InternetAnimatorListener;
import com.selrivo.user.modules.notifications.ui.viewmodel.IntercomStep1ViewModel;
import com.selrivo.user.modules.notifications.ui.viewmodel.IntercomStep1DeviceInfoUpdateRunnable;
import com.selrivo.user.utilities.CommonUtility;
import com.selrivo.user.utilities.MediaPlayerHelper;

public final class TestNotificationClickListener implements View.OnClickListener {
    public final IntercomStep1Fragment fragment;

    @Override
    public final void onClick(View view) {
        IntercomStep1Fragment fragment = this.fragment;
        // PlaybackCompletionListener clears ringtonePlaying when playback ends, so the player is
        // released here only while sound is still marked as playing, and only if the player field
        // is non-null.
        if (fragment.ringtonePlaying) {
            fragment.ringtonePlaying = false;
            MediaPlayerHelper mediaPlayerHelper = fragment.ringtonePlayer;
            if (mediaPlayerHelper != null) {
                mediaPlayerHelper.release();
            }
        }

        // The status line and all five donuts are reset together, so each test starts from the
        // same state: light red finished colour and white inner colour on every donut.
        fragment.statusText.setText("Sending Notification");
        AppHelpers.setTextColorFromResource(R.color.charcoal_grey_30, fragment.statusText);
        AppHelpers.setDonutFinishedColor(R.color.light_red, fragment.prog_internet);
        AppHelpers.setDonutFinishedColor(R.color.light_red, fragment.prog_settings);
        AppHelpers.setDonutFinishedColor(R.color.light_red, fragment.prog_notif);
        AppHelpers.setDonutFinishedColor(R.color.light_red, fragment.prog_call);
        AppHelpers.setDonutFinishedColor(R.color.light_red, fragment.prog_sound);
        AppHelpers.setDonutInnerColor(com.selrivo.adsdk.R.color.white, fragment.prog_internet);
        AppHelpers.setDonutInnerColor(com.selrivo.adsdk.R.color.white, fragment.prog_settings);
        AppHelpers.setDonutInnerColor(com.selrivo.adsdk.R.color.white, fragment.prog_notif);
        AppHelpers.setDonutInnerColor(com.selrivo.adsdk.R.color.white, fragment.prog_call);
        AppHelpers.setDonutInnerColor(com.selrivo.adsdk.R.color.white, fragment.prog_sound);

        // Progress 0 empties each donut; the progress animation started below begins from this
        // state.
        fragment.prog_internet.setProgress(0.0F);
        fragment.prog_settings.setProgress(0.0F);
        fragment.prog_notif.setProgress(0.0F);
        fragment.prog_call.setProgress(0.0F);
        fragment.prog_sound.setProgress(0.0F);

        // Each status image is set to its gray drawable before the check begins.
        fragment.img_internet.setImageResource(R.drawable.ic_internet_status);
        fragment.img_call.setImageResource(R.drawable.ic_notification_bell_gray);
        fragment.img_notif.setImageResource(R.drawable.ic_settings_grey);
        fragment.img_sound.setImageResource(R.drawable.ic_sound_checking_gray);
        fragment.img_settings.setImageResource(R.drawable.ic_ph_settings_gray);

        // Metrics and analytics are recorded before any check runs, so each tap is counted
        // whatever the outcome.
        fragment.postCustomMetricEvent("e-intercom",
                CommonUtility.buildPlaceStatusMap("test notification", null, null));
        CommonUtility.saveAnalyticsAction("mg_selected_send_test_notification",
                "eintercom", "mg_eintercompage");

        // The button stays disabled after this method returns, and nothing in this method turns it
        // back on.
        fragment.testNotifClick.setEnabled(false);
        fragment.testNotifCL.setVisibility(View.VISIBLE);
        // The set stored in callAnimator is the one aimed at prog_internet, and it is the only one
        // started here; the other four get no target and no start in this method.
        fragment.callAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(
                AppController.getAppContext(), R.animator.progress_anim
        );
        fragment.callAnimator.setInterpolator(new DecelerateInterpolator());
        fragment.callAnimator.setTarget(fragment.prog_internet);
        fragment.callAnimator.start();

        // Each loadAnimator call inflates a new AnimatorSet, so the sets share the resource but
        // not their state; assigning the fields drops any animators from an earlier tap.
        fragment.internetAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(
                AppController.getAppContext(), R.animator.progress_anim
        );
        fragment.settingsAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(
                AppController.getAppContext(), R.animator.progress_anim
        );
        fragment.soundAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(
                AppController.getAppContext(), R.animator.progress_anim
        );
        fragment.notifAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(
                AppController.getAppContext(), R.animator.progress_anim
        );

        // CallAnimatorListener is added after callAnimator has already started, so it still sees
        // that animation end; the other four listeners are added before their sets are started.
        fragment.callAnimator.addListener(new CallAnimatorListener(fragment));
        fragment.internetAnimator.addListener(new InternetAnimatorListener(fragment));
        fragment.settingsAnimator.addListener(new SettingsAnimatorListener(fragment));
        fragment.soundAnimator.addListener(new SoundAnimatorListener(fragment));
        fragment.notifAnimator.addListener(new NotifAnimatorListener(fragment));

        IntercomStep1ViewModel intercomStep1ViewModel = fragment.viewModel;

        // The device info update is tagged "SCREEN_TESTNOTIFICATION" and runs on the view model's
        // business executor, apart from the analytics task below.
        intercomStep1ViewModel.businessExecutor.execute(new IntercomStep1DeviceInfoUpdateRunnable(intercomStep1ViewModel, "SCREEN_TESTNOTIFICATION"));

        AppController controller = AppController.getInstance();
        // submitTask gets the app controller, the category, page and action names, and the
        // controller's own business executor.
        AppHelpers.submitTask(controller,
                "intercom",
                "mg_eIntercomPage",
                "mg_selected_test_call",
                controller.businessExecutor);
    }

    public TestNotificationClickListener(IntercomStep1Fragment fragment) {
        this.fragment = fragment;
    }
}
