package notifications.settings

import androidx.lifecycle.Observer
import com.selrivo.user.modules.flats.entity.Flat
import com.selrivo.user.modules.notifications.ui.notificationsettings.NotificationSettingsFragment

internal class NotificationSettingsFlatObserver(
    private val fragment: NotificationSettingsFragment
) : Observer<Flat?> {

    override fun onChanged(flat: Flat?) {
        val fragment = fragment

        // A null flat is ignored, so the fragment keeps the last non-null flat it received.
        flat?.let {
            fragment.flat = it
        }
    }
}
