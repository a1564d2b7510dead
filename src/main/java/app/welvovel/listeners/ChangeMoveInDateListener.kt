/*
 * Handles a tap on the move-in date control of FlatDetailsActivity. It first records a "sign up"
 * metrics event built from the user's move-in data. It then asks the view model to emit an effect
 * that opens a calendar dialog set to the date in the current view state.
 */
package app.welvovel.listeners

import android.view.View
import com.selrivo.user.modules.welvovel.entity.viewentity.vieweffect.ParentViewEffect
import com.selrivo.user.modules.welvovel.ui.activity.FlatDetailsActivity
import com.selrivo.user.utilities.CommonUtility
import com.selrivo.user.utilities.KotlinUtils

class ChangeMoveInDateListener(private val activity: FlatDetailsActivity) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        val data = activity.userData.moveInData
        activity.savePropertyForMetrics(
            "sign up", CommonUtility.buildOccupancyMap(
                "change move in date",
                "moving in",
                KotlinUtils.getUserTypeLabel(data.userType),
                "flat details",
                KotlinUtils.getStatusLabel(data.status)
            )
        )
        val viewState = activity.viewModel.viewState.value
        // When the view state has not been set yet, no calendar opens, but the metrics event above
        // has already been recorded.
        if (viewState != null) {
            // The calendar expects milliseconds, the state holds seconds
            activity.viewModel.emitEffect(
                ParentViewEffect.OpenCalendarDialog(
                    viewState.date * 1000,
                    "move_in_flat_details",
                    null
                )
            )
        }
    }
}
