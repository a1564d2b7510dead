/*
 * Moves the activity feed to a date picked in the calendar dialog. It acts only when the selection
 * comes from source "D" and differs from the fragment's pending value. It then stores the date,
 * passes it to the feed request, calls showErrorScreen(true, null), sets the home view model's tag
 * and pops the back stack.
 */
package app.dashboard.listeners

import androidx.lifecycle.Observer
import com.selrivo.user.common.navigation.model.CalendarDialogData
import com.selrivo.user.modules.dashboard.ui.fragments.ActivityFeedBasicFragment
import com.selrivo.user.utilities.logging.Log
import app.text.AppHelpers

class ActivityFeedCalendarObserver constructor(val fragment: ActivityFeedBasicFragment) :
    Observer<CalendarDialogData?> {
    override fun onChanged(calendarDialogData: CalendarDialogData?) {
        if (calendarDialogData != null) {
            Log.d("ActivityFeedFragment", calendarDialogData.toString())
            if ("D" == calendarDialogData.source && fragment.pendingRequestId != calendarDialogData.selectedDate) {
                // This logs the previous value, because the assignment comes only after it.
                Log.d(
                    "ActivityFeedFragment",
                    AppHelpers.concatStringLong("selectedDate: ", fragment.pendingRequestId)
                )
                fragment.pendingRequestId = calendarDialogData.selectedDate
                fragment.feedRequest.setDate(fragment.pendingRequestId)
                fragment.showErrorScreen(true, null)
                fragment.homeViewModel.setTag(fragment.fragmentTag)
                fragment.popBackStackImmediate()
            }
        }
    }
}
