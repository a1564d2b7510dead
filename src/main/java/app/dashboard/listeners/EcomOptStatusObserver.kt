/*
 * Reacts to the result of an opt status request for the household's flat. On success, it records
 * the new status on the flat, tells the partner view model, shows progress and reloads household
 * details. On failure, it hides progress and shows the error message as a toast.
 */
package app.dashboard.listeners

import androidx.lifecycle.Observer
import com.selrivo.user.modules.dashboard.ui.fragments.HouseholdFragment
import com.selrivo.user.modules.shared.viewmodels.NetworkResponseData
import com.selrivo.user.utilities.CommonUtility

class EcomOptStatusObserver(houseHoldFragment: HouseholdFragment) : Observer<Any?> {
    private val fragment: HouseholdFragment = houseHoldFragment

    override fun onChanged(response: Any?) {
        val fragment = this.fragment
        // A null response throws at the following `!!`, and so does a null flat on the success
        // path.
        val result = response as NetworkResponseData?
        if (result!!.success) {
            // Only the tag "OPT_OUT" writes "0". Any other tag on a successful result writes "1".
            if ("OPT_OUT" == result.tag) {
                val residentDetails = fragment.flat!!
                residentDetails.ecomOptStatus = "0"
                fragment.verifiedPartnerViewModel.updateFlatPartners(fragment.flat!!.flatId, "0")
            } else {
                val residentDetails2 = fragment.flat!!
                residentDetails2.ecomOptStatus = "1"
                fragment.verifiedPartnerViewModel.updateFlatPartners(fragment.flat!!.flatId, "1")
            }
            fragment.showProgress(true, null)
            // The reload argument is true only when the fragment has no household loaded yet.
            fragment.householdViewModel.getHouseholdDetails(fragment.household == null)
            return
        }
        fragment.showProgress(false, null)
        CommonUtility.showCompleteToast(result.errorMessage)
    }
}
