/*
 * Posts OpenFlatDetails to the move-in view model on any click, recording no metrics, so the
 * activity's effect handler decides what opens.
 */
package app.welvovel.listeners

import android.view.View
import com.selrivo.user.modules.welvovel.entity.viewentity.viewstate.MoveInViewEffect
import com.selrivo.user.modules.welvovel.ui.activity.MoveInApplicationActivity

class MoveInFlatDetailsClickListener(private val activity: MoveInApplicationActivity) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        activity.viewModel.postEffect(MoveInViewEffect.OpenFlatDetails)
    }

}
