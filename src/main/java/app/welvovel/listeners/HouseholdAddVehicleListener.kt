/*
 * Handles a tap on the household screen's add-vehicle control. When move-in data is present, it
 * first logs a sign-up metrics event labelled from that data, then opens the add-vehicle fragment
 * with no record and the activity's user data.
 */
package app.welvovel.listeners

import android.view.View
import app.text.AppHelpers
import com.selrivo.user.modules.welvovel.ui.activity.HouseholdActivity
import com.selrivo.user.utilities.CommonUtility
import com.selrivo.user.utilities.KotlinUtils

class HouseholdAddVehicleListener(private val activity: HouseholdActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        // If the view state or its moveInData is null, the metrics step is skipped and the
        // fragment still opens.
        activity.viewModel.viewState.value?.moveInData?.let {
            activity.savePropertyForMetrics(
                "sign up",
                CommonUtility.buildOccupancyMap(
                    "add vehicle",
                    "moving in",
                    AppHelpers.getUserTypeLabel(it, KotlinUtils),
                    "household details",
                    AppHelpers.getMoveInStatusLabel(it, KotlinUtils)
                )
            )
        }
        activity.showAddVehicleFragment(null, activity.userData, true)
    }
}
