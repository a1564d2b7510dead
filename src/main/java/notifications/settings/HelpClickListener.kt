/*
 * Opens the device-specific notification help on tap. It tracks the action with no value, opens
 * the help page named by the notification_help string using the fragment's context, then logs the
 * FAQ analytics event.
 */
package notifications.settings

import android.view.View
import com.selrivo.user.bah.R
import com.selrivo.user.modules.notifications.ui.notificationsettings.NotificationSettingsFragment
import com.selrivo.user.utilities.CommonUtility

internal class HelpClickListener(
    private val fragment: NotificationSettingsFragment
) : View.OnClickListener {

    override fun onClick(view: View) {
        val fragment = fragment

        fragment.trackSettingAction("device specific help", null)
        CommonUtility.openDeviceHelpPage(
            fragment.context,
            fragment.getString(R.string.notification_help)
        )
        fragment.saveActionForAnalytics("mg_selected_notification_faq",
            "notification_settings", "mg_notificationPage")
    }
}
