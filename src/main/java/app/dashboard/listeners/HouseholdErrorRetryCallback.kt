/*
 * Retries loading household details from the error screen, but only when the user profile has an
 * active flat.
 */
package app.dashboard.listeners

import com.selrivo.user.app.AppController
import com.selrivo.user.common.ui.ErrorScreenHandler
import com.selrivo.user.modules.dashboard.ui.fragments.HouseholdFragment

class HouseholdErrorRetryCallback(val fragment: HouseholdFragment) :
    ErrorScreenHandler.ErrorScreenCallBack {
    /**
     * User attempted to retry from the error screen
     */
    override fun onRetry() {
        val activeFlat = AppController.getInstance().userProfile
        if (activeFlat != null && activeFlat.activeFlat != null) {
            fragment.showProgress(true, null)
            // Passes true while no household is loaded yet and false once one exists; progress is
            // shown before the request starts.
            fragment.householdViewModel.getHouseholdDetails(fragment.household == null)
        }
    }
}
