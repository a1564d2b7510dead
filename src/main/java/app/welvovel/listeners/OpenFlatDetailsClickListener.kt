/*
 * Posts OpenFlatDetails to the move-in activity's view model on any click, leaving the response to
 * the view model.
 */
package app.welvovel.listeners

import android.view.View
import com.selrivo.user.modules.welvovel.entity.viewentity.viewstate.MoveInViewEffect
import com.selrivo.user.modules.welvovel.ui.activity.MoveInApplicationActivity

class OpenFlatDetailsClickListener(private val activity: MoveInApplicationActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        with(activity) {
            viewModel.postEffect(MoveInViewEffect.OpenFlatDetails)
        }
    }
}
