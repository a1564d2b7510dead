package com.selrivo.user.modules.dashboard.ui.fragments

import android.app.Dialog

import com.selrivo.user.app.AppController
import com.selrivo.user.modules.dashboard.entity.ActivityFeedUI
import com.selrivo.user.modules.dashboard.entity.DescriptionPojo
import com.selrivo.user.utilities.interfaces.AlertDialogButtonClickListener

import app.text.AppHelpers

import java.util.Locale

/**
 * A [AlertDialogButtonClickListener] implementation to handle the interactions from the "Mark Wrong Entry" dialog.
 * Responsible for handling the positive and negative button click events in the dialog.
 * Also includes functionality to log events related to these actions.
 *
 * @property fragment The parent [ActivityFeedBasicFragment] that uses this listener.
 * @property description The [DescriptionPojo] object used for editing the visitor invite/prompt when the positive button is clicked.
 * @property item The data item associated with the action, in this case, related to a wrong entry.
 */
class MarkWrongEntryDialogListener(
    private val fragment: ActivityFeedBasicFragment,
    private val description: DescriptionPojo,
    private val item: ActivityFeedUI
) : AlertDialogButtonClickListener {

    /**
     * Unlike WrongEntryDialogListener, declining only closes the dialog and stays on the current
     * screen.
     */
    override fun onNegativeClick(dialog: Dialog) {
        dialog.dismiss()
    }

    override fun onPositiveClick(dialog: Dialog) {
        fragment.showErrorScreen(true, null)
        // The id comes from description.onClickId rather than a button's actionId. Otherwise the
        // request matches WrongEntryDialogListener.
        fragment.activityFeedViewModel.editVisitorInvite(description.onClickId,"W", item.gatheringId)
        dialog.dismiss()

        fragment.logActivityEvent(
            item.cardType.toString().lowercase(Locale.getDefault()),
            item.statusText?.lowercase(Locale.getDefault()),
            "wrong entry"
        )
        // This shares the wrong-entry analytics event name with the other wrong-entry listeners.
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
