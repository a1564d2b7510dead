/*
 * Switch listener for one child notification setting. It writes the new checked state into the
 * item, relabels the row's switch with the on or off string, then reports the changed item through
 * the adapter callback.
 */
package notifications.settings

import android.widget.CompoundButton
import androidx.appcompat.widget.SwitchCompat
import com.selrivo.user.bah.R
import com.selrivo.user.modules.notifications.entity.NotificationSettingsItem
import com.selrivo.user.modules.notifications.ui.notificationsettings.ChildNotificationSettingsAdapter

class ChildSettingCheckedListener(
    private val item: NotificationSettingsItem,
    private val holder: ChildNotificationSettingsAdapter.ChildViewHolder,
    private val adapter: ChildNotificationSettingsAdapter
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // The item is updated before the callback runs, so the receiver sees the new value.
        item.value = isChecked
        holder.itemView.findViewById<SwitchCompat>(R.id.childSwitch).text =
            if (isChecked) {
                adapter.context.getString(R.string.on)
            } else {
                adapter.context.getString(R.string.off)
            }
        // Child toggles report through onChildSettingChanged, not a separate check-changed callback.
        adapter.callback.onChildSettingChanged(item)
    }
}
