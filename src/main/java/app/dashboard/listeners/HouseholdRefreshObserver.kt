/*
 * Reloads household details, showing progress first, when a refresh event names HouseholdFragment
 * as its target.
 */
package app.dashboard.listeners

import androidx.lifecycle.Observer
import com.selrivo.user.app.AppController
import com.selrivo.user.common.navigation.model.RefreshDataModel
import com.selrivo.user.modules.dashboard.ui.fragments.HouseholdFragment

class HouseholdRefreshObserver(private val fragment: HouseholdFragment) : Observer<Any?> {
    override fun onChanged(o: Any?) {
        val refreshSpecificDataModel = o as RefreshDataModel?
        if (refreshSpecificDataModel != null) {
            // Targets are matched on the simple class name, so refresh events meant for other
            // screens are ignored.
            if (HouseholdFragment::class.java.simpleName == refreshSpecificDataModel.target) {
                val userProfile1 = AppController.getInstance().userProfile
                // userProfile is force-unwrapped; the reload runs only when the profile has an
                // active flat.
                if (userProfile1!!.activeFlat != null) {
                    fragment.showProgress(true, null)
                    // The argument is true only while no household has loaded yet.
                    fragment.householdViewModel
                        .getHouseholdDetails(fragment.household == null)
                }
            }
        }
    }
}
