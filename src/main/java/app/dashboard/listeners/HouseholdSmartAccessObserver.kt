/*
 * Stores the latest non-null smart-access status on HouseholdFragment and logs it; a null value
 * leaves the previous status in place.
 */
package app.dashboard.listeners

import androidx.lifecycle.Observer
import com.selrivo.user.modules.dashboard.entity.SmartAccessStatus
import com.selrivo.user.modules.dashboard.ui.fragments.HouseholdFragment
import com.selrivo.user.utilities.logging.Log

class HouseholdSmartAccessObserver(private val fragment: HouseholdFragment) : Observer<Any?> {
    override fun onChanged(o: Any?) {
        val status = o as SmartAccessStatus?
        if (status != null) {
            fragment.smartAccessStatus = status
            Log.logger.d("HouseholdFragment", "smartAccessStatusObserver: $status")
        }
    }
}
