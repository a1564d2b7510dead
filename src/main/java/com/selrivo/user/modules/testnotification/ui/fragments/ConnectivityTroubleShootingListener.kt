/*
 * Drives the network connectivity step of the notification troubleshooting screen as a listener on
 * that step's progress animation. At start the status icon turns red. At end it queries the active
 * network once. If the network is connected, it records the view model's isNetworkSlow flag on
 * testNotificationEvent, shows a green or slow result, and chains into the fragment's
 * notificationSettingsAnimSet with the next listener. If it is not connected, it shows a connect
 * prompt and a fix button that opens wireless settings, and starts no further step.
 */
package com.selrivo.user.modules.testnotification.ui.fragments

import android.animation.Animator
import android.view.animation.DecelerateInterpolator
import com.selrivo.user.bah.R
import com.selrivo.user.common.extensions.hide
import com.selrivo.user.common.extensions.show
import com.selrivo.user.modules.dashboard.ui.CommunityUtils
import com.selrivo.user.utilities.ConnectivityUtil
import com.selrivo.user.utilities.logging.Log
import app.text.AppHelpers
import app.testnotification.ui.listeners.WirelessSettingsClickListener

class ConnectivityTroubleShootingListener(private val fragment: TestNotificationTroubleshootingFragment) :
    Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        AppHelpers.setImageTintCompat(fragment, R.color.MGRed, fragment.binding.networkConnectivityStatus)
    }

    override fun onAnimationEnd(animation: Animator) {
        // Connectivity is checked only when the animation ends, so the result reflects the state
        // at that point rather than at start.
        val connected = ConnectivityUtil.isActiveNetworkConnected()
        Log.log(
            "TestNotificationTroubleshootingFragment",
            "onAnimationEnd: " + fragment.viewModel.isNetworkSlow
        )
        if (connected) {
            val test = fragment.viewModel.testNotificationEvent
            // The slow flag is recorded only when a network is connected; a disconnected run
            // leaves testNotificationEvent untouched.
            val isNetworkSlow = CommunityUtils.booleanToFlag(
                fragment.viewModel.isNetworkSlow
            )
            test.isNetworkSlow = isNetworkSlow
            val slow = fragment.viewModel.isNetworkSlow
            val networkText = fragment.binding.tvNetworkConnectivity
            AppHelpers.setFragmentStringText(
                networkText,
                "binding.tvNetworkConnectivity",
                fragment,
                R.string.network_connectivity,
                networkText
            )
            // Green with a white icon is applied first; when slow is true, the next block
            // overrides it with a neutral background and a red icon.
            AppHelpers.setTintFromResource(
                fragment,
                R.color.test_notification_green,
                fragment.binding.networkConnectivityStatus
            )
            AppHelpers.setImageTintCompat(fragment, com.selrivo.adsdk.R.color.white, fragment.binding.networkConnectivityStatus)
            if (slow) {
                AppHelpers.setTintFromResource(
                    fragment, R.color.test_notification_icon_background,
                    fragment.binding.networkConnectivityStatus
                )
                AppHelpers.setImageTintCompat(fragment, R.color.MGRed, fragment.binding.networkConnectivityStatus)
            }
            if (slow) {
                // The network result is written into notificationPermissionResult. On a slow
                // network that view gets the network_slow string in red.
                val resultText = fragment.binding.notificationPermissionResult
                AppHelpers.setFragmentStringText(
                    resultText,
                    "binding.notificationPermissionResult",
                    fragment,
                    R.string.network_slow,
                    resultText
                )
                AppHelpers.setTextColorFragment(fragment, R.color.MGRed, fragment.binding.notificationPermissionResult)
            } else {
                // Example: on a fast network the text reads "Connected by " followed by
                // ConnectivityUtil's type. The progress view is hidden only in this fast case.
                fragment.binding.notificationPermissionResult.text = "Connected by " + ConnectivityUtil.getConnectionType()
                fragment.binding.networkConnectivityProgress.hide()
            }
            fragment.binding.fixNetWork.hide()
            // A slow network still continues the chain. Old listeners are cleared first so that a
            // reused set does not trigger the next step twice.
            fragment.notificationSettingsAnimSet.removeAllListeners()
            fragment.notificationSettingsAnimSet.addListener(
                NotificationSettingsAnimatorListener(fragment)
            )
            fragment.notificationSettingsAnimSet.interpolator = DecelerateInterpolator()
            fragment.notificationSettingsAnimSet.setTarget(fragment.binding.notificationSettingsProgress)
            fragment.binding.notificationSettingsProgress.show()
            fragment.notificationSettingsAnimSet.start()
        } else {
            // Disconnected: the label asks the user to connect, the result view is hidden, and the
            // fix button is wired to WirelessSettingsClickListener.
            fragment.binding.tvNetworkConnectivity.text = fragment.getString(R.string.connec_to_network)
            AppHelpers.setTintFromResource(
                fragment,
                R.color.test_notification_icon_background,
                fragment.binding.networkConnectivityStatus
            )
            AppHelpers.setImageTintCompat(fragment, R.color.MGRed, fragment.binding.networkConnectivityStatus)
            fragment.binding.notificationPermissionResult.hide()
            fragment.binding.fixNetWork.setOnClickListener(
                WirelessSettingsClickListener(
                    fragment
                )
            )
            fragment.binding.fixNetWork.show()
        }
    }

    /**
     * A cancelled animation still reaches onAnimationEnd through Animator.cancel, so these no-ops
     * lose no work.
     */
    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
}
