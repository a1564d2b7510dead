/*
 * Hides the household vehicle list on tap by dispatching SaveShouldShowVehicles(false) to the
 * activity's view model.
 */
package app.welvovel.listeners

import android.view.View
import com.selrivo.user.modules.welvovel.entity.viewentity.viewstate.HouseholdAction
import com.selrivo.user.modules.welvovel.ui.activity.HouseholdActivity

class HouseholdHideVehiclesListener(private val activity: HouseholdActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.viewModel.dispatchAction(HouseholdAction.SaveShouldShowVehicles(false))
    }
}
