/*
 * When a flat value arrives, reloads the app notification settings unless the activity was
 * launched with the openEntryExitNotificationPage extra; the flat itself is not read.
 */
package notifications.settings

import androidx.lifecycle.Observer
import com.selrivo.user.modules.flats.entity.Flat
import com.selrivo.user.modules.notifications.ui.notificationsettings.NotificationSettingActivity

class FlatObserver(
    private val activity: NotificationSettingActivity
) : Observer<Flat> {
    override fun onChanged(flat: Flat) {
        if(!activity.intent.hasExtra("openEntryExitNotificationPage")) {
            activity.loadAppNotificationSettings()
        }
    }

}
