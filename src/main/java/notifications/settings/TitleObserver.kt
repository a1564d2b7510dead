/*
 * Sets the settings activity title to each emitted string, falling back to the app notification
 * settings string resource when the value is null.
 */
package notifications.settings

import androidx.lifecycle.Observer
import com.selrivo.user.bah.R
import com.selrivo.user.modules.notifications.ui.notificationsettings.NotificationSettingActivity

class TitleObserver(
    private val activity: NotificationSettingActivity
) : Observer<String> {
    override fun onChanged(t: String?) {
        activity.title = t ?: activity.getString(R.string.app_notification_settings)
    }
}
