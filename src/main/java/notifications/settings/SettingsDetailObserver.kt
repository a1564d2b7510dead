/*
 * Opens a detail screen for each non-null settings item emitted. The item goes as a parcelable
 * argument to a new NotificationSettingsDetailFragment, which replaces the activity's fragment
 * container and is added to the back stack.
 */
package notifications.settings

import android.os.Bundle
import androidx.lifecycle.Observer
import com.selrivo.user.bah.R
import com.selrivo.user.modules.notifications.entity.NotificationSettingsItem
import com.selrivo.user.modules.notifications.ui.notificationsettings.NotificationSettingActivity
import com.selrivo.user.modules.notifications.ui.notificationsettings.NotificationSettingsDetailFragment

class SettingsDetailObserver(
    private val activity: NotificationSettingActivity
) : Observer<NotificationSettingsItem> {
    override fun onChanged(t: NotificationSettingsItem?) {
        t?.let {
            val fragment = NotificationSettingsDetailFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("notificationSettingsItem", t)
                }
            }

            // Replace the fragment in the container
            val tag = fragment.tag ?: ""
            activity.supportFragmentManager.beginTransaction()
                .replace(R.id.fragmentContainer, fragment)
                .addToBackStack(tag)
                .commit()
        }
    }
}
