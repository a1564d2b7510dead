/*
 * Turns a click into a household view model action that saves false for SaveShouldShowPets, which
 * stops pets from being shown.
 */
package app.welvovel.listeners

import android.view.View
import com.selrivo.user.modules.welvovel.entity.viewentity.viewstate.HouseholdAction
import com.selrivo.user.modules.welvovel.ui.activity.HouseholdActivity

class HidePetsClickListener(
    private val activity: HouseholdActivity
) : View.OnClickListener {

    override fun onClick(v: View) {
        activity.viewModel.dispatchAction(HouseholdAction.SaveShouldShowPets(false))
    }
}
