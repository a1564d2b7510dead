/*
 * Copies each non-null flat emission into the activity feed fragment, but only once a user profile
 * is loaded. It then requests the flat's insurance reminders with "PAS" and parses the flat's
 * active filters through CommonUtility.
 */
package app.dashboard.listeners

import androidx.lifecycle.Observer
import com.selrivo.user.app.AppController
import com.selrivo.user.modules.dashboard.ui.fragments.ActivityFeedBasicFragment
import com.selrivo.user.modules.flats.entity.Flat
import com.selrivo.user.utilities.CommonUtility
import com.selrivo.user.utilities.logging.Log

class ActivityFeedFlatObserver constructor(val fragment: ActivityFeedBasicFragment) :
    Observer<Flat?> {
    override fun onChanged(flatmodel: Flat?) {
        if (flatmodel != null && AppController.getInstance().userProfile != null) {
            Log.d(fragment.fragmentTag, "activeFlatObserver")
            fragment.flat = flatmodel
            val flatId = flatmodel.flatId
            // A flat without an id skips the reminder fetch, but its filters are still logged and
            // parsed.
            if (flatId != null) fragment.reminderViewModel.fetchInsuranceReminder(
                flatId,
                "PAS"
            )
            // fragment.flat was just assigned the non-null flatmodel.
            Log.d("ActivityFeedFragment", fragment.flat!!.activeFilters)
            CommonUtility.parseCategoryList(fragment.flat!!.activeFilters)
        }
    }
}
