/*
 * Posts each progress title to the activity view model's errorData with the flag set to true, the
 * counterpart of the false posts in LoadingStateObserver and ImageUploadObserver.
 */
package app.profile.ui.listeners.community

import androidx.lifecycle.Observer
import app.text.AppHelpers
import com.selrivo.user.modules.userprofile.ui.communityprofile.ResidentProfileCreateFragment

class ProgressMessageObserver(private val fragment: ResidentProfileCreateFragment) : Observer<String> {
    override fun onChanged(title: String) {
        AppHelpers.postErrorData(true, title, fragment.activityViewModel.errorData)
    }
}
