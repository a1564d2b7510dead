/*
 * Turns a click into an OpenFlatDetails effect on the move-in view model, so the activity's effect
 * handling decides what opens, and ignores which view was clicked.
 */
package app.welvovel.listeners

import android.view.View
import com.selrivo.user.modules.welvovel.entity.viewentity.viewstate.MoveInViewEffect
import com.selrivo.user.modules.welvovel.ui.activity.MoveInApplicationActivity

class MoveInApplyFlatDetailsClickListener(private val activity: MoveInApplicationActivity) :
    View.OnClickListener {
    /**
     * Only posts OpenFlatDetails; MoveInFlatDetailsClickListener and
     * MoveInFlatDetailsMetricsClickListener post the same effect.
     */
    override fun onClick(v: View?) {
        activity.viewModel.postEffect(MoveInViewEffect.OpenFlatDetails)
    }

}
