/*
 * Shows each non-null message both in the household fragment's progress view and as a toast; null
 * emissions are ignored.
 */
package app.dashboard.listeners

import androidx.lifecycle.Observer
import com.selrivo.user.modules.dashboard.ui.fragments.HouseholdFragment
import com.selrivo.user.utilities.CommonUtility

class HouseholdProgressMessageObserver constructor(val fragment: HouseholdFragment) :
    Observer<String?> {
    override fun onChanged(message: String?) {
        if (message != null) {
            fragment.showProgress(true, message)
            CommonUtility.showCompleteToast(message)
        }
    }
}
