/*
 * On click, builds BLE switch data from the household screen's state and posts a profile
 * navigation request, then records a metric event and an analytics action.
 */
package app.dashboard.listeners

import android.view.View
import com.selrivo.user.common.navigation.model.MyProfileModel
import com.selrivo.user.modules.dashboard.entity.BleSwitchData
import com.selrivo.user.modules.dashboard.ui.fragments.HouseholdFragment
import com.selrivo.user.utilities.CommonUtility

class ProfileOpenClickListener(private val fragment: HouseholdFragment) :
    View.OnClickListener {
    override fun onClick(v: View) {
        val bleData = BleSwitchData()
        // The switch state mirrors the relationText toggle's checked state at the moment of the
        // click.
        bleData.isSwitchOn = fragment.binding.profileSection.relationText.isChecked
        // The switch is offered only when a household is loaded and its isSmartAccessEnabled is
        // exactly true; a null value counts as false.
        bleData.isShouldShowSwitch = fragment.household != null && fragment.household!!.isSmartAccessEnabled == true
        bleData.smartAccessStatus = fragment.smartAccessStatus

        // postValue delivers asynchronously, so navigation happens after this method returns.
        fragment.navigationViewModel.navigationLiveData.postValue(
            MyProfileModel(
                "HouseholdFragment", fragment.requireActivity(), bleData
            )
        )

        fragment.postCustomMetricEvent(
            "self profile", CommonUtility.buildActionAndStatusMap("open profile", null)
        )

        CommonUtility.saveAnalyticsAction(
            "mg_open_user_profile", "user_profile", "mg_householdpage"
        )
    }
}
