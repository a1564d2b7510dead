/*
 * On a tap in MoveOutStatusActivity, logs a metrics event under "move out delete" labelled with
 * the status from the view model's data. It then starts MoveOutApplicationActivity for the same
 * flat and move-in id, passing true as the flag.
 */
package app.welvovel.listeners

import android.view.View
import com.selrivo.user.modules.welvovel.ui.activity.MoveOutApplicationActivity
import com.selrivo.user.modules.welvovel.ui.activity.MoveOutStatusActivity
import com.selrivo.user.utilities.CommonUtility
import com.selrivo.user.utilities.KotlinUtils

class MoveOutEditClickListener(val activity: MoveOutStatusActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        val moveInState = activity.viewModel.viewState.value
        if (moveInState != null) {
            val data = moveInState.data
            if (data != null) {
                val status = data.status
                if (status != null) {
                    activity.savePropertyForMetrics("move out delete", CommonUtility.buildMoveOutMap("move out application","move out application",KotlinUtils.getStatusLabel(status)))
                }
            }
        }
        // Navigation runs whether or not the state, data or status is null; only the metrics step
        // depends on them.
        activity.startActivity(MoveOutApplicationActivity.createIntent(activity,activity.flatDetails.flatId, true,activity.moveInId))
    }
}
