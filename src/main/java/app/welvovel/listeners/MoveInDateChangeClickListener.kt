/*
 * On a tap in MoveInApplicationActivity, records a change-move-in-date metrics event and opens a
 * calendar bottom sheet seeded with the current move-in date. Both steps read the view model's
 * current state. Metrics need its move-in data and the calendar needs its data, and each step is
 * skipped on its own when its part is null.
 */
package app.welvovel.listeners

import android.view.View
import com.selrivo.user.modules.dashboard.ui.fragments.CalendarBottomDialogFragment
import com.selrivo.user.modules.welvovel.ui.activity.MoveInApplicationActivity
import com.selrivo.user.utilities.CommonUtility
import com.selrivo.user.utilities.KotlinUtils
import com.selrivo.user.utilities.logging.Log

class MoveInDateChangeClickListener(val activity: MoveInApplicationActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        try {
            val moveInState = activity.viewModel.viewState.value
            if (moveInState != null) {
                val moveInData = moveInState.moveInData
                if (moveInData != null) {
                    activity.savePropertyForMetrics("sign up", CommonUtility.buildOccupancyMap("change move in date","moving in",KotlinUtils.getUserTypeLabel(moveInData.moveInData.userType),"move in application", KotlinUtils.getStatusLabel(moveInData.moveInData.status)))
                }
                val data = moveInState.data
                if (data != null) {
                    // Scales data.date by 1000, as for seconds to milliseconds, so 1700000000 is
                    // passed as 1700000000000.
                    activity.showDialogFragment(CalendarBottomDialogFragment.newInstanceWithDate("move_in", data.date.times(1000)), "CalendarBottomDialogFragment")
                }
            }
        } catch (e: IllegalStateException) {
            // Only IllegalStateException is caught; it is logged at debug level and the tap does
            // nothing more.
            Log.d("MoveInApplicationActivity", e.message, e)
        }
    }
}
