/*
 * Opens the app's notification settings so the user can fix in-app notifications, then logs the
 * fix action.
 */
package app.testnotification.ui.listeners

import android.content.Intent
import android.view.View
import com.selrivo.user.modules.notifications.ui.notificationsettings.NotificationSettingActivity
import com.selrivo.user.modules.testnotification.ui.fragments.TestNotificationTroubleshootingFragment

class TroubleshootingInAppFixListener(private val fragment: TestNotificationTroubleshootingFragment) : View.OnClickListener{
    override fun onClick(v: View?) {
        // The entry/exit page opens with the first settings entry only when notify is the string
        // "1" and settings is non-null and non-empty. In any other case, including when settings
        // have not loaded or were cleared, the plain settings screen opens.
        if (fragment.notificationSettings?.notify == "1" && fragment.appNotificationSettings?.settings != null && (fragment.appNotificationSettings?.settings?.size ?: 0) > 0) {
            val intent = Intent(fragment.requireContext(), NotificationSettingActivity::class.java)
            intent.putExtra("openEntryExitNotificationPage", true)
            intent.putExtra("entryExitScreenData", fragment.appNotificationSettings?.settings?.get(0)!!)
            fragment.startActivity(intent)
        } else {
            fragment.startActivity(Intent(fragment.requireContext(), NotificationSettingActivity::class.java))
        }
        fragment.postCustomMetricEvent(
            "test notification",
            mapOf("in-app notification" to  "fix")
        )
    }
}
