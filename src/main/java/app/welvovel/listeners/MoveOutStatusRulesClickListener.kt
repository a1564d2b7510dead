/*
 * On a tap in MoveOutStatusActivity, logs a move-out-rules metrics event labelled with the current
 * status and then posts OpenRulesFragment to the view model.
 */
package app.welvovel.listeners

import android.view.View
import com.selrivo.user.modules.welvovel.entity.viewentity.vieweffect.ParentViewEffect
import com.selrivo.user.modules.welvovel.ui.activity.MoveOutStatusActivity
import com.selrivo.user.utilities.CommonUtility
import com.selrivo.user.utilities.KotlinUtils

class MoveOutStatusRulesClickListener(val activity: MoveOutStatusActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        val moveInState = activity.viewModel.viewState.value
        if (moveInState != null) {
            val data = moveInState.data
            if (data != null) {
                val status = data.status
                if (status != null) {
                    activity.savePropertyForMetrics("move out delete", CommonUtility.buildMoveOutMap("move out rules","move out application",KotlinUtils.getStatusLabel(status)))
                }
            }
        }
        // The effect is posted even when the state, data or status is null, since those checks
        // only gate the metrics event.
        activity.viewModel.postEffect(ParentViewEffect.OpenRulesFragment)
    }
}
