/*
 * Handles the notification fix tap in the troubleshooting fragment. It opens the system
 * notification settings through NotificationUtils, passing false as the second argument, then
 * posts a "notification" metric event.
 */
package app.testnotification.ui.listeners

import android.view.View
import com.selrivo.user.modules.testnotification.ui.fragments.TestNotificationTroubleshootingFragment
import com.selrivo.user.utilities.NotificationUtils

class NotificationSettingsClickListener(private val fragment: TestNotificationTroubleshootingFragment): View.OnClickListener
{
    override fun onClick(view: View)
    {
        NotificationUtils.openNotificationSettings(fragment.requireActivity(), false)
        val data = mapOf(Pair("notification", "fix"))
        fragment.postCustomMetricEvent("test notification", data)
    }
}
