/*
 * Click handler that forwards its bound settings item to the adapter callback's onItemClicked; the
 * clicked view is ignored.
 */
package notifications.settings

import android.view.View
import com.selrivo.user.modules.notifications.entity.NotificationSettingsItem
import com.selrivo.user.modules.notifications.ui.notificationsettings.OtherNotificationAdapter

class NotificationItemClickListener(
    private val adapter: OtherNotificationAdapter,
    private val item: NotificationSettingsItem
) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.callback.onItemClicked(item)
    }
}
