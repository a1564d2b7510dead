/*
 * Passes each emitted string, with the flag true, into the resident activity view model's error
 * handler data through AppHelpers.postErrorData.
 */
package app.profile.ui.listeners.community

import androidx.lifecycle.Observer
import app.text.AppHelpers
import com.selrivo.user.modules.userprofile.ui.communityprofile.ResidentProfileViewFragment

class ViewFragmentMessageObserver(private val fragment:ResidentProfileViewFragment) : Observer<String> {
    override fun onChanged(string: String) {
        AppHelpers.postErrorData(true, string, fragment.residentActivityViewModel.errorHandlerData)
    }
}
