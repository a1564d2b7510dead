/*
 * Handles the two buttons of a dialog that cancels a visitor pre-approval. Confirm calls
 * showErrorScreen(true, null), asks the view model to cancel, closes the dialog, then logs the
 * action and submits an analytics task.
 */
package com.selrivo.user.modules.dashboard.ui.fragments

import android.app.Dialog

import com.selrivo.user.app.AppController
import com.selrivo.user.modules.dashboard.entity.ActivityFeedUI
import com.selrivo.user.utilities.interfaces.AlertDialogButtonClickListener

import app.text.AppHelpers

import java.util.Locale

class CancelPreApprovalDialogListener(
    private val fragment: ActivityFeedBasicFragment,
    private val actionId: String?,
    private val item: ActivityFeedUI
): AlertDialogButtonClickListener {
    override fun onNegativeClick(dialog: Dialog) {
        dialog.dismiss()
    }

    override fun onPositiveClick(dialog: Dialog) {
        fragment.showErrorScreen(true, null)
        // actionId is nullable and is passed through unchecked, together with the item's
        // gatheringId.
        fragment.activityFeedViewModel.cancelVisitorPreApproval(actionId, item.gatheringId)
        dialog.dismiss()

        // A null statusText stays null, since the safe call skips lowercasing.
        fragment.logActivityEvent(item.cardType.toString().lowercase(Locale.getDefault()),
            item.statusText?.lowercase(Locale.getDefault()),
            "cancel")
        val controller = AppController.getInstance()
        // This submits the same analytics names as the cancel-invite dialog, on the controller's
        // businessExecutor.
        AppHelpers.submitTask(
            controller,
            "visitor_item",
            "mg_visitorsPage",
            "mg_clicked_visitor_cancel",
            controller.businessExecutor
        )
    }
}
