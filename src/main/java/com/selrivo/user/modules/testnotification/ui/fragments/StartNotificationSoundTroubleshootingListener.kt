/*
 * Runs the sound-settings stage of the notification troubleshooting screen and then starts the
 * test-notification stage. When its animation starts, it tints the status icon red. When the
 * animation ends, it reads ring volume, DND and silent-mode state through the fragment's
 * audioManager and CommonUtility, writes each result into the shared
 * viewModel.testNotificationEvent, and updates the binding's sound views. It then attaches a
 * StartTestNotificationListener to fragment.testNotificationAnimSet and starts it, so the event
 * fields are set before the next stage runs.
 */
package com.selrivo.user.modules.testnotification.ui.fragments

import android.animation.Animator
import android.media.AudioManager
import android.os.RemoteException
import android.view.animation.DecelerateInterpolator


import com.selrivo.user.app.AppController
import com.selrivo.user.bah.R
import com.selrivo.user.common.exception.NotificationTrackerLog
import com.selrivo.user.common.extensions.show
import com.selrivo.user.modules.dashboard.ui.CommunityUtils
import com.selrivo.user.utilities.CommonUtility
import com.selrivo.user.utilities.logging.Log

import app.text.AppHelpers

/**
 * Holds the fragment itself, so each callback reads and writes the fragment's binding,
 * audioManager and viewModel as they are when the callback fires.
 */
internal class StartNotificationSoundTroubleshootingListener(val fragment: TestNotificationTroubleshootingFragment) :
    Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        // Handle the case when the animation starts
        AppHelpers.setImageTintCompat(
            fragment,
            R.color.MGRed,
            fragment.binding.soundSettingsStatus
        )
    }

    override fun onAnimationEnd(animation: Animator) {
        // When shouldRunChecks is true the stage stops here: no text, flag or event field changes,
        // and the next animation is never started.
        if (fragment.shouldRunChecks)
            return
        fragment.binding.soundSettingsText.text = fragment.getString(R.string.sound_settings)
        if (!CommonUtility.isDndActiveWhileSilent(AppController.appContext)) {
            try {
                // The threshold comes from integer division. With a max ring volume of 7, 7 / 4 is
                // 1, so a volume of 2 or more takes the first branch and 0 or 1 takes the
                // low-volume branch.
                if (fragment.audioManager.getStreamVolume(AudioManager.STREAM_RING) > fragment.audioManager.getStreamMaxVolume(
                        AudioManager.STREAM_RING
                    ) / 4
                ) {
                    // All good
                    fragment.viewModel.testNotificationEvent.isVolumeLevelHigh = CommunityUtils.booleanToFlag(false)
                    fragment.showGoodVolume()
                } else {
                    // Too low
                    fragment.viewModel.testNotificationEvent.isVolumeLevelHigh = CommunityUtils.booleanToFlag(true)
                    fragment.showLowVolume()
                }
            } catch (e: RemoteException) {
                // A RemoteException from the AudioManager calls is logged and then handled like a
                // low volume, so the screen still shows a result.
                val log = NotificationTrackerLog("Sound volume level failed", e.message.toString())
                Log.d(
                    "TestNotificationTroubleshootingFragment",
                    "Sound volume level failed", log
                )
                fragment.viewModel.testNotificationEvent.isVolumeLevelHigh = CommunityUtils.booleanToFlag(true)
                fragment.showLowVolume()
            }

        } else {
            fragment.viewModel.testNotificationEvent.isVolumeLevelHigh = CommunityUtils.booleanToFlag(true)
            // Only the wording differs between the two cases: the do-not-disturb message when DND
            // blocks notifications, otherwise the no-volume message. Both get the same red tint on
            // the icon and the result text.
            val text = if (CommonUtility.isDndBlockingNotifications(fragment.requireContext())) fragment.getString(
                R.string.do_not_disturb_is_on
            ) else fragment.getString(R.string.no_volume)
            fragment.viewModel.testNotificationEvent.isVolumeLevelHigh = CommunityUtils.booleanToFlag(true)
            AppHelpers.setTintFromResource(
                fragment,
                R.color.test_notification_icon_background,
                fragment.binding.soundSettingsStatus
            )
            AppHelpers.setImageTintCompat(fragment, R.color.MGRed, fragment.binding.soundSettingsStatus)

            fragment.binding.soundSettingsResult.text = text
            AppHelpers.setTextColorFragment(fragment, R.color.MGRed, fragment.binding.soundSettingsResult)

        }

        if (!CommonUtility.isPhoneSilent(AppController.appContext)) {
            // Good
            fragment.viewModel.testNotificationEvent.isDeviceInSilentMode = CommunityUtils.booleanToFlag(false)
        } else {
            // In silent mode
            fragment.viewModel.testNotificationEvent.isDeviceInSilentMode = CommunityUtils.booleanToFlag(true)
        }

        // The notification-stream volume is recorded as a raw level, separate from the ring-stream
        // level used for the on-screen check above.
        fragment.viewModel.testNotificationEvent.volumeLevel = fragment.audioManager.getStreamVolume(
            AudioManager.STREAM_NOTIFICATION
        )

        fragment.viewModel.testNotificationEvent.isDndModeWhiteListed = CommunityUtils.booleanToFlag(
            CommonUtility.isDndBlockingNotifications(fragment.requireContext())
        )

        fragment.viewModel.testNotificationEvent.canNotify =
            CommunityUtils.booleanToFlag(!CommonUtility.canNotifyAsApp(fragment.requireContext()))

        fragment.viewModel.testNotificationEvent.isNotificationPaused =
            CommunityUtils.booleanToFlag(CommonUtility.areNotificationsPaused(fragment.requireContext()))

        // Clearing the existing listeners first means only the new StartTestNotificationListener
        // reacts when this animator plays, instead of listeners piling up on it.
        fragment.testNotificationAnimSet.removeAllListeners()
        fragment.testNotificationAnimSet.addListener(
            StartTestNotificationListener(
                fragment
            )
        )
        fragment.testNotificationAnimSet.interpolator = DecelerateInterpolator()
        fragment.testNotificationAnimSet.setTarget(fragment.binding.testNotificationProgress)
        fragment.binding.testNotificationProgress.show()
        fragment.testNotificationAnimSet.start()
    }

    override fun onAnimationCancel(animation: Animator) {
        // Handle the case when the animation is canceled
    }

    override fun onAnimationRepeat(animation: Animator) {
        // Handle the case when the animation repeats
    }
}
