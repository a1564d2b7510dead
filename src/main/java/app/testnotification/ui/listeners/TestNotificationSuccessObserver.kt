/*
 * Handles a received test notification. It reveals the bottom area, sets skipStartChecks, shows
 * success text and marks the received status with a white icon on green, then hides the test
 * progress. It navigates to the done bottom sheet, passing true as the final argument, and queues
 * a ReloadRunnable on the scroll container. TestNotificationFailureObserver follows the same steps
 * for failure but clears the flag and queues TroubleshootingRefreshRunnable.
 */
package app.testnotification.ui.listeners

import androidx.lifecycle.Observer
import app.text.AppHelpers
import com.selrivo.user.bah.R
import com.selrivo.user.common.extensions.hide
import com.selrivo.user.common.extensions.show
import com.selrivo.user.common.navigation.model.TestNotificationDoneBottomSheetModel
import com.selrivo.user.common.navigation.util.FeatureNavigation
import com.selrivo.user.modules.testnotification.ui.fragments.TestNotificationTroubleshootingFragment

class TestNotificationSuccessObserver(private val fragment : TestNotificationTroubleshootingFragment) : Observer<Any?> {

    override fun onChanged(o: Any?) {
        fragment.binding.run {
            bottomParent.show()
            // True here and false on failure, so the flag reflects the most recent outcome.
            fragment.skipStartChecks = true
            notificationReceivedText.text = fragment.getString(R.string.successfully_received_the_notification)
            AppHelpers.setTintFromResource(fragment, R.color.test_notification_green, notificationReceivedStatus)
            AppHelpers.setImageTintCompat(fragment, com.selrivo.adsdk.R.color.white, notificationReceivedStatus)
            notificationReceivedText.text = fragment.getString(R.string.successfully_received_the_notification)
            // Of the two test observers, only this success path hides the progress indicator.
            testNotificationProgress.hide()


            val featureModel =
                TestNotificationDoneBottomSheetModel(
                    TestNotificationTroubleshootingFragment::class.java.simpleName,
                    fragment.requireActivity(),
                    fragment.arguments?.getInt("source") ?: 0,
                    true
                )
            FeatureNavigation.performFeatureNavigation(featureModel)
            // Posted, so the reload runs on the main thread only after this callback has finished.
            scrollParent.post(ReloadRunnable(fragment))
        }
    }
}
