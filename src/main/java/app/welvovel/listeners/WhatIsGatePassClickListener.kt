/*
 * On a tap in MoveOutStatusActivity, logs a "what is move out gatepass" metrics event labelled
 * with the current status, then posts OpenWhatIsGatePass to the view model.
 */
package app.welvovel.listeners

import android.view.View
import com.selrivo.user.modules.welvovel.entity.viewentity.vieweffect.ParentViewEffect
import com.selrivo.user.modules.welvovel.ui.activity.MoveOutStatusActivity
import com.selrivo.user.utilities.CommonUtility
import com.selrivo.user.utilities.KotlinUtils

class WhatIsGatePassClickListener(val activity: MoveOutStatusActivity) : View.OnClickListener {
    override fun onClick(view: View) {

        val moveInState = activity.viewModel.viewState.value
        if (moveInState != null) {
            val data = moveInState.data
            if (data != null) {
                val status = data.status
                if (status != null) {
                    activity.savePropertyForMetrics("move out delete", CommonUtility.buildMoveOutMap("what is move out gatepass","move out application",KotlinUtils.getStatusLabel(status)))
                }
            }
        }
        // The effect is posted even when the state, data or status is null, because those checks
        // only gate the metrics call.
        activity.viewModel.postEffect(ParentViewEffect.OpenWhatIsGatePass)

    }
}
