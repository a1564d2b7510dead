/*
 * Opens the move-in rules fragment from the move-in status screen. Before that, it logs a sign-up
 * metrics event labelled with the user type and status from the current view state.
 */
package app.welvovel.listeners

import android.view.View
import com.selrivo.user.modules.welvovel.entity.viewentity.vieweffect.ParentViewEffect
import com.selrivo.user.modules.welvovel.ui.activity.MoveInStatusActivity
import com.selrivo.user.utilities.CommonUtility
import com.selrivo.user.utilities.KotlinUtils

class MoveInOpenRulesListener(private val activity: MoveInStatusActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        // When the view state or its data is null, logging is skipped, but OpenRulesFragment is
        // posted regardless.
        activity.viewModel.viewState.value?.data?.let {
            activity.savePropertyForMetrics(
                "sign up",
                CommonUtility.buildOccupancyMap(
                    "move in rules",
                    "moving in",
                    it.userType?.let { type -> KotlinUtils.getUserTypeLabel(type) },
                    "move in application",
                    KotlinUtils.getStatusLabel(it.status)
                )
            )
        }
        activity.viewModel.postEffect(ParentViewEffect.OpenRulesFragment)
    }
}
