/*
 * Opens MoveOutApplicationActivity from the move-out status screen, with the flag false and the
 * current flat and move-in ids. It first records an "edit application" metrics event when a status
 * is loaded, the same flow that MoveOutEditApplicationListener follows.
 */
package app.welvovel.listeners

import android.view.View
import com.selrivo.user.modules.welvovel.ui.activity.MoveOutApplicationActivity
import com.selrivo.user.modules.welvovel.ui.activity.MoveOutStatusActivity
import com.selrivo.user.utilities.CommonUtility
import com.selrivo.user.utilities.KotlinUtils

class MoveOutStatusEditListener(private val activity: MoveOutStatusActivity) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        val data = activity.viewModel.viewState.value?.data
        // A null data or status skips only the event; the navigation below still runs.
        data?.status?.let { status ->
            activity.savePropertyForMetrics(
                "move out delete", CommonUtility.buildMoveOutMap(
                    "edit application",
                    "move out application",
                    KotlinUtils.getStatusLabel(status)
                )
            )
        }

        activity.startActivity(
            MoveOutApplicationActivity.createIntent(
                activity, activity.flatDetails.flatId, false, activity.moveInId
            )
        )
    }
}
