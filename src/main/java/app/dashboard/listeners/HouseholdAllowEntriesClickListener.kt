/*
 * On tap, if the flat approval check passes, posts an AllowEntriesModel for the household screen
 * to the navigation live data. The model carries the fragment's activity and current flat.
 */
package app.dashboard.listeners

import android.view.View
import com.selrivo.user.common.navigation.model.AllowEntriesModel
import com.selrivo.user.modules.dashboard.ui.fragments.HouseholdFragment

class HouseholdAllowEntriesClickListener(val fs: HouseholdFragment) :
    View.OnClickListener {
    override fun onClick(v: View) {
        if (fs.checkFlatApproval()) {
            fs.navigationViewModel.navigationLiveData.postValue(
                AllowEntriesModel(
                    "household",
                    fs.requireActivity(),
                    "HouseholdFragment",
                    fs.flat,
                    true,
                    true
                )
            )
        }
    }
}
