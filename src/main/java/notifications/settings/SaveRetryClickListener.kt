/*
 * Retries e-intercom setup on tap with the same openEIntercomSetup call as SaveClickListener.
 */
package notifications.settings

import android.view.View
import com.selrivo.user.modules.notifications.ui.notificationsettings.NotificationSettingsFragment

internal class SaveRetryClickListener(
    private val fragment: NotificationSettingsFragment
) : View.OnClickListener {

    override fun onClick(view: View) {
        fragment.openEIntercomSetup()
    }
}
