/*
 * Drives the battery optimisation step of the notification troubleshooting screen as a listener on
 * that step's progress animation. When the animation starts, the status icon is tinted red. When
 * it ends, the listener checks whether the app is battery optimised. If it is, the listener shows
 * a warning and a fix button and starts no further step. Otherwise it reports power saver state,
 * records two flags on the view model's testNotificationEvent, and starts the fragment's
 * inAppNotificationSettingsAnimSet with the next listener, so the checks run one after another.
 */
package com.selrivo.user.modules.testnotification.ui.fragments

import android.animation.Animator
import android.view.animation.DecelerateInterpolator
import com.selrivo.user.bah.R
import com.selrivo.user.common.extensions.hide
import com.selrivo.user.common.extensions.show
import com.selrivo.user.modules.dashboard.ui.CommunityUtils
import com.selrivo.user.utilities.BatteryOptimisationUtil
import com.selrivo.user.utilities.CommonUtility
import app.text.AppHelpers
import app.testnotification.ui.listeners.BatteryOptimisationFixClickListener

class BatteryOptimisationTroubleShootingListener(private val fragment: TestNotificationTroubleshootingFragment) :
    Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        AppHelpers.setImageTintCompat(fragment, R.color.MGRed, fragment.binding.batteryOptimisationStatus)
    }

    override fun onAnimationEnd(animation: Animator) {
        // Default label, kept only when the app is neither optimised nor in power save mode; both
        // other outcomes overwrite it below.
        fragment.binding.batteryOptimisationText.text = "Battery Optimisation"
        if (BatteryOptimisationUtil.isBatteryOptimised(
                fragment.requireActivity()
            )
        ) {
            // Optimised case: icon background in the neutral colour with a red icon, matching the
            // disconnected look of the network step.
            AppHelpers.setTintFromResource(
                fragment,
                R.color.test_notification_icon_background,
                fragment.binding.batteryOptimisationStatus
            )
            AppHelpers.setImageTintCompat(fragment, R.color.MGRed, fragment.binding.batteryOptimisationStatus)
            fragment.binding.batteryOptimisationText
                .setText(fragment.getString(R.string.please_disable_battery_optimization_for_selrivo))
            fragment.binding.fixBatteryOptimisation.setText(fragment.getString(R.string.disable_now))
            // No next animation is started in this branch, so the chain of checks ends at this
            // step.
            fragment.binding.fixBatteryOptimisation.setOnClickListener(
                BatteryOptimisationFixClickListener(
                    fragment
                )
            )
            fragment.binding.fixBatteryOptimisation.show()
        } else {
            // Example: power true gives a red background, the "Power Saving is Enabled" label and
            // a red request to turn off the saver; false gives green with the "Disabled" result
            // text.
            val power = CommonUtility.isPowerSaveMode()
            val color = if (power) {
                R.color.MGRed
            } else {
                R.color.test_notification_green
            }
            AppHelpers.setTintFromResource(fragment, color, fragment.binding.batteryOptimisationStatus)
            AppHelpers.setImageTintCompat(fragment, com.selrivo.adsdk.R.color.white, fragment.binding.batteryOptimisationStatus)
            val s = if (power) {
                "Power Saving is Enabled. It may affect notification"
            } else {
                "Power Saving and Battery Optimization is Disabled"
            }
            if (power) {
                fragment.binding.batteryOptimisationText.text = s
                fragment.binding.batteryOptimisationResult.text = "Please turn off Battery Saver / Power Saver of your phone"
                AppHelpers.setTextColorFragment(fragment, R.color.MGRed, fragment.binding.batteryOptimisationResult)
            } else {
                fragment.binding.batteryOptimisationResult.text = s
            }
            // Both power outcomes hide the fix button and the progress view, because nothing here
            // can be fixed from the app.
            fragment.binding.fixBatteryOptimisation.hide()
            fragment.binding.batteryOptimisationProgress.hide()
            val test = fragment.viewModel.testNotificationEvent
            // This branch runs only when the app is not optimised, so the recorded status is
            // always the true flag.
            val isAppOnNotOptimizedList = CommunityUtils.booleanToFlag(true)
            test.isAppOnNotOptimizedList = isAppOnNotOptimizedList
            val isPowerSavingModeOn = CommunityUtils.booleanToFlag(
                CommonUtility.isPowerSaveMode()
            )
            test.isPowerSavingModeEnabled = isPowerSavingModeOn

            // The animator set belongs to the fragment and can be reused, so old listeners are
            // cleared; otherwise each rerun would add another listener and fire the next step more
            // than once.
            fragment.inAppNotificationSettingsAnimSet.removeAllListeners()
            fragment.inAppNotificationSettingsAnimSet.addListener(
                InAppNotificationSettingsAnimatorListener(fragment)
            )
            fragment.inAppNotificationSettingsAnimSet.interpolator = DecelerateInterpolator()
            // The progress view is made the target and made visible before start, so the animation
            // runs on a shown view.
            fragment.inAppNotificationSettingsAnimSet.setTarget(fragment.binding.inappNotificationProgress)
            fragment.binding.inappNotificationProgress.show()
            fragment.inAppNotificationSettingsAnimSet.start()
        }
    }

    /**
     * Animator.cancel calls onAnimationEnd after onAnimationCancel, so a cancelled animation still
     * runs the full check above.
     */
    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
}
