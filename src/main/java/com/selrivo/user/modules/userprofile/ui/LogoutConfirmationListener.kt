/*
 * Handles the logout confirmation dialog. The positive button dismisses it, shows progress, logs
 * out through the settings activity and records the action; the negative button only dismisses.
 */
package com.selrivo.user.modules.userprofile.ui

import android.app.Dialog
import com.selrivo.user.utilities.interfaces.AlertDialogButtonClickListener

class LogoutConfirmationListener(private val activity: SettingsActivity) : AlertDialogButtonClickListener {
   override fun onPositiveClick(alertDialog: Dialog) {
       alertDialog.dismiss()
       activity.showProgress(true, null)
       activity.baseViewModel.logoutUser()
       // Metrics and analytics are recorded only after logoutUser has been called, using fixed
       // event names.
       activity.saveActionForMetrics("logout")
       activity.saveActionForAnalytics(
           "mg_selected_logout", "side_menu",
           "mg_sideMenuPage"
       )
   }

    override fun onNegativeClick(alertDialog: Dialog) {
        alertDialog.dismiss()
    }
}
