/*
 * Observes a Boolean for SettingsActivity and, each time it emits true, calls the activity's
 * savePropertyForMetrics with a map built from four nulls and "first launch"; false emissions are
 * ignored.
 */
package app.profile.ui.listeners

import androidx.lifecycle.Observer
import com.selrivo.user.modules.userprofile.ui.SettingsActivity
import com.selrivo.user.utilities.CommonUtility

class FirstLaunchNotificationObserver(private val activity: SettingsActivity) : Observer<Boolean> {
    override fun onChanged(value: Boolean) = with(activity) {
        if (value) savePropertyForMetrics("test notification", CommonUtility.buildAddressFlatMap(null, null, null, null, "first launch"))
    }
}
