/*
 * Handles a tap on the notification preferences entry: it records a metrics action and an
 * analytics event on the settings activity, then opens NotificationSettingActivity.
 */
package app.profile.ui.listeners

import android.content.Intent
import android.view.View
import com.selrivo.user.modules.notifications.ui.notificationsettings.NotificationSettingActivity
import com.selrivo.user.modules.userprofile.ui.SettingsActivity

class NotificationPreferencesClickListener(private val activity: SettingsActivity) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        activity.saveActionForMetrics("notifications settings")
        activity.saveActionForAnalytics(
            "mg_open_notification_settings",
            "settings",
            "mg_settingspage"
        )
        activity.startActivity(Intent(activity, NotificationSettingActivity::class.java))
        // This second event, with side-menu labels, is logged after the launch, so each tap
        // records both the settings and side-menu variants.
        activity.saveActionForAnalytics("mg_open_notification_settings","side_menu", "mg_sideMenuPage")

    }
}
