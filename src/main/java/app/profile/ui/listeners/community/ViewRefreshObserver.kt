/*
 * On true, asks the view fragment to fetch the profile again and then resets the
 * profile-picture-updated flag to false; false does nothing.
 */
package app.profile.ui.listeners.community

import androidx.lifecycle.Observer
import com.selrivo.user.modules.userprofile.ui.communityprofile.ResidentProfileViewFragment

public class ViewRefreshObserver(
    private val
    fragment: ResidentProfileViewFragment
): Observer<Boolean> {
    override fun onChanged(t: Boolean) {
        if (t){
            fragment.requestProfileForFlat()
            fragment.residentActivityViewModel.isProfilePictureUpdated.setValue(false)

        }
    }
}
