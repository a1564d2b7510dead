/*
 * Handles the e-intercom switch on the main settings screen. On each toggle it reloads the contact
 * number from app config into the fragment. It then saves and tracks when the switch turns on with
 * a number, builds a non-cancelable confirmation dialog when it turns off with a number, and saves
 * directly when there is no number. When notifications are unavailable, the switch is pushed back
 * off. Every path ends with the same master-setting analytics event.
 */
package notifications.settings

import android.app.Dialog
import android.view.View
import android.view.Window
import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.selrivo.user.app.AppController
import com.selrivo.user.bah.R
import com.selrivo.user.modules.notifications.ui.notificationsettings.NotificationSettingsFragment
import com.selrivo.user.modules.notifications.ui.notificationsettings.EIntercomDialogListener
import app.ui.callbacks.AlertDialogNegativeClickListener
import app.ui.callbacks.AlertDialogSecondaryClickListener
import app.ui.callbacks.AlertDialogTertiaryClickListener

internal class EintercomCheckListener(
    private val fragment: NotificationSettingsFragment
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        val fragment = fragment

        if (fragment.areNotificationsAvailable()) {
            // This is refreshed on every toggle, so the branches below see the value
            // NotificationSettingsFlatObserver last stored in app config.
            fragment.contactNumber = AppController.getInstance().appConfig.contactNumber

            // The let yields isChecked only when contactNumber is non-null and yields null
            // otherwise. This test is true only for a number plus an on switch. With a null
            // number, neither this test nor the next one holds.
            if (fragment.contactNumber?.let { isChecked } == true) {
                fragment.saveEIntercomSetting()
                fragment.trackSettingAction("e-Intercom", "on")
                fragment.saveActionForAnalytics(
                    "mg_eintercom_enabled_notification_settings",
                    "notification_settings", "mg_notificationsettingspage"
                )
            } else if (fragment.contactNumber != null) {
                // Turning off eIntercom
                fragment.saveActionForAnalytics(
                    "mg_eintercom_disabled_notification_settings",
                    "notification_settings", "mg_notificationsettingspage"
                )

                // The setting is not saved here. EIntercomDialogListener decides what happens from
                // the button pressed.
                val myDialog = Dialog(fragment.activity, R.style.alertDialogCustomRound)
                val title = fragment.getString(R.string.dialog_title_disable_notification)
                val msg = fragment.getString(R.string.dialog_desc_disable_eintercom_notification)
                val callback = EIntercomDialogListener(fragment)
                val warningMessage = fragment.getString(
                    R.string.dialog_warning_text_for_disable_eintercom_notification
                )

                myDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                myDialog.setContentView(R.layout.custom_alert_dialog_layout_with_warning)
                // Back presses and outside touches do not close the dialog, so the three buttons
                // wired below are the way out.
                myDialog.setCancelable(false)

                val tvTitle = myDialog.findViewById<TextView>(R.id.title_text)
                val tvMsg = myDialog.findViewById<TextView>(R.id.body_text)
                val btnPositive = myDialog.findViewById<AppCompatButton>(R.id.positive_button)
                val btnNegative = myDialog.findViewById<AppCompatButton>(R.id.negative_button)
                val profileImage = myDialog.findViewById<AppCompatImageView>(R.id.profile_image)
                val crossImg = myDialog.findViewById<AppCompatImageView>(R.id.cross)
                val warningLayout = myDialog.findViewById<ConstraintLayout>(R.id.warning_layout)
                val tvWarningMessage = myDialog.findViewById<TextView>(R.id.tvWarningMessage)

                title?.let { tvTitle.text = it } ?: run { tvTitle.visibility = View.GONE }
                msg?.let { tvMsg.text = it } ?: run { tvMsg.visibility = View.GONE }

                btnPositive.text = "Disable"
                btnNegative.text = "Cancel"

                profileImage.visibility = View.GONE

                // The warning block is made visible only for a non-empty warning; otherwise the
                // layout's own visibility is left as it is.
                if (!warningMessage.isNullOrEmpty()) {
                    warningLayout.visibility = View.VISIBLE
                    tvWarningMessage.text = warningMessage
                }

                // Disable, Cancel and the cross image each wrap the same callback and dialog in a
                // different listener type. All three choices therefore reach the one
                // EIntercomDialogListener.
                btnPositive.setOnClickListener(
                    AlertDialogSecondaryClickListener(callback, myDialog)
                )
                btnNegative.setOnClickListener(
                    AlertDialogNegativeClickListener(callback, myDialog)
                )
                crossImg.setOnClickListener(
                    AlertDialogTertiaryClickListener(callback, myDialog)
                )

                myDialog.show()
            } else {
                // With no contact number, the setting is saved without a dialog, whether the
                // switch went on or off.
                fragment.saveEIntercomSetting()
            }
        } else {
            // With notifications unavailable, the e-intercom switch is forced off and nothing is saved.
            fragment.binding.eIntercomSwitch.isChecked = false
        }

        fragment.saveActionForAnalytics("mg_selected_master_notification_setting",
            "notification_settings", "mg_notificationPage")
    }
}
