/*
 * Handles the edit-application tap on the move-in status screen. It logs a sign-up metrics event
 * built from the status response passed in at construction, then starts the move-in application
 * screen for the activity's flat and move-in ID.
 */
package app.welvovel.listeners

import android.view.View
import com.selrivo.user.modules.welvovel.entity.response.MoveInOutStatusResponse
import com.selrivo.user.modules.welvovel.ui.activity.MoveInApplicationActivity
import com.selrivo.user.modules.welvovel.ui.activity.MoveInStatusActivity
import com.selrivo.user.utilities.CommonUtility
import com.selrivo.user.utilities.KotlinUtils

class MoveInEditApplicationListener(private val activity: MoveInStatusActivity, private val response: MoveInOutStatusResponse
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Labels come from the constructor's response rather than the live view state, so this
        // event is logged on every tap; a null userType gives a null label.
        activity.savePropertyForMetrics(
            "sign up",
            CommonUtility.buildOccupancyMap(
                "edit application",
                "moving in",
                response.userType?.let { KotlinUtils.getUserTypeLabel(it) },
                "move in application",
                KotlinUtils.getStatusLabel(response.status)
            )
        )
        // The second createIntent argument is false here, while MoveInStatusSignUpListener passes
        // true.
        activity.startActivity(
            MoveInApplicationActivity.Companion.createIntent(
                activity,
                activity.flatDetails.flatId,
                false,
                activity.moveInId,
                activity.showTestNotification
            )
        )
    }
}
