/*
 * Runs the notification-settings step of the troubleshooting sequence when its progress animation
 * ends. It samples permission, notification, full-screen and approval-channel state, records them
 * on the view model's testNotificationEvent and updates the fragment's views, using fragment-owned
 * state: its binding, view model, context and batteryOptimisationAnimSet. If all five settings
 * checks pass, it shows a passed or Play Services error result and starts the battery optimisation
 * animation with a BatteryOptimisationTroubleShootingListener, handing control to the next stage.
 * Otherwise it shows a message and a fix button whose click listener matches the first failing
 * setting, and the sequence stops.
 */
package com.selrivo.user.modules.testnotification.ui.fragments

import app.testnotification.ui.listeners.ApprovalChannelClickListener
import app.testnotification.ui.listeners.TroubleshootingNotificationFixListener
import app.testnotification.ui.listeners.NotificationSettingsClickListener
import android.animation.Animator
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.view.animation.DecelerateInterpolator
import com.selrivo.user.app.AppController
import com.selrivo.user.bah.R
import com.selrivo.user.common.extensions.hide
import com.selrivo.user.common.extensions.show
import com.selrivo.user.common.platform.NotificationHelper
import com.selrivo.user.common.preferences.ReadPref
import com.selrivo.user.modules.dashboard.ui.CommunityUtils
import com.selrivo.user.modules.testnotification.ui.entity.ApprovalChannelDetails
import com.selrivo.user.utilities.CommonUtility
import com.selrivo.user.utilities.logging.Log
import com.google.gson.JsonObject

