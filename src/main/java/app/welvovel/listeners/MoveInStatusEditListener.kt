/*
 * Handles the edit action on the move-in status screen. It records a "sign up" metrics event
 * labelled "edit application", then opens MoveInApplicationActivity for the same flat and move-in
 * request.
 */
package app.welvovel.listeners

import android.view.View
import com.selrivo.user.modules.welvovel.entity.response.MoveInOutStatusResponse
import com.selrivo.user.modules.welvovel.ui.activity.MoveInApplicationActivity
import com.selrivo.user.modules.welvovel.ui.activity.MoveInStatusActivity
import com.selrivo.user.utilities.CommonUtility
import com.selrivo.user.utilities.KotlinUtils

class MoveInStatusEditListener(
    private val activity: MoveInStatusActivity,
    private val response: MoveInOutStatusResponse
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The user type label is looked up only when userType is set; otherwise null goes into the
        // map.
        activity.savePropertyForMetrics(
            "sign up", CommonUtility.buildOccupancyMap(
                "edit application",
                "moving in",
                if (response.userType != null) KotlinUtils.getUserTypeLabel(
                    response.userType
                ) else null,
                "move in application", KotlinUtils.getStatusLabel(
                    response.status
                )
            )
        )
        // The false flag and the test-notification setting are passed straight from this activity
        // to the application screen.
        activity.startActivity(
            MoveInApplicationActivity.createIntent(
                activity,
                activity.flatDetails.flatId,
                false,
                activity.moveInId,
                activity.showTestNotification
            )
        )
    }
}
