/*
 * Clears the activity feed's error screen whenever the observed LiveData emits any non-null value,
 * and ignores what that value is.
 */
package app.dashboard.listeners

import androidx.lifecycle.Observer
import com.selrivo.user.modules.dashboard.ui.fragments.ActivityFeedBasicFragment

class ActivityFeedDismissObserver(private val fragment: ActivityFeedBasicFragment) : Observer<Any> {
    override fun onChanged(message: Any?) {
        if (message == null) return
        fragment.showErrorScreen(false, null)
    }
}
