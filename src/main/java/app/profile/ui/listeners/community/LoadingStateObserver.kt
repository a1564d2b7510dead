/*
 * Ignores the loading value itself: every change, true or false, posts the same false, untitled
 * state to the activity view model's errorData.
 */
package app.profile.ui.listeners.community

import androidx.lifecycle.Observer
import app.text.AppHelpers
import com.selrivo.user.modules.userprofile.ui.communityprofile.ResidentProfileCreateFragment

class LoadingStateObserver(private val fragment: ResidentProfileCreateFragment) : Observer<Boolean> {
    override fun onChanged(loading: Boolean) {
        AppHelpers.postErrorData(false, null, fragment.activityViewModel.errorData)
    }
}
