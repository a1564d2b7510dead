/*
 * Shows an emitted error message as a toast after hiding the error screen. A null value does
 * nothing.
 */
package app.dashboard.listeners

import androidx.lifecycle.Observer
import com.selrivo.user.modules.dashboard.ui.fragments.ActivityFeedBasicFragment
import com.selrivo.user.utilities.CommonUtility

class ActivityFeedParcelErrorObserver(val fragment: ActivityFeedBasicFragment) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        // A value that is not a String fails the cast and throws instead of being skipped.
        fragment.apply {
            (t as String?)?.let {

                showErrorScreen(false, null)
                CommonUtility.showCompleteToast(
                    it
                )
            }
        }
    }
}
