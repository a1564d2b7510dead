/*
 * Whatever string arrives, its content is ignored. The shared error state is reset to progress
 * hidden and no error, which ErrorHandlerObserver relays to the activity, and then the fragment's
 * P2P switch is refreshed.
 */
package app.profile.ui.listeners.community

import androidx.lifecycle.Observer
import com.selrivo.user.modules.userprofile.entity.ErrorHandlerData
import com.selrivo.user.modules.userprofile.ui.communityprofile.ResidentProfileCreateFragment

class ProfileErrorObserver(private val fragment: ResidentProfileCreateFragment) :
    Observer<String> {

    override fun onChanged(it: String) {
        fragment.activityViewModel.errorHandlerData.setValue(ErrorHandlerData(false, null))
        fragment.refreshP2pSwitch()
    }
}
