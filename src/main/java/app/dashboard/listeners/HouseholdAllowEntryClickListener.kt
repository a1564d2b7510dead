/*
 * Requests navigation to the allow-entries screen once checkFlatApproval passes. The source names,
 * host activity and current flat travel in an AllowEntriesModel.
 */
package app.dashboard.listeners

import android.view.View
import com.selrivo.user.common.navigation.model.AllowEntriesModel
import com.selrivo.user.modules.dashboard.ui.fragments.HouseholdFragment

class HouseholdAllowEntryClickListener(private val fragment: HouseholdFragment) :
    View.OnClickListener {
    override fun onClick(view: View) {
        val fragment = fragment
        if (fragment.checkFlatApproval()) {
            // postValue delivers later on the main thread, and if several posts arrive before
            // delivery, only the last is seen.
            fragment.navigationViewModel.navigationLiveData.postValue(
                AllowEntriesModel(
                    "household",
                    fragment.requireActivity(),
                    "HouseholdFragment",
                    fragment.flat,
                    true,
                    true
                )
            )
        }
    }
}
