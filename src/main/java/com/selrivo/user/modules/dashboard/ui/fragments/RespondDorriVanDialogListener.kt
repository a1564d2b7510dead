package com.selrivo.user.modules.dashboard.ui.fragments

import android.app.Dialog

import com.selrivo.user.modules.dashboard.entity.ActivityFeedUI
import com.selrivo.user.utilities.interfaces.AlertDialogButtonClickListener

import java.util.Locale

/**
 * A [AlertDialogButtonClickListener] implementation to handle the interactions from the Notify Gate respond dialog.
 * Responsible for handling the positive and negative button click events in the dialog.
 * Also includes functionality to log events related to these actions.
 *
 * @property actionId The ID of the action
 * @property fragment The parent [ActivityFeedBasicFragment] that uses this listener.
 * @property item The data item associated with the action.
 */
class RespondDorriVanDialogListener(
    private val fragment: ActivityFeedBasicFragment,
    private val actionId: String?,
    private val item: ActivityFeedUI
) : AlertDialogButtonClickListener {

    override fun onNegativeClick(dialog: Dialog) {
        dialog.dismiss()
    }

    /**
     * The action code sent to the view model is fixed for this dialog, and actionId is passed on
     * exactly as the caller supplied it.
     */
    override fun onPositiveClick(dialog: Dialog) {
        // Show error screen and respond to notify gate request
        fragment.showErrorScreen(true, null)
        fragment.activityFeedViewModel.respondToDorriVan(actionId, "K")
        dialog.dismiss()

        // A null statusText is logged as null. Lowercasing follows the device locale. This dialog
        // submits no separate analytics task.
        fragment.logActivityEvent(
            item.cardType.toString().lowercase(Locale.getDefault()),
            item.statusText?.lowercase(Locale.getDefault()),
            "cancel"
        )
    }
}
