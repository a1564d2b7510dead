/*
 * Starts e-intercom setup on tap through the fragment's openEIntercomSetup; SaveRetryClickListener
 * makes the same call.
 */
package notifications.settings

import android.view.View
import com.selrivo.user.modules.notifications.ui.notificationsettings.NotificationSettingsFragment

internal class SaveClickListener(
    private val fragment: NotificationSettingsFragment
) : View.OnClickListener {

    override fun onClick(view: View) {
        val fragment = fragment

        fragment.openEIntercomSetup()
    }
}
