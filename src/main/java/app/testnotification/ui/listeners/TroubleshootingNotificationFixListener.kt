/*
 * Opens the system notification settings through NotificationUtils with the host activity and a
 * true flag, then records a notification fix metric.
 */
package app.testnotification.ui.listeners

import android.view.View
import com.selrivo.user.modules.testnotification.ui.fragments.TestNotificationTroubleshootingFragment
import com.selrivo.user.utilities.NotificationUtils

class TroubleshootingNotificationFixListener(private val fragment: TestNotificationTroubleshootingFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        NotificationUtils.openNotificationSettings(fragment.requireActivity(), true)
        fragment.postCustomMetricEvent(
            "test notification",
            mapOf("notification" to "fix")
        )
    }
}
