/*
 * On tap, logs a share metric event whose name and payload depend on the fragment type. It then
 * asks the share view model to share a bitmap rendered from the pass layout, together with the
 * passcode.
 */
package app.welvovel.listeners2

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.selrivo.user.bah.R
import com.selrivo.user.modules.welvovel.entity.viewentity.viewstate.MoveInOutStatusAction
import com.selrivo.user.modules.welvovel.ui.fragment.MIMOShareGatePassFragment
import com.selrivo.user.utilities.CommonUtility
import com.selrivo.user.utilities.KotlinUtils

class ShareGatePassBackgroundClickListener (private val fragment: MIMOShareGatePassFragment, private val view: View):View.OnClickListener{
    override fun onClick(v: View?) {
        // Any type other than exactly "move_in" is reported as a move-out; both branches use the
        // label for the APPROVED status.
        if(fragment.type == "move_in"){
            fragment.postCustomMetricEvent("sign up",
                    CommonUtility.buildOccupancyMap("share",
                            "moving in",null,"move in application",
                            KotlinUtils.getStatusLabel("APPROVED")))
        } else{
            fragment.postCustomMetricEvent("move out delete",
                    CommonUtility.buildMoveOutMap("share",
                            "move out application", KotlinUtils.getStatusLabel("APPROVED")))
        }
        // The bitmap is taken from the constraintLayout inside the view passed to the constructor,
        // not from the fragment's own view. A null bitmap throws through the !!.
        fragment.shareViewModel.performAction(
            MoveInOutStatusAction.ShareImage(
                fragment.requireContext(),
                KotlinUtils.getBitmapFromView(view.findViewById<ConstraintLayout>(R.id.constraintLayout))!!,
                "",
                fragment.passcode
            )
        )
    }
}
