/*
 * Handles a click on the move-in application screen. It records a sign-up metrics property when
 * move-in data is present, then always asks the view model to open the documents screen.
 */
package app.welvovel.listeners

import android.view.View
import com.selrivo.user.modules.welvovel.entity.viewentity.viewstate.MoveInViewEffect
import com.selrivo.user.modules.welvovel.ui.activity.MoveInApplicationActivity
import com.selrivo.user.utilities.CommonUtility
import com.selrivo.user.utilities.KotlinUtils

/* MoveInClickListener.kt */
class MoveInClickListener(val activity: MoveInApplicationActivity) : View.OnClickListener {
    override fun onClick(v: android.view.View?) {
        // Metrics are skipped when the state or its move-in data is null, but the navigation
        // effect below still posts.
        activity.viewModel.viewState.value?.moveInData?.let {
            activity.savePropertyForMetrics(
                "sign up", CommonUtility.buildOccupancyMap(
                    "document details",
                    "moving in",
                    KotlinUtils.getUserTypeLabel(it.moveInData.userType),
                    "move in application",
                    KotlinUtils.getMoveInStatusLabel(it.moveInData.status)
                )
            )
        }
        activity.viewModel.postEffect(MoveInViewEffect.OpenDocumentsScreen)
    }
}
