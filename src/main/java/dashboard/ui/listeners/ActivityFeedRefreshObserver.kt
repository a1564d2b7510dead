/*
 * Logs every non-null refresh model delivered to the activity feed. Only the target
 * "HouseholdFragment" does anything further: it starts the intent built by
 * HouseHoldActivity.buildIntent. Any other target is only logged.
 */
package dashboard.ui.listeners

import androidx.lifecycle.Observer
import com.selrivo.user.common.navigation.model.RefreshDataModel
import com.selrivo.user.modules.dashboard.ui.ActivityFeedActivity
import com.selrivo.user.modules.dashboard.ui.HouseHoldActivity
import com.selrivo.user.utilities.logging.Log

class ActivityFeedRefreshObserver(private val activity: ActivityFeedActivity) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val dataModel: RefreshDataModel? = value as RefreshDataModel?
        dataModel?.let {
            Log.d("HomeActivity", it.toString())
            if (it.target == "HouseholdFragment") {
                activity.startActivity(HouseHoldActivity.buildIntent(activity))
            }
        }
    }
}
