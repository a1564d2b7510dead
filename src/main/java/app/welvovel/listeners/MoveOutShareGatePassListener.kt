/*
 * Handles the share gate pass action. It records a metrics event when a status is loaded, then
 * posts an OpenShareGatePass effect through the view model for an effect observer to act on.
 */
package app.welvovel.listeners

import android.view.View
import com.selrivo.user.modules.welvovel.entity.viewentity.vieweffect.ParentViewEffect
import com.selrivo.user.modules.welvovel.ui.activity.MoveOutStatusActivity
import com.selrivo.user.utilities.CommonUtility
import com.selrivo.user.utilities.KotlinUtils

class MoveOutShareGatePassListener(private val activity: MoveOutStatusActivity) :
    View.OnClickListener {
    override fun onClick(v:View) {
        val status: String? = activity.viewModel
            .viewState
            .value
            ?.data
            ?.status
        // A null status skips only the metrics event.
        if (status != null) {
            activity.savePropertyForMetrics(
                "move out delete",
                CommonUtility.buildMoveOutMap(
                    "share gatepass",
                    "move out application",
                    KotlinUtils.getStatusLabel(
                        status
                    )
                )
            )
        }
        // The effect is posted whether or not the event was recorded.
        activity.viewModel.postEffect(ParentViewEffect.OpenShareGatePass)
    }
}
