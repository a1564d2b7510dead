package com.selrivo.user.modules.dashboard.ui.fragments

import android.app.Dialog

import com.selrivo.user.app.AppController
import com.selrivo.user.modules.dashboard.entity.ActivityFeedUI
import com.selrivo.user.utilities.interfaces.AlertDialogButtonClickListener

import app.text.AppHelpers

import java.util.Locale

/**
 * A [AlertDialogButtonClickListener] implementation to handle the interactions from the Cancel Invite dialog.
 * Responsible for handling the positive and negative button click events in the dialog.
 * Also includes functionality to log events related to these actions.
 *
 * @property actionId The ID of the action
 * @property fragment The parent [ActivityFeedBasicFragment] that uses this listener.
 * @property item The data item associated with the action.
 */
class CancelInviteDialogListener(
    private val fragment: ActivityFeedBasicFragment,
    private val actionId: String?,
    private val item: ActivityFeedUI
) : AlertDialogButtonClickListener {

    override fun onNegativeClick(dialog: Dialog) {
        dialog.dismiss()
    }

    override fun onPositiveClick(dialog: Dialog) {
        // This is set before the cancel request goes out. CancelPreApprovalDialogListener sends
        // the same request and analytics event but leaves this flag untouched.
        fragment.isPreApproved = true
        fragment.showErrorScreen(true, null)
        fragment.activityFeedViewModel.cancelVisitorPreApproval(actionId, item.gatheringId)
        dialog.dismiss()

        // The activity event has its own action label, "cancel invite", while the analytics task
        // below shares the plain cancel event name.
        fragment.logActivityEvent(
            item.cardType.toString().lowercase(Locale.getDefault()),
            item.statusText?.lowercase(Locale.getDefault()),
            "cancel invite"
        )
        val controller = AppController.getInstance()
        AppHelpers.submitTask(
            controller,
            "visitor_item",
            "mg_visitorsPage",
            "mg_clicked_visitor_cancel",
            controller.businessExecutor
        )
    }
}
