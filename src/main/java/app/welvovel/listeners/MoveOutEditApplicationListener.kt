/*
 * Handles the edit action on the move-out status screen. When the view state has a status, it
 * records a "move out delete" metrics event labelled "edit application". It then always opens
 * MoveOutApplicationActivity for the same flat and move-in id, with the flag false.
 */
package app.welvovel.listeners

import android.view.View
import com.selrivo.user.modules.welvovel.ui.activity.MoveOutApplicationActivity
import com.selrivo.user.modules.welvovel.ui.activity.MoveOutStatusActivity
import com.selrivo.user.utilities.CommonUtility
import com.selrivo.user.utilities.KotlinUtils

class MoveOutEditApplicationListener(private val activity: MoveOutStatusActivity) :
    View.OnClickListener {
    override fun onClick(v:View) {
        val status: String? = activity.viewModel
            .viewState
            .value
            ?.data
            ?.status
        // Metrics are skipped when no status is loaded, but the navigation below still happens.
        if (status != null) {
            activity.savePropertyForMetrics(
                "move out delete",
                CommonUtility.buildMoveOutMap(
                    "edit application",
                    "move out application",
                    KotlinUtils.getStatusLabel(
                        status
                    )
                )
            )
        }
        activity.startActivity(
            MoveOutApplicationActivity.createIntent(
                activity,
                activity.flatDetails.flatId,
                false,
                activity.moveInId
            )
        )
    }
}
