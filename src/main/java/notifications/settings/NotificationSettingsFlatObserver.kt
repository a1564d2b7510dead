/*
 * Stores each non-null flat on the fragment and copies its primary contact number into the shared
 * app config; a null flat leaves both unchanged.
 */
package notifications.settings

import androidx.lifecycle.Observer
import com.selrivo.user.app.AppController
import com.selrivo.user.modules.flats.entity.Flat
import com.selrivo.user.modules.notifications.ui.notificationsettings.NotificationSettingsFragment

internal class NotificationSettingsFlatObserver(
    private val fragment: NotificationSettingsFragment
) : Observer<Flat?> {

    override fun onChanged(flat: Flat?) {
        val fragment = fragment

        // An empty contact number is stored as null, so the switch listeners' null checks treat it
        // as absent.
        flat?.let {
            fragment.flat = it
            // The home's e-intercom number, which the e-intercom switch reads.
            AppController.getInstance().appConfig.contactNumber = it.primaryContactNo?.ifEmpty { null }
        }
    }
}
