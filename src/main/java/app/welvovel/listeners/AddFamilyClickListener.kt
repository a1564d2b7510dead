/*
 * Handles a tap on the add-family control in HouseholdActivity. It first records a sign-up metrics
 * event labelled with the user type and move-in status, but only when the view model's current
 * state carries move-in data.
 */
package app.welvovel.listeners

import android.view.View
import app.text.AppHelpers
import com.selrivo.user.modules.welvovel.ui.activity.HouseholdActivity
import com.selrivo.user.utilities.CommonUtility
import com.selrivo.user.utilities.KotlinUtils

class AddFamilyClickListener(val activity: HouseholdActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        val moveInState = activity.viewModel.viewState.value
        if (moveInState != null) {
            val moveInData = moveInState.moveInData
            if (moveInData != null) {
                activity.savePropertyForMetrics("sign up", CommonUtility.buildOccupancyMap("add family","moving in",AppHelpers.getUserTypeLabel(moveInData, KotlinUtils.Companion),"household details",
                    AppHelpers.getMoveInStatusLabel(moveInData, KotlinUtils.Companion)))
            }
        }
        // The add-family fragment opens even when the state or move-in data is null. Those checks
        // only gate the metrics step.
        activity.showAddFamilyFragment(null, activity.userData, true)
    }
}
