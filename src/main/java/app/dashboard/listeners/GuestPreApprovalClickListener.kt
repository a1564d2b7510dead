/*
 * On click, asks for navigation to guest pre-approval, but only when the flat is approved.
 */
package app.dashboard.listeners

import android.view.View
import com.selrivo.user.common.navigation.model.GuestPreApprovalModel
import com.selrivo.user.modules.dashboard.ui.fragments.HouseholdFragment

class GuestPreApprovalClickListener(houseHoldFragment: HouseholdFragment) : View.OnClickListener {
    private val fragment: HouseholdFragment = houseHoldFragment

    override fun onClick(view: View?) {
        val fragment = this.fragment
        if (fragment.checkFlatApproval()) {
            // The model carries the source tag "HouseholdFragment", the activity, the flat (which
            // may be null) and 1. `postValue` delivers it to observers later on the main thread.
            fragment.navigationViewModel.navigationLiveData.postValue(GuestPreApprovalModel("HouseholdFragment", fragment.requireActivity(), fragment.flat, 1))
        }
    }
}