class NotificationSettingsAnimatorListener(private val fragment: TestNotificationTroubleshootingFragment) :
    Animator.AnimatorListener {
    override fun onAnimationEnd(animation: Animator) {
        with(fragment) {
            // All values are read once when the animation ends, so the branches below work from
            // one snapshot of the settings.
            val isNotificationPermissionEnabled = CommonUtility.hasNotificationPermission(
                AppController.getAppContext()
            )
            // A stored tokenNotFound count of one or more only changes the displayed result in the
            // passing branch and does not stop the next stage.
            val isPlayServiceErrorDuringTokenGeneration =
                ReadPref().tokenNotFound >= 1

            val isNotificationEnabled = CommonUtility.areNotificationsEnabled(
                AppController.getAppContext()
            )
            val isFullScreenEnabled = CommonUtility.canUseFullScreenIntent(context)

            val isApprovalChannelEnabled = CommonUtility.isApprovalChannelEnabled()
            val isApprovalChannelActive = CommonUtility.isApprovalChannelActive()
            val isApprovalChannelBlocked = CommonUtility.isApprovalChannelBlocked()

            val communityUtils = CommunityUtils
            viewModel.testNotificationEvent.apply {
                // Each field takes a negated check. The exceptions are isApprovalChannelEnabled,
                // which takes isApprovalChannelBlocked directly, and isNotificationEnabled, which
                // takes the negated approval-channel-enabled check.
                isNotificationPermissionGiven = communityUtils.booleanToFlag(!isNotificationPermissionEnabled)
                isPopOnScreenEnabled = communityUtils.booleanToFlag(!isNotificationEnabled)
                isFullScreenNotificationEnabled = communityUtils.booleanToFlag(!isFullScreenEnabled)
                this.isApprovalChannelEnabled = communityUtils.booleanToFlag(isApprovalChannelBlocked)
                this.isNotificationEnabled = communityUtils.booleanToFlag(!isApprovalChannelEnabled)
                // A non-empty reason marks a token error and is stored as tokenErrorReason. With a
                // null or empty reason, tokenError is "0" and tokenErrorReason keeps whatever it
                // held before.
                val (lastTokenTimeInMs, reason) = CommonUtility.getLastTokenErrorPair()
                if (!reason.isNullOrEmpty()) {
                    tokenError = "1"
                    this.tokenErrorReason = reason
                } else {
                    tokenError = "0"
                }
                tokenCount = lastTokenTimeInMs.toInt()
                val systemService: NotificationManager =
                    AppController.getAppContext()
                        .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                var approvalChannelDetails: ApprovalChannelDetails? = null
                // Notification channels exist only from API 26, so on older devices
                // approvalChannelDetails stays null and approvalChannelPojo is not written.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val approvalChannel = systemService.getNotificationChannel(
                        CommonUtility.getApprovalChannelIdForManager(systemService)
                    )
                    approvalChannelDetails = ApprovalChannelDetails().apply {
                        ringToneName = NotificationHelper.getRingtoneTitle(approvalChannel.sound)
                        importance = approvalChannel.importance
                    }
                }
                // Only non-null properties are added to the JSON, so details without a ringtone
                // title yield an object holding just chn_imp.
                approvalChannelDetails?.let { approvalChannelDetails1 ->
                    val approvalChannelJson = JsonObject().apply {
                        approvalChannelDetails1.ringToneName?.let { addProperty("rng_tn", it) }
                        approvalChannelDetails1.importance?.let { addProperty("chn_imp", it) }
                    }.toString()
                    this.approvalChannelPojo = approvalChannelJson
                }
            }

            // All five checks must pass: the channel must be enabled and active, and also not
            // blocked. Example: with notifications and full screen on and the channel not blocked
            // and enabled but inactive, only the last test fails, so the else branch runs.
            if (isNotificationEnabled && isFullScreenEnabled && !isApprovalChannelBlocked && isApprovalChannelEnabled && isApprovalChannelActive) {
                // Notifications and Full Screen were enabled

                binding.apply {
                    notificationSettingsText.setFragmentStringText(
                        this@with,
                        R.string.notifications_settings
                    )
                    if (isPlayServiceErrorDuringTokenGeneration) {
                        // in case of error in token generation
                        notificationSettingsStatus.setTintFromResource(
                            this@with,
                            R.color.test_notification_icon_background
                        )
                        notificationSettingsStatus.setImageTintCompat(this@with, R.color.MGRed)
                        // Both settings checks passed on this path, so the red tint and error text
                        // come only from the Play Services token count.
                        notificationSettingsResult.text = "Error in Google Play Services detected"
                        notificationSettingsResult.setTextColorFragment(this@with, R.color.MGRed)
                    } else {
                        notificationSettingsStatus.setTintFromResource(this@with, R.color.test_notification_green)
                        notificationSettingsStatus.setImageTintCompat(this@with, com.selrivo.adsdk.R.color.white)
                        notificationSettingsResult.setFragmentStringText(
                            this@with,
                            R.string.notifications_are_enabled
                        )
                    }
                    fixNotificationSettings.hide()
                    notificationSettingsProgress.hide()
                }
                // enable next stage

                batteryOptimisationAnimSet.removeAllListeners()
                // The set's earlier listeners were removed just above, so only this new stage
                // listener reacts when the battery optimisation animation ends.
                batteryOptimisationAnimSet.addListener(BatteryOptimisationTroubleShootingListener(this))
                batteryOptimisationAnimSet.interpolator = DecelerateInterpolator()
                batteryOptimisationAnimSet.setTarget(binding.batteryOptimisationProgress)
                binding.batteryOptimisationProgress.show()
                batteryOptimisationAnimSet.start()
            } else {
                // Notification settings are not fully enabled
                val logMessage =
                    "onNotificationSettingsDisabled: " + isNotificationEnabled + " " + isFullScreenEnabled + " "+isApprovalChannelBlocked + " " + isApprovalChannelEnabled + " " + isApprovalChannelActive
                // The five flags are logged in the same order as the condition above, so the
                // failing check can be read from the log.
                Log.debug("TestNotificationTroubleshootingFragment", logMessage)

                // Only the first failing check is reported, in the order notifications, full
                // screen, blocked, inactive, disabled. In the example above the user is told to
                // switch to Default notification. This branch is entered only when some check
                // fails, so one of the first five cases always matches.
                val messageString = when {
                    !isNotificationEnabled -> {
                        "Please enable notifications for SelriVo"
                    }

                    !isFullScreenEnabled -> {
                        "Please enable full screen notifications for SelriVo"
                    }
                    isApprovalChannelBlocked -> {
                        "Please enable Approval Notifications"
                    }
                    !isApprovalChannelActive -> {
                        "Please switch to Default notification and enable pop on screen for SelriVo notifications"

                    }
                    !isApprovalChannelEnabled -> {
                        "Please enable Pop on Screen for SelriVo notifications"
                    }

                    else -> {
                        ""
                    }
                }
                binding.apply {

                    notificationSettingsText.text = messageString
                    notificationSettingsStatus.setTintFromResource(
                        this@with,
                        R.color.test_notification_icon_background
                    )
                    notificationSettingsStatus.setImageTintCompat(this@with, R.color.MGRed)
                    tvNetworkConnectivity.hide()
                    fixNotificationSettings.apply {
                        // Notifications and full screen keep the same priority as the message. All
                        // three approval-channel failures share ApprovalChannelClickListener, so a
                        // blocked, inactive or disabled channel gets the same click handler.
                        when {
                            !isNotificationEnabled -> {
                                setOnClickListener(
                                    NotificationSettingsClickListener(
                                        this@NotificationSettingsAnimatorListener.fragment
                                    )
                                )
                            }
                            !isFullScreenEnabled -> {
                                setOnClickListener(
                                    TroubleshootingNotificationFixListener(
                                        this@NotificationSettingsAnimatorListener.fragment
                                    )
                                )
                            }
                            !isApprovalChannelEnabled || !isApprovalChannelActive || isApprovalChannelBlocked -> {
                                setOnClickListener(
                                    ApprovalChannelClickListener(this@NotificationSettingsAnimatorListener.fragment)
                                )
                            }
                        }
                        // The button is shown in every failure case and the battery optimisation
                        // stage is not started, so the sequence waits for the user.
                        show()
                    }
                }
            }
        }
    }

    /**
     * The red tint marks the check as pending, and onAnimationEnd replaces it with the final
     * state.
     */
    override fun onAnimationStart(animation: Animator) {
        with(fragment) {
            binding.notificationSettingsStatus.setImageTintCompat(this@with, R.color.MGRed)
        }
    }

    /**
     * A cancelled Animator still reports onAnimationEnd, so the checks run after a cancel too.
     */
    override fun onAnimationCancel(animation: Animator) = Unit

    override fun onAnimationRepeat(animation: Animator) = Unit
}
