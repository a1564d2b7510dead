/*
 * Reloads the settings on tap by calling the fragment's openNotificationSettings and nothing else.
 */
package notifications.settings

import android.view.View
import com.selrivo.user.modules.notifications.ui.notificationsettings.NotificationSettingsFragment

internal class ReloadClickListener(
    private val fragment: NotificationSettingsFragment
) : View.OnClickListener {

    override fun onClick(view: View) {

        fragment.openNotificationSettings()
    }
}
