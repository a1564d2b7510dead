/*
 * Forwards any click to the move-in activity's view model as an OpenHouseholdScreen effect,
 * ignoring which view was clicked.
 */
package app.welvovel.listeners

import android.view.View
import com.selrivo.user.modules.welvovel.entity.viewentity.viewstate.MoveInViewEffect
import com.selrivo.user.modules.welvovel.ui.activity.MoveInApplicationActivity

class HouseholdScreenClickListener(private val activity: MoveInApplicationActivity) : View.OnClickListener{
    override fun onClick(view: View){
        activity.viewModel.postEffect(MoveInViewEffect.OpenHouseholdScreen)
    }
}
