/*
 * Handles the buttons of a dialog raised from NotificationSettingsDetailFragment about turning a
 * parent setting off. Confirm sets the item off, appends it to the shared list, sends the change
 * through setParentValue, dismisses the dialog and tracks the item with "off". Cancel dismisses
 * the dialog and puts the switch back on.
 */
package com.selrivo.user.modules.notifications.ui.notificationsettings

import android.app.Dialog
import com.selrivo.user.modules.notifications.entity.NotificationSettingsItem
import com.selrivo.user.utilities.interfaces.AlertDialogButtonClickListener

class SettingCheckDialogListener(
    val item: NotificationSettingsItem?,
    val fragment: NotificationSettingsDetailFragment,
    val items: MutableList<NotificationSettingsItem>
) : AlertDialogButtonClickListener {
    override fun onConfirmClick(dialog: Dialog) {
        item?.value = false
        if (item != null) {
            items.add(item)
        }
        // setParentValue runs only when the key and name are present; value is false here because
        // of the assignment above.
        item!!.key?.let { key ->
            val value = item.value
            val name = item.name
            if (value != null && name != null) {
                fragment.setParentValue(name, key, value)
            }
        }
        dialog.dismiss()
        item.name?.let { fragment.trackSettingAction(it, "off") }
    }

    override fun onCancelClick(dialog: Dialog) {
        dialog.dismiss()
        // updateSwitch removes the check listener before turning the switch on, so restoring it
        // does not raise the dialog again.
        fragment.updateSwitch(true)
    }

}
