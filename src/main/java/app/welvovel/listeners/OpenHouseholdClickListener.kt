/*
 * Turns a click on the attached view into an OpenHouseholdScreen effect posted to the move-in view
 * model; the clicked view itself is ignored.
 */
package app.welvovel.listeners

import android.view.View
import com.selrivo.user.modules.welvovel.entity.viewentity.viewstate.MoveInViewEffect
import com.selrivo.user.modules.welvovel.ui.activity.MoveInApplicationActivity

class OpenHouseholdClickListener(private val activity: MoveInApplicationActivity) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        activity.viewModel.postEffect(
            MoveInViewEffect.OpenHouseholdScreen
        )
    }
}
