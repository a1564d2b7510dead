/*
 * Opens NotificationSettingActivity from the settings screen and records the click for metrics and
 * analytics.
 */
package app.profile.ui.listeners

import android.content.Intent
import android.view.View
import com.selrivo.user.modules.notifications.ui.notificationsettings.NotificationSettingActivity
import com.selrivo.user.modules.userprofile.ui.SettingsActivity

//NotificationSettingsClickListener
class NotificationSettingsClickListener(private val activity:SettingsActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.saveActionForMetrics("notifications settings")
        activity.saveActionForAnalytics(
            "mg_open_notification_settings",
            "settings",
            "mg_settingspage"
        )
        activity.startActivity(
            Intent(
                activity, NotificationSettingActivity::class.java
            )
        )
        // A second analytics event with the same name follows the activity start, tagged with the
        // side menu as source and page, so each click sends two events.
        activity.saveActionForAnalytics(
            "mg_open_notification_settings",
            "side_menu",
            "mg_sideMenuPage"
        )
    }
}
