package app.profile.ui.listeners

import androidx.lifecycle.Observer
import com.selrivo.user.common.extensions.show
import com.selrivo.user.modules.flats.entity.HouseholdSettingsModel
import com.selrivo.user.modules.userprofile.ui.HouseholdSettingsAdapter
import com.selrivo.user.modules.userprofile.ui.SettingsActivity

class SettingsHouseholdObserver(val activity: SettingsActivity) : Observer<Any?> {

    override fun onChanged(t: Any?) {
        // The section is shown only once householdSettings holds a value. A null model submits
        // a null list.
        val data = t as HouseholdSettingsModel?
        if (activity.viewModel.householdSettings.value != null) activity.binding.lHouseHold.root.show()
        activity.householdAdapter.submitList(
            data?.sectionTiles
        )
    }
}
