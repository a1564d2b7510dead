/*
 * Runs the in-app notification step of the troubleshooting sequence when its progress animation
 * ends, using state owned by the fragment: its binding, notificationSettings, the view model's
 * testNotificationEvent and notificationSoundAnimSet. On success it records "0", shows a passed
 * result and starts the notification sound animation with a new
 * StartNotificationSoundTroubleshootingListener, handing control to the next stage. On failure it
 * records "1", shows a fix button and the chain stops here.
 */
package com.selrivo.user.modules.testnotification.ui.fragments

import app.testnotification.ui.listeners.TroubleshootingInAppFixListener
import android.animation.Animator
import android.view.animation.DecelerateInterpolator
import com.selrivo.user.app.AppController
import com.selrivo.user.bah.R
import com.selrivo.user.common.extensions.hide
import com.selrivo.user.common.extensions.show

class InAppNotificationSettingsAnimatorListener(private val fragment: TestNotificationTroubleshootingFragment) :
        Animator.AnimatorListener {
    override fun onAnimationEnd(animation: Animator) {
        with(fragment) {
            // When the fragment's shouldRunChecks flag is set, no view is updated and the next
            // stage is not started.
            if (shouldRunChecks) {
                return
            }
            // A null anywhere along the safe-call chain, including a missing AppController
            // instance, gives null and so counts as no active flat.
            val activeFlat = AppController.getInstance()?.userProfile?.activeFlat
            // without an active flat the check passes,
            // otherwise in-app notifications must be turned on
            val enabled: Boolean =
                    if (activeFlat == null) {
                        true
                    } else {
                        "1" == notificationSettings?.notify
                    }

            // Example: an active flat with notify "0", or a null notificationSettings, makes
            // enabled false and takes the failure branch.
            if (enabled) {
                // e-intercom enabled
                binding.apply {
                    inappNotificationText.setFragmentStringText(
                            this@with,
                            R.string.e_intercom_settings
                    )
                    inappNotificationStatus.setTintFromResource(this@with, R.color.test_notification_green)
                    inappNotificationStatus.setImageTintCompat(this@with, com.selrivo.adsdk.R.color.white)
                    inappNotificationResult.setFragmentStringText(
                            this@with,
                            R.string.e_intercom_is_enabled
                    )
                    inappNotificationProgress.hide()
                    fixInAppNotification.hide()
                }
                viewModel.testNotificationEvent.inAppNotification = "0"
                scrollTheParentToBottom()
                // Listeners are cleared before a fresh one is added, so a listener from an earlier
                // run of the same animator set does not fire again.
                notificationSoundAnimSet.removeAllListeners()
                notificationSoundAnimSet.addListener(StartNotificationSoundTroubleshootingListener(this))
                notificationSoundAnimSet.interpolator = DecelerateInterpolator()
                notificationSoundAnimSet.setTarget(binding.notificationSoundProgress)
                binding.notificationSoundProgress.show()
                notificationSoundAnimSet.start()
            } else {
                // The fix button gets its click listener here and the sound stage is not started,
                // so the sequence waits on the user.
                viewModel.testNotificationEvent.inAppNotification = "1"
                // e-intercom disabled
                binding.apply {
                    inappNotificationText.setFragmentStringText(
                            this@with,
                            R.string.please_enable_e_intercom
                    )
                    inappNotificationStatus.setTintFromResource(
                            this@with,
                            R.color.test_notification_icon_background
                    )
                    inappNotificationStatus.setImageTintCompat(this@with, R.color.MGRed)
                    inappNotificationResult.hide()
                    inappNotificationProgress.hide()
                    fixInAppNotification.setOnClickListener(
                            TroubleshootingInAppFixListener(
                                    this@with
                            )
                    )
                    fixInAppNotification.show()
                }
            }
        }
    }

    /**
     * The status icon is tinted red while the check runs, and onAnimationEnd replaces that tint
     * with the result.
     */
    override fun onAnimationStart(animation: Animator) {
        with(fragment) {
            binding.inappNotificationStatus.setImageTintCompat(this@with, R.color.MGRed)
        }
    }

    /**
     * Android's Animator still calls onAnimationEnd after a cancel, so the check runs even when
     * the animation is cancelled.
     */
    override fun onAnimationCancel(animation: Animator) = Unit

    override fun onAnimationRepeat(animation: Animator) = Unit
}
