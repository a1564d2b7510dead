/*
 * On click, and only if checkFlatApproval passes, posts a GuestPreApprovalModel for the fragment's
 * flat to the navigation live data. Observers of that live data then receive it on the main
 * thread.
 */
package app.dashboard.listeners

import android.view.View
import com.selrivo.user.common.navigation.model.GuestPreApprovalModel
import com.selrivo.user.modules.dashboard.ui.fragments.HouseholdFragment

class HouseholdPreApprovalClickListener(val fragment: HouseholdFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.apply {
            if(checkFlatApproval()) {
                navigationViewModel.navigationLiveData.postValue(
                    GuestPreApprovalModel(
                        "HouseholdFragment",
                        requireActivity(), flat, 1
                    )
                )
            }

        }
    }


}
