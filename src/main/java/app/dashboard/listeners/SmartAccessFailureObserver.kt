/*
 * Observer for smart-access failure messages. A null emission is ignored. Any non-null message,
 * even an empty one, is logged along with the fragment's smartAccessStatus and shown as a toast
 * without change.
 */
package app.dashboard.listeners

import androidx.lifecycle.Observer
import com.selrivo.user.modules.dashboard.ui.fragments.HouseholdFragment
import com.selrivo.user.utilities.CommonUtility
import com.selrivo.user.utilities.logging.Log

class SmartAccessFailureObserver(private val householdFragment: HouseholdFragment) : Observer<String?> {
    override fun onChanged(smartAccessFailureMsg: String?) {
        if (smartAccessFailureMsg != null) {
            Log.debug("HouseholdFragment","smartAccessFailureObserver: ${householdFragment.smartAccessStatus}")

            CommonUtility.showCompleteToast(smartAccessFailureMsg)
        }
    }
}
