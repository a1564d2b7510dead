package com.selrivo.user.modules.dashboard.ui.fragments

import android.app.Dialog

import com.selrivo.user.modules.dashboard.entity.ActivityFeedUI
import com.selrivo.user.utilities.interfaces.AlertDialogButtonClickListener

/**
 * This listener is invoked when the user interacts with the dialog for a "Maybe Later" action
 * in the Activity Feed.
 *
 * @property fragment The parent fragment, which hosts the activity feed UI.
 * @property item The specific item from the activity feed that the user has interacted with.
 */
class MaybeLaterDialogListener(
    private val fragment: ActivityFeedBasicFragment,
    private val item: ActivityFeedUI
) : AlertDialogButtonClickListener {

    override fun onNegativeClick(dialog: Dialog) {
        dialog.dismiss()
    }

    /**
     * Sends the notify-gate request with the item's card and society ids. Unlike the other
     * listeners here, no activity event or analytics task is recorded.
     */
    override fun onPositiveClick(dialog: Dialog) {
        fragment.showErrorScreen(true, null)
        // Trigger the DorriVan request via the ViewModel.
        fragment.activityFeedViewModel.sendDorriVanRequest(item.cardId, item.societyId)
        // Dismiss the dialog after the action.
        dialog.dismiss()
    }
}
