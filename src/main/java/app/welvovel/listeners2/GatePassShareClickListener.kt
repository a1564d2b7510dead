/*
 * Handles the share button on the gate pass dialog. It first logs an analytics event for whichever
 * of the move-in and move-out states currently holds data. It then posts the share effect to both
 * view models and closes the dialog. Nothing is shared from here directly, so opening the share
 * screen depends on observers of those view model effects.
 */
package app.welvovel.listeners2

import android.view.View
import com.selrivo.user.modules.welvovel.entity.viewentity.vieweffect.ParentViewEffect
import com.selrivo.user.modules.welvovel.ui.activity.viewmodel.MoveInStatusViewModel
import com.selrivo.user.modules.welvovel.ui.activity.viewmodel.MoveOutStatusViewModel
import com.selrivo.user.modules.welvovel.ui.fragment.MIMOGatePassFragment
import com.selrivo.user.utilities.CommonUtility
import com.selrivo.user.utilities.KotlinUtils

/**
 * ClickListener for sharing the gate pass from MIMOGatePassFragment.
 */
class GatePassShareClickListener(private val fragment: MIMOGatePassFragment) : View.OnClickListener {
    /**
     * A metrics event is logged for each view model that has data, and both are then asked to
     * open the share screen.
     */
    override fun onClick(v: View?) {
        // When the move-in user type is null, a null label is passed into the occupancy map rather
        // than skipping the event.
        fragment.viewModelMoveIn.viewState.value?.data?.let {
            fragment.postCustomMetricEvent(
                "sign up",
                CommonUtility.buildOccupancyMap(
                    "view gatepass",
                    "moving in",
                    if (it.userType != null) KotlinUtils.getUserTypeLabel(it.userType!!) else null,
                    "move in application",
                    KotlinUtils.getStatusLabel(it.status)
                )
            )
        }

        // Runs independently of the move-in branch, so two events are logged when both states have
        // data.
        fragment.viewModelMoveOut.viewState.value?.data?.let {
            fragment.postCustomMetricEvent(
                "move out delete",
                CommonUtility.buildMoveOutMap(
                    "view gatepass",
                    "move out application",
                    KotlinUtils.getStatusLabel(it.status)
                )
            )
        }

        // Both view models receive the share effect whether or not their state had data. The
        // dialog is dismissed only after both effects are posted.
        fragment.viewModelMoveIn.postEffect(ParentViewEffect.OpenShareGatePass)
        fragment.viewModelMoveOut.postEffect(ParentViewEffect.OpenShareGatePass)
        fragment.dismiss()
    }
}
