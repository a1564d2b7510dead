package com.selrivo.user.modules.dashboard.ui.fragments

import android.app.Dialog

import com.selrivo.user.app.AppController
import com.selrivo.user.modules.dashboard.entity.ActivityFeedUI
import com.selrivo.user.modules.dashboard.entity.Buttons
import com.selrivo.user.utilities.interfaces.AlertDialogButtonClickListener

import app.text.AppHelpers

import java.util.Locale

/**
 * A [AlertDialogButtonClickListener] implementation to handle the interactions from the wrong entry status dialog.
 * Responsible for handling the positive and negative button click events in the dialog.
 * Also includes functionality to log events related to these actions.
 *
 * @property fragment The parent [ActivityFeedBasicFragment] that uses this listener.
 * @property item The data item associated with the action.
 * @property button An Object to hold data about the button associated with the action.
 */
class WrongEntryStatusDialogListener(
    private val fragment: ActivityFeedBasicFragment,
    private val item: ActivityFeedUI,
    private val button: Buttons
) : AlertDialogButtonClickListener {

    /**
     * Declining leaves the current screen as well, after the dialog is dismissed.
     */
    override fun onNegativeClick(dialog: Dialog) {
        dialog.dismiss()
        fragment.popBackStackImmediate()
    }

    /**
     * The flow matches WrongEntryDialogListener, but the request sent depends on the visitor's
     * status.
     */
    override fun onPositiveClick(dialog: Dialog) {
        // Show error screen and cancel or edit based on the status
        fragment.showErrorScreen(true, null)
        // The match ignores case, so "inside" edits the invite. A null statusText, "OUT" or any
        // other value falls through to cancelling the pre-approval.
        if ("INSIDE".equals(item.statusText, ignoreCase = true))
            fragment.activityFeedViewModel.editVisitorInvite(button.actionId,"W", item.gatheringId)
        else
            fragment.activityFeedViewModel.cancelVisitorPreApproval(button.actionId,item.gatheringId)

        dialog.dismiss()

        fragment.logActivityEvent(
            item.cardType.toString().lowercase(Locale.getDefault()),
            item.statusText?.lowercase(Locale.getDefault()),
            "wrong entry"
        )
        val controller = AppController.getInstance()
        AppHelpers.submitTask(
            controller,
            "visitor_item",
            "mg_visitorsPage",
            "mg_clicked_visitor_wrong_entry",
            controller.businessExecutor
        )
    }
}
