/*
 * Switch listener for a group notification setting. It relabels the row's switch on or off, stores
 * the checked state in the item, then reports the item and its adapter position to the callback.
 */
package notifications.settings

import android.widget.CompoundButton
import androidx.appcompat.widget.SwitchCompat
import com.selrivo.user.bah.R
import com.selrivo.user.modules.notifications.entity.NotificationSettingsItem
import com.selrivo.user.modules.notifications.ui.notificationsettings.GroupsNotificationAdapter

class GroupSettingCheckedListener(
    private val holder: GroupsNotificationAdapter.ChildViewHolder,
    private val adapter: GroupsNotificationAdapter,
    private val item: NotificationSettingsItem,
    private val position: Int
    ) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        holder.itemView.findViewById<SwitchCompat>(R.id.childSwitch).text =
            if (isChecked) {
                adapter.context.getString(R.string.on)
            } else {
                adapter.context.getString(R.string.off)
            }
        item.value = isChecked
        // The position sent is the one captured when this listener was built, not read again from
        // the holder.
        adapter.callback.onGroupSettingChanged(item, position)
    }
}
