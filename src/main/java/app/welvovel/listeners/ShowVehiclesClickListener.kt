/*
 * Turns a click into a household action that saves true for SaveShouldShowVehicles, the
 * counterpart of HidePetsClickListener's false for pets.
 */
package app.welvovel.listeners

import android.view.View
import com.selrivo.user.modules.welvovel.entity.viewentity.viewstate.HouseholdAction
import com.selrivo.user.modules.welvovel.ui.activity.HouseholdActivity

class ShowVehiclesClickListener(
    private val activity: HouseholdActivity
) : View.OnClickListener {

    override fun onClick(v: View) {
        activity.viewModel.dispatchAction(HouseholdAction.SaveShouldShowVehicles(true))
    }
}
