/*
 * Rebuilds the detail screen's group list and master switch each time the observed settings item
 * changes. Each change makes a fresh GroupsNotificationAdapter over the item's child items,
 * attaches it to the cached RecyclerView and sets the switch from the item's value.
 */
package notifications.settings

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.selrivo.user.bah.R
import com.selrivo.user.modules.notifications.entity.NotificationSettingsItem
import com.selrivo.user.modules.notifications.ui.notificationsettings.GroupsNotificationAdapter
import com.selrivo.user.modules.notifications.ui.notificationsettings.NotificationSettingsDetailFragment

internal class DetailItemsObserver(
    private val fragment: NotificationSettingsDetailFragment
) : Observer<NotificationSettingsItem?> {

    override fun onChanged(item: NotificationSettingsItem?) {
        val fragment = fragment

        // Get items from the item - if null, create an empty list
        val notificationSettingsList = item?.items ?: ArrayList()

        // With no context, as when the fragment is detached, the adapter is null, the list gets a
        // null adapter and the notify call below is skipped.
        fragment.groupsAdapter = fragment.context?.let {
            GroupsNotificationAdapter(it, notificationSettingsList, fragment)
        }
        val requireView = fragment.getCachedView(R.id.notificationsGroupRv)
        val recyclerView = requireView as RecyclerView
        recyclerView.adapter = fragment.groupsAdapter

        // A null item and a null value both leave the switch off.
        val isEnabled = item?.value ?: false
        fragment.updateSwitch(isEnabled)

        fragment.groupsAdapter?.let { it.notifyDataSetChanged() }
    }
}
