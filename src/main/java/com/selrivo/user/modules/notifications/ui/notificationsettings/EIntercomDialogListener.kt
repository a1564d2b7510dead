/*
 * Answers the dialog shown before e-Intercom is switched off: cancel puts the switch back on, and
 * confirm saves the setting and tracks an "off" action.
 */
package com.selrivo.user.modules.notifications.ui.notificationsettings

import android.app.Dialog

import com.selrivo.user.utilities.interfaces.AlertDialogButtonClickListener

class EIntercomDialogListener(private val fragment: NotificationSettingsFragment) :
    AlertDialogButtonClickListener {
    override fun onCancelClick(dialog: Dialog) {
        dialog.dismiss()
        // Detaching first keeps this change made from code from reaching the check listener, and
        // setCheckListener attaches a new one afterwards.
        fragment.binding.eIntercomSwitch.setOnCheckedChangeListener(null)
        fragment.binding.eIntercomSwitch.isChecked = true
        fragment.setCheckListener()
    }

    override fun onConfirmClick(dialog: Dialog) {
        fragment.saveEIntercomSetting()
        dialog.dismiss()
        fragment.trackSettingAction("e-Intercom", "off")
    }
}
