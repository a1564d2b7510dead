/*
 * Shows or hides the household section of the settings screen each time a response arrives, but
 * only once the view model already holds user info.
 */
package app.profile.ui.listeners

import androidx.lifecycle.Observer
import com.selrivo.user.common.entity.BaseResponseModel
import com.selrivo.user.common.extensions.hide
import com.selrivo.user.common.extensions.show
import com.selrivo.user.modules.userprofile.ui.SettingsActivity

internal class HouseholdVisibilityObserver(
    private val activity: SettingsActivity
) : Observer<BaseResponseModel?> {

    override fun onChanged(responseModel: BaseResponseModel?) {
        if (responseModel != null && activity.viewModel.userInfo.value != null) {
            // An es of "2" hides the section, and any other value shows it. A null response or
            // missing user info leaves the visibility as it was.
            if (responseModel.es == "2") {
                activity.binding.lHouseHold.root.hide()
            } else {
                activity.binding.lHouseHold.root.show()
            }
        }
    }
}
