/*
 * Routes a non-null String message into the progress view while no household is loaded. Once a
 * household exists, it hides progress and shows the message as a toast.
 */
package app.dashboard.listeners

import androidx.lifecycle.Observer
import com.selrivo.user.modules.dashboard.ui.fragments.HouseholdFragment
import com.selrivo.user.utilities.CommonUtility

class HouseholdMessageObserver(private val fragment: HouseholdFragment) : Observer<Any> {
    override fun onChanged(message: Any?) {
        if (message == null) {
            return
        }
        if (fragment.household == null) {
            fragment.showProgress(true, message as String)
        } else {
            fragment.showProgress(false, null)
            CommonUtility.showCompleteToast(message as String)
        }
    }
}
