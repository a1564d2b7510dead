/*
 * Reacts to a non-null message from the observed LiveData by clearing the activity feed's error
 * screen and showing the message as a toast.
 */
package app.dashboard.listeners

import androidx.lifecycle.Observer
import com.selrivo.user.modules.dashboard.ui.fragments.ActivityFeedBasicFragment
import com.selrivo.user.utilities.CommonUtility

class ActivityFeedMessageObserver(private val fragment: ActivityFeedBasicFragment) : Observer<Any> {
    override fun onChanged(message: Any?) {
        if (message == null) return
        fragment.showErrorScreen(false, null)
        // The value must be a String; any other type throws ClassCastException here.
        CommonUtility.showCompleteToast(message as String)
    }
}
