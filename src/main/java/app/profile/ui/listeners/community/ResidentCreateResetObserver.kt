/*
 * Reloads the profile when reloadProfile becomes true, then resets the flag so that one request
 * causes one reload.
 */
package app.profile.ui.listeners.community

import androidx.lifecycle.Observer
import com.selrivo.user.modules.userprofile.ui.communityprofile.ResidentProfileCreateFragment

class ResidentCreateResetObserver(private val fragment: ResidentProfileCreateFragment) :
    Observer<Boolean> {
    override fun onChanged(reloadData: Boolean) {
        if (reloadData) {
            fragment.loadProfile()
            // Setting false notifies this observer again, but the reloadData check makes that call
            // do nothing.
            fragment.activityViewModel.reloadProfile.setValue(false)
        }
    }

}
