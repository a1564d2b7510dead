/*
 * Calls the fragment's restartToSplash on every emission of user info, without reading the emitted
 * value.
 */
package flats.ui.listeners

import androidx.lifecycle.Observer
import com.selrivo.user.modules.flats.ui.fragments.ResidencySizeSelectionFragment
import com.selrivo.user.modules.shared.viewmodels.UserInfoLiveData

class UserInfoRefreshObserver(private val fragment: ResidencySizeSelectionFragment) : Observer<UserInfoLiveData> {
    override fun onChanged(t: UserInfoLiveData) {
        fragment.restartToSplash()
    }
}
