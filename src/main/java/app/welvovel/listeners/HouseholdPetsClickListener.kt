/*
 * Dispatches a household action that saves the show-pets flag as true on each click, so this
 * listener can only turn it on.
 */
package app.welvovel.listeners

import android.view.View
import com.selrivo.user.modules.welvovel.entity.viewentity.viewstate.HouseholdAction
import com.selrivo.user.modules.welvovel.ui.activity.HouseholdActivity

class HouseholdPetsClickListener(val activity: HouseholdActivity):View.OnClickListener {
    override fun onClick(v: View?) {
        activity.viewModel.dispatchAction(HouseholdAction.SaveShouldShowPets(true))
    }

}
