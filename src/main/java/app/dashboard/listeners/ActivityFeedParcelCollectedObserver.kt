/*
 * Reacts to every emitted value, null included, because the let below has no safe call. It hides
 * the error screen, shows a green success toast, tags the home view model with this fragment's
 * tag, and pops the back stack at once.
 */
package app.dashboard.listeners

import androidx.lifecycle.Observer
import com.selrivo.user.modules.dashboard.ui.fragments.ActivityFeedBasicFragment
import com.selrivo.user.utilities.CommonUtility

class ActivityFeedParcelCollectedObserver(val fragment: ActivityFeedBasicFragment) : Observer<Any?> {
    override fun onChanged(t: Any?) {

        fragment.apply {
            (t as String?).let {
                showErrorScreen(false, null)
                CommonUtility.showGreenToast("Parcel is Collected.")
                homeViewModel.setTag(fragmentTag)
                popBackStackImmediate()
            }
        }
    }
}
