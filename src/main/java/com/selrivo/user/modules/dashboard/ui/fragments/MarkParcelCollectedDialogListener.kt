package com.selrivo.user.modules.dashboard.ui.fragments

import android.app.Dialog

import com.selrivo.user.modules.dashboard.entity.ActivityFeedUI
import com.selrivo.user.utilities.interfaces.AlertDialogButtonClickListener

import java.util.Locale

/**
 * A [AlertDialogButtonClickListener] implementation to handle the interactions from the "Mark Collected" dialog.
 * Responsible for handling the positive and negative button click events in the dialog.
 * Also includes functionality to log events related to these actions.
 *
 * @property fragment The parent [ActivityFeedBasicFragment] that uses this listener.
 * @property item The data item associated with the action, in this case, related to marking a parcel as collected.
 */
class MarkParcelCollectedDialogListener(
    private val fragment: ActivityFeedBasicFragment,
    private val item: ActivityFeedUI
) : AlertDialogButtonClickListener {

    override fun onNegativeClick(dialog: Dialog) {
        dialog.dismiss()
    }

    /**
     * The parcel is identified by tableId, not by a card or action id. Declining only closes the
     * dialog, with no request or logging.
     */
    override fun onPositiveClick(dialog: Dialog) {
        fragment.showErrorScreen(true, null)
        fragment.activityFeedViewModel.collectParcel(item.tableId)
        dialog.dismiss()

        fragment.logActivityEvent(
            item.cardType.toString().lowercase(Locale.getDefault()),
            item.statusText?.lowercase(Locale.getDefault()),
            "mark as collected"
        )
    }
}
