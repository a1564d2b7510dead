/*
 * When the move-in activity's view state holds move-in data, a click records a sign-up metrics
 * event for the household details step. It then asks the view model to open the household screen.
 * AppHelpers derives the event's user type and status labels from that data.
 */
package app.welvovel.listeners

import android.view.View
import app.text.AppHelpers
import com.selrivo.user.modules.welvovel.entity.response.UserMoveInResponse
import com.selrivo.user.modules.welvovel.entity.viewentity.viewstate.MoveInViewEffect
import com.selrivo.user.modules.welvovel.ui.activity.MoveInApplicationActivity
import com.selrivo.user.utilities.CommonUtility
import com.selrivo.user.utilities.KotlinUtils

class MoveInHouseholdMetricsClickListener(private val activity: MoveInApplicationActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        with(activity) {
            // This stays null while the view state or its move-in data is absent, and the metric
            // is then skipped.
            var moveInData: UserMoveInResponse? = null
            if (viewModel.viewState.value?.moveInData != null)
                moveInData = viewModel.viewState.value?.moveInData

            if (moveInData != null)
                savePropertyForMetrics(
                    "sign up", CommonUtility.buildOccupancyMap(
                        "household details",
                        "moving in",
                        AppHelpers.getUserTypeLabel(moveInData, KotlinUtils),
                        "move in application",
                        AppHelpers.getMoveInStatusLabel(moveInData, KotlinUtils)
                    )
                )

            // This is posted even when no metric was saved, so the screen opens whether or not
            // move-in data is loaded.
            viewModel.postEffect(MoveInViewEffect.OpenHouseholdScreen)
        }
    }
}
