/*
 * Records a metrics event for editing a move-in application, then opens the application form
 * again. The form uses the same flat and move-in id that the status activity holds, and the
 * response passed in at construction supplies the user type and status for the event.
 */
package app.welvovel.listeners

import android.view.View
import com.selrivo.user.modules.welvovel.entity.response.MoveInOutStatusResponse
import com.selrivo.user.modules.welvovel.ui.activity.MoveInApplicationActivity
import com.selrivo.user.modules.welvovel.ui.activity.MoveInStatusActivity
import com.selrivo.user.utilities.CommonUtility
import com.selrivo.user.utilities.KotlinUtils

class MoveInOthersRejectEditListener(
    private val activity: MoveInStatusActivity,
    private val response: MoveInOutStatusResponse
) : View.OnClickListener {

    override fun onClick(v: View) {
        activity.savePropertyForMetrics(
            "sign up", CommonUtility.buildOccupancyMap(
                "edit application",
                "moving in",
                response.userType?.let {
                    KotlinUtils.getUserTypeName(
                        it
                    )
                },
                "move in application",
                KotlinUtils.getStatusName(response.status)
            )
        )

        // The metrics call always runs before this; the arguments, false included, match
        // MoveInStatusApplyListener, so both buttons open an identical form.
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
