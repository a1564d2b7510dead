/*
 * Logs a metrics event about the move-in gate pass, then posts the effect that opens the screen
 * explaining what a gate pass is.
 */
package app.welvovel.listeners

import android.view.View
import com.selrivo.user.modules.welvovel.entity.viewentity.vieweffect.ParentViewEffect
import com.selrivo.user.modules.welvovel.ui.activity.MoveInStatusActivity
import com.selrivo.user.utilities.CommonUtility
import com.selrivo.user.utilities.KotlinUtils

class MoveInStatusGatePassInfoListener(
    private val activity: MoveInStatusActivity
) : View.OnClickListener {

    override fun onClick(v: View) {
        // Metrics are recorded only when the view state already holds data; otherwise this block
        // is skipped, but the effect below is still posted.
        activity.viewModel.viewState.value?.data?.let { response ->
            activity.savePropertyForMetrics(
                "sign up",
                CommonUtility.buildOccupancyMap(
                    "what is move in gatepass",
                    "moving in",
                    response.userType?.let {
                        KotlinUtils.getUserTypeName(it)
                    },
                    "move in application",
                    KotlinUtils.getStatusName(response.status)
                )
            )
        }

        // StatusEffectObserver handles this effect by showing MIMOGatePassFragment with param1 set
        // to move_in.
        activity.viewModel.postEffect(ParentViewEffect.OpenWhatIsGatePass)
    }
}
