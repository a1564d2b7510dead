/*
 * Handles the edit tap on the move-out status screen. It logs a move-out metrics event with the
 * current status label, then starts the move-out application screen for the activity's flat and
 * move-in ID.
 */
package app.welvovel.listeners

import android.view.View
import com.selrivo.user.modules.welvovel.ui.activity.MoveOutApplicationActivity
import com.selrivo.user.modules.welvovel.ui.activity.MoveOutStatusActivity
import com.selrivo.user.utilities.CommonUtility
import com.selrivo.user.utilities.KotlinUtils

class MoveOutOthersRejectEditListener(private val activity: MoveOutStatusActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Logging needs a non-null status in the view state; otherwise it is skipped and
        // navigation continues.
        activity.viewModel.viewState.value?.data?.status?.let {
            activity.savePropertyForMetrics(
                "move out delete",
                CommonUtility.buildMoveOutMap(
                    "edit application",
                    "move out application",
                    KotlinUtils.getStatusLabel(it)
                )
            )
        }
        // This intent takes four arguments, with no showTestNotification flag as the move-in
        // intents have.
        activity.startActivity(
            MoveOutApplicationActivity.Companion.createIntent(
                activity,
                activity.flatDetails.flatId,
                false,
                activity.moveInId
            )
        )
    }
}
