/*
 * On click, records a sign-up metrics event built from the current move-in data, when there is
 * any, and then posts OpenFlatDetails to the view model.
 */
package app.welvovel.listeners

import android.view.View
import app.text.AppHelpers
import com.selrivo.user.modules.welvovel.entity.viewentity.viewstate.MoveInViewEffect
import com.selrivo.user.modules.welvovel.ui.activity.MoveInApplicationActivity
import com.selrivo.user.utilities.CommonUtility
import com.selrivo.user.utilities.KotlinUtils

class MoveInFlatDetailsMetricsClickListener(private val activity: MoveInApplicationActivity) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        val moveInData =
            activity.viewModel.viewState?.value?.moveInData
        // With no view state or move-in data, the metrics step is skipped, but the effect below is
        // still posted.
        if (moveInData != null) {
            activity.savePropertyForMetrics(
                "sign up",
                CommonUtility.buildOccupancyMap(
                    "flat details",
                    "moving in",
                    AppHelpers.getUserTypeLabel(moveInData, KotlinUtils.Companion),
                    "move in application",
                    AppHelpers.getMoveInStatusLabel(moveInData, KotlinUtils.Companion)
                )
            )

        }
        activity.viewModel.postEffect(MoveInViewEffect.OpenFlatDetails)
    }
}
