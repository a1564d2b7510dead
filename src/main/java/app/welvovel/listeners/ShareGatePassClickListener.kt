/*
 * On a tap in MoveInStatusActivity, records a share-gatepass sign-up metrics event from the view
 * model's data. It then always posts OpenShareGatePass to the view model for the activity to act
 * on.
 */
package app.welvovel.listeners

import android.view.View
import com.selrivo.user.modules.welvovel.ui.activity.MoveInStatusActivity
import com.selrivo.user.modules.welvovel.entity.viewentity.vieweffect.ParentViewEffect
import com.selrivo.user.utilities.CommonUtility
import com.selrivo.user.utilities.KotlinUtils

class ShareGatePassClickListener(val activity: MoveInStatusActivity) : View.OnClickListener {
    override fun onClick(view: View) {

        val moveInState = activity.viewModel.viewState.value
        if (moveInState != null) {
            val data = moveInState.data
            if (data != null) {
                // A null userType passes null as the user type label instead of skipping the
                // event; data.status is labelled as is.
                activity.savePropertyForMetrics("sign up", CommonUtility.buildOccupancyMap("share gatepass","moving in",data.userType?.let {
                    KotlinUtils.getUserTypeLabel(
                        it
                    )
                },"move in application", KotlinUtils.getStatusLabel(data.status)))
            }
        }

        activity.viewModel.postEffect(ParentViewEffect.OpenShareGatePass)
    }
}
