/*
 * Handles a tap on the edit-application control of the move-in status screen. It logs a metrics
 * event, then opens the move-in application screen for the same flat and move-in id.
 */
package app.welvovel.listeners

import android.view.View
import com.selrivo.user.modules.welvovel.entity.response.MoveInOutStatusResponse
import com.selrivo.user.modules.welvovel.ui.activity.MoveInApplicationActivity
import com.selrivo.user.modules.welvovel.ui.activity.MoveInStatusActivity
import com.selrivo.user.utilities.CommonUtility
import com.selrivo.user.utilities.KotlinUtils

class EditApplicationClickListener(private val activity: MoveInStatusActivity, private val statusResponse: MoveInOutStatusResponse) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.savePropertyForMetrics("sign up", CommonUtility.buildOccupancyMap("edit application", "moving in",
            statusResponse.userType?.let {
                KotlinUtils.getUserTypeLabel(it)
            }, "move in application", KotlinUtils.getStatusLabel(statusResponse.status)))

        // The third argument is always false. The flat id, move-in id and notification flag are
        // read from the activity at click time, not at construction.
        activity.startActivity(MoveInApplicationActivity.createIntent(activity,
            activity.flatDetails.flatId,
            false,
            activity.moveInId,
            activity.showTestNotification))
    }
}
