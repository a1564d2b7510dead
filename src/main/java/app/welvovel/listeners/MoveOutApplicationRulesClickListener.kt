/*
 * On a tap in the move-out application, logs a rules event when a status is available, then asks
 * the view model to open the rules fragment.
 */
package app.welvovel.listeners

import android.view.View
import com.selrivo.user.modules.welvovel.entity.viewentity.vieweffect.ParentViewEffect
import com.selrivo.user.modules.welvovel.ui.activity.MoveOutApplicationActivity
import com.selrivo.user.utilities.CommonUtility
import com.selrivo.user.utilities.KotlinUtils

class MoveOutApplicationRulesClickListener(private val activity: MoveOutApplicationActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        // With no state, data or status, the metrics call is skipped, but the rules effect is
        // still posted.
        activity.viewModel.viewState.value?.data?.status?.let {status ->
            activity.savePropertyForMetrics("move out delete", CommonUtility.buildMoveOutMap("move out rules", "move out application", KotlinUtils.getStatusLabel(status)))
        }
        activity.viewModel.postEffect(ParentViewEffect.OpenRulesFragment)
    }
}
