/*
 * Handles the master switch on a notification detail screen. It picks one of three paths from
 * whether notifications are available and whether the app config holds a contact number. With a
 * number, turning on saves the item at once and turning off opens a confirmation dialog whose
 * listener decides the outcome. Without a number, the new state is saved directly. Each path logs
 * the master-setting analytics event once, including the early return.
 */
package notifications.settings

import android.widget.CompoundButton
import com.selrivo.user.app.AppController
import com.selrivo.user.bah.R
import com.selrivo.user.modules.notifications.entity.NotificationSettingsItem
import com.selrivo.user.modules.notifications.ui.notificationsettings.NotificationSettingsDetailFragment
import com.selrivo.user.modules.notifications.ui.notificationsettings.SettingCheckDialogListener

internal class DetailSettingCheckListener(
    private val fragment: NotificationSettingsDetailFragment
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        val fragment = fragment
        // The fragment's notificationItem must already hold a NotificationSettingsItem, because a
        // null or other value makes this cast throw.
        val item = fragment.notificationItem as NotificationSettingsItem

        // The event is logged here because the return skips the matching call at the end.
        if (!fragment.areNotificationsAvailable()) {
            fragment.saveActionForAnalytics("mg_selected_master_notification_setting",
                "notification_settings", "mg_notificationPage")
            return
        }

        val contactNumber = AppController.getInstance().appConfig.contactNumber
        // Example: with a number present, isChecked true takes this branch and false opens the
        // dialog; with a null number, the last branch runs whatever isChecked is.
        if (contactNumber != null && isChecked) {
            // Switch turned on: enable the item and save it
            item.value = true
            item.name?.let { fragment.trackSettingAction(it, "on") }

            val items = ArrayList<NotificationSettingsItem>()
            items.add(item)

            // setParentValue runs only when both key and name are non-null, since value was just
            // set to true.
            item.key?.let { key ->
                item.value?.let { value ->
                    item.name?.let { name ->
                        fragment.setParentValue(name, key, value)
                    }
                }
            }
        } else if (contactNumber != null) {
            // Switch turned off: ask for confirmation before disabling
            val items = ArrayList<NotificationSettingsItem>()

            // A null name is formatted as an empty string into both the message and the title.
            val message = String.format(
                fragment.getString(R.string.dialog_desc_disable_erp_notification),
                item.name ?: ""
            )
            val title = String.format(
                fragment.getString(R.string.dialog_title_disable_erp_notification),
                item.name ?: ""
            )

            fragment.saveActionForAnalytics(
                "mg_eintercom_disabled_notification_settings",
                "notification_settings", "mg_notificationsettingspage"
            )

            // The item is not changed before the dialog. SettingCheckDialogListener gets the item and
            // fragment and handles both choices.
            fragment.showCustomAlertDialog(
                fragment.activity,
                title,
                message,
                "Disable",
                "Cancel",
                SettingCheckDialogListener(item, fragment, items)
            )
        } else {
            // No contact number: save the switch's new value directly
            item.value = isChecked
            item.key?.let { key ->
                item.value?.let { value ->
                    item.name?.let { name ->
                        fragment.setParentValue(name, key, value)
                    }
                }
            }
        }

        fragment.saveActionForAnalytics("mg_selected_master_notification_setting",
            "notification_settings", "mg_notificationPage")
    }
}
