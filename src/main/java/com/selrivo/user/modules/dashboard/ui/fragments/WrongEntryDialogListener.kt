package com.selrivo.user.modules.dashboard.ui.fragments

import android.app.Dialog

import com.selrivo.user.app.AppController
import com.selrivo.user.modules.dashboard.entity.ActivityFeedUI
import com.selrivo.user.modules.dashboard.entity.Buttons
import com.selrivo.user.utilities.interfaces.AlertDialogButtonClickListener

import app.text.AppHelpers

import java.util.Locale

/**
 * A [AlertDialogButtonClickListener] implementation to handle the interactions from the "Wrong Entry" dialog.
 * Responsible for handling the positive and negative button click events in the dialog.
 * Also includes functionality to log events related to these actions.
 *
 * @property fragment The parent [ActivityFeedBasicFragment] that uses this listener.
 * @property button The [Buttons] object used for editing the visitor invite when the positive button is clicked.
 * @property item The data item associated with the action, in this case, related to a wrong entry.
 */
class WrongEntryDialogListener(
    private val fragment: ActivityFeedBasicFragment,
    private val button: Buttons,
    private val item: ActivityFeedUI
) : AlertDialogButtonClickListener {

    /**
     * The dialog is dismissed first and then the back stack is popped immediately, so declining
     * also leaves the current screen, not just the dialog.
     */
    override fun onNegativeClick(dialog: Dialog) {
        dialog.dismiss()
        fragment.popBackStackImmediate()
    }

    override fun onPositiveClick(dialog: Dialog) {
        fragment.showErrorScreen(true, null)
        // The button's actionId is sent together with the item's gathering id.
        fragment.activityFeedViewModel.editVisitorInvite(button.actionId, "W", item.gatheringId)
        dialog.dismiss()

        fragment.logActivityEvent(
            item.cardType.toString().lowercase(Locale.getDefault()),
            item.statusText?.lowercase(Locale.getDefault()),
            "wrong entry"
        )
        // This is the same analytics event the other wrong-entry listeners send, so keep their
        // names in step if they change.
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
