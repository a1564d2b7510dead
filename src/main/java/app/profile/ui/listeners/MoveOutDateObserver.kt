/*
 * Turns a date chosen in a calendar dialog into a move-out request for the flat held by the
 * setting detail activity. On each non-null update it shows the activity's progress indicator.
 * When the activity has a flat, it builds a MoveOutRequestTask from that flat, the chosen date,
 * the occupants and the view model's household flag, and hands it to the view model's business
 * executor.
 */
package app.profile.ui.listeners

import androidx.lifecycle.Observer
import com.selrivo.user.common.navigation.model.CalendarDialogData
import com.selrivo.user.modules.welvovel.entity.request.FlatDetails
import com.selrivo.user.modules.userprofile.ui.SettingDetailActivity
import com.selrivo.user.utilities.logging.Log
import app.background.tasks2.MoveOutRequestTask

class MoveOutDateObserver(private val activity: SettingDetailActivity) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        // The cast lets null through but throws ClassCastException for a non-null value of any
        // other type.
        val calendarDialogData = value as CalendarDialogData?

        Log.d(
            "SettingDetailActivity",
            "moveOutDateObserver: onChanged: $calendarDialogData"
        )

        if (calendarDialogData != null) {

            activity.showProgress(true, null)
            // Without a flat, no task is submitted. The flat is re-read through !! for every field
            // below.
            if (activity.flat != null) {
                val viewModel = activity.viewModel
                // selectedDate is in milliseconds and is passed in whole seconds: integer division
                // truncates, e.g. 90500 gives 90. The form's revision is the one the move-out
                // popup handed on with the rules.
                viewModel.businessExecutor.execute(
                    MoveOutRequestTask(
                        activity.flat!!.flatId,
                        activity.flat!!.societyid, (calendarDialogData.selectedDate / 1000),
                        activity.flat!!.occupants, activity.viewModel.householdFlag.value,
                        FlatDetails(
                            activity.flat!!.flatId,
                            activity.flat!!.flatName,
                            activity.flat!!.societyid,
                            activity.flat!!.societyName,
                            null,
                            activity.flat!!.buildingName,
                            null,
                            null
                        )
                    )
                )
            }
        }
    }
}
