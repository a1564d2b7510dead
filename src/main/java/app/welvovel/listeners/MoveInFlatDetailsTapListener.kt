package app.welvovel.listeners

import android.view.View
import com.selrivo.user.modules.welvovel.entity.viewentity.viewstate.MoveInViewEffect
import com.selrivo.user.modules.welvovel.ui.activity.MoveInApplicationActivity

/**
 * Same behaviour as OpenFlatDetailsClickListener: a tap is forwarded to the view model as
 * OpenFlatDetails.
 */
class MoveInFlatDetailsTapListener(private val activity: MoveInApplicationActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        with(activity) {
            viewModel.postEffect(MoveInViewEffect.OpenFlatDetails)
        }
    }
}
