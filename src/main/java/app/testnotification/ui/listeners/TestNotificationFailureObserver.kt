/*
 * Handles a failed test notification on the troubleshooting screen. It reveals the bottom area,
 * posts an error metric and clears skipStartChecks, then paints the received-status icon red on
 * the test notification background colour. Next it navigates to the failure bottom sheet and
 * queues a TroubleshootingRefreshRunnable on the scroll container. The observed value is not read.
 */
package app.testnotification.ui.listeners

import androidx.lifecycle.Observer
import app.text.AppHelpers
import com.selrivo.user.bah.R
import com.selrivo.user.common.extensions.show
import com.selrivo.user.common.navigation.model.TestNotificationFailedBottomSheetModel
import com.selrivo.user.common.navigation.util.FeatureNavigation
import com.selrivo.user.modules.testnotification.ui.fragments.TestNotificationTroubleshootingFragment

class TestNotificationFailureObserver(private val fragment : TestNotificationTroubleshootingFragment) : Observer<Any?> {
    override fun onChanged(o: Any?) {
        fragment.binding.run {
            bottomParent.show()
            fragment.postCustomMetricEvent("test_notifcn", mapOf("actions" to "notfcn_error"));
            // Set to false here and to true by the success observer, so the flag follows the
            // latest test outcome.
            fragment.skipStartChecks = false
            AppHelpers.setTintFromResource(fragment, R.color.test_notification_icon_background, notificationReceivedStatus)
            AppHelpers.setImageTintCompat(fragment, R.color.MGRed, notificationReceivedStatus)
            notificationReceivedText.text = fragment.getString(R.string.failed_test_notification)
            val featureModel =
                TestNotificationFailedBottomSheetModel(
                    TestNotificationTroubleshootingFragment::class.java.simpleName,
                    fragment.requireActivity(),
                    fragment.arguments?.getInt("source") ?: 0
                )
            FeatureNavigation.performFeatureNavigation(featureModel)
            // Posting defers the refresh to the main thread, after this callback and the
            // navigation call have run.
            scrollParent.post(TroubleshootingRefreshRunnable(fragment))
        }
    }
}
