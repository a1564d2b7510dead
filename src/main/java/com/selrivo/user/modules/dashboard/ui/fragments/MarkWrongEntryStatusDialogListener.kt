package com.selrivo.user.modules.dashboard.ui.fragments

import android.app.Dialog

import com.selrivo.user.app.AppController
import com.selrivo.user.modules.dashboard.entity.ActivityFeedUI
import com.selrivo.user.modules.dashboard.entity.DescriptionPojo
import com.selrivo.user.utilities.interfaces.AlertDialogButtonClickListener

import app.text.AppHelpers

import java.util.Locale

/**
 * A [AlertDialogButtonClickListener] implementation to handle the interactions from the mark wrong entry status dialog.
 * Responsible for handling the positive and negative button click events in the dialog.
 * Also includes functionality to log events related to these actions.
 *
 * @property fragment The parent [ActivityFeedBasicFragment] that uses this listener.
 * @property item The data item associated with the action.
 * @property description Description details associated with the item for edit or cancel actions.
 */
class MarkWrongEntryStatusDialogListener(
    private val fragment: ActivityFeedBasicFragment,
    private val item: ActivityFeedUI,
    private val description: DescriptionPojo
) : AlertDialogButtonClickListener {

    /**
     * Declining only dismisses the dialog, whereas the button-based variant also pops the back
     * stack.
     */
    override fun onNegativeClick(dialog: Dialog) {
        dialog.dismiss()
    }

    override fun onPositiveClick(dialog: Dialog) {
        fragment.showErrorScreen(true, null)
        // Only a statusText equal to "INSIDE", ignoring case, edits the invite. Null or any other
        // status cancels the pre-approval. Both requests use description.onClickId.
        if ("INSIDE".equals(item.statusText, ignoreCase = true))
            fragment.activityFeedViewModel.editVisitorInvite(description.onClickId,"W", item.gatheringId)
        else
            fragment.activityFeedViewModel.cancelVisitorPreApproval(description.onClickId,item.gatheringId)

        dialog.dismiss()

        // The logged action is "wrong entry" whichever request was sent.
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
