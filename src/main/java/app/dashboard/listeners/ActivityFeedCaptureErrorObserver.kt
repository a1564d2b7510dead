/*
 * Hides the activity feed's error screen whenever an error value arrives, then shows the value as
 * a toast if it is a non-null string.
 */
package app.dashboard.listeners

import androidx.lifecycle.Observer
import com.selrivo.user.modules.dashboard.ui.fragments.ActivityFeedBasicFragment
import com.selrivo.user.utilities.CommonUtility

class ActivityFeedCaptureErrorObserver(private val fragment: ActivityFeedBasicFragment) :
    Observer<Any?> {
    override fun onChanged(o: Any?) {
        // A null value still hides the screen; any non-null value that is not a String throws
        // ClassCastException here.
        val s = o as String?
        fragment.showErrorScreen(false, null)
        if (s != null) {
            CommonUtility.showCompleteToast(s)
        }
    }
}
