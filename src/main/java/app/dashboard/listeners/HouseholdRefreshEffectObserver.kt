/*
 * Reloads HouseholdFragment's household details when a refresh signal targets this fragment and
 * the user has an active flat.
 */
package app.dashboard.listeners

import androidx.lifecycle.Observer
import com.selrivo.user.app.AppController
import com.selrivo.user.common.entity.ContentWrapper
import com.selrivo.user.common.navigation.model.RefreshDataModelWithEffect
import com.selrivo.user.modules.dashboard.ui.fragments.HouseholdFragment

class HouseholdRefreshEffectObserver(private val fragment: HouseholdFragment) : Observer<Any?> {
    override fun onChanged(o: Any?) {
        val fragment = fragment
        val model = o as RefreshDataModelWithEffect?
        if ("HouseholdFragment" == model!!.target && AppController.getInstance().userProfile!!.activeFlat != null) {
            fragment.showProgress(true, null)
            // setValue notifies synchronously and must run on the main thread. The details call
            // passes true only when no household is loaded yet.
            fragment.householdViewModel.notificationResult.setValue(ContentWrapper(true))
            fragment.householdViewModel.getHouseholdDetails(fragment.household == null)
        }
    }
}
