package com.selrivo.user.modules.dashboard.ui.fragments

import android.app.Dialog

import com.selrivo.user.modules.dashboard.entity.ActivityFeedUI
import com.selrivo.user.modules.dashboard.entity.Buttons
import com.selrivo.user.utilities.interfaces.AlertDialogButtonClickListener

import java.util.Calendar
import java.util.Locale

/**
 * Implements [AlertDialogButtonClickListener] to provide custom behavior
 * for adding a daily help based on the user's interaction with the alert dialog.
 *
 * @property button The [Buttons] object associated with this listener.
 * @property fragment The [ActivityFeedBasicFragment] instance that owns this listener.
 * @property item The [ActivityFeedUI] object containing details of the activity feed.
 */
class AddDailyHelpDialogListener(
    private val button: Buttons,
    private val fragment: ActivityFeedBasicFragment,
    private val item: ActivityFeedUI
) : AlertDialogButtonClickListener {

    override fun onNegativeClick(dialog: Dialog) {
        dialog.dismiss()
    }

    override fun onPositiveClick(dialog: Dialog) {
        // Today's date is taken from the calendar in the default time zone.
        val calendar = Calendar.getInstance(Locale.ENGLISH)
        // The date is built as day-month-year with no zero padding. MONTH is zero-based, hence the
        // +1: day 5 with month index 2 gives "5-3-" followed by the four-digit year.
        val dailyHelpSelectedStartDate =
            "${calendar[Calendar.DATE]}-${calendar[Calendar.MONTH] + 1}-${calendar[Calendar.YEAR]}"
        // The end date is taken from the button's actionId as given.
        val dailyHelpSelectedEndDate = button.actionId
        fragment.showErrorScreen(true, null)
        fragment.activityFeedViewModel.hireDailyHelp(
            dailyHelpSelectedStartDate,
            dailyHelpSelectedEndDate,
            "dhelpid"
        )
        dialog.dismiss()

        fragment.logActivityEvent(
            item.cardType.toString().lowercase(Locale.getDefault()),
            item.statusText?.lowercase(Locale.getDefault()),
            "add"
        )
    }
}
