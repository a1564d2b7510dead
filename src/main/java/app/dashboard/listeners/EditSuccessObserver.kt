/*
 * Observer that, on every emission, logs and immediately pops the activity feed fragment's back
 * stack; the emitted string is never read, even when null.
 */
package app.dashboard.listeners

import androidx.lifecycle.Observer
import com.selrivo.user.modules.dashboard.ui.fragments.ActivityFeedBasicFragment
import com.selrivo.user.utilities.logging.Log

class EditSuccessObserver(private val activityFeedFragment: ActivityFeedBasicFragment) : Observer<String?> {
    override fun onChanged(success: String?) {
        Log.debug(activityFeedFragment.getFragmentTag(), "frequentLogDetailViewModel.notifyEditSuccess")
        activityFeedFragment.popBackStackImmediate()
    }
}
