/*
 * Hides the household fragment's progress and shows the received message as a toast.
 */
package app.dashboard.listeners

import androidx.lifecycle.Observer
import com.selrivo.user.modules.dashboard.ui.fragments.HouseholdFragment
import com.selrivo.user.utilities.CommonUtility

class ErrorMessageObserver(houseHoldFragment: HouseholdFragment) : Observer<Any?> {
    private val fragment: HouseholdFragment = houseHoldFragment

    override fun onChanged(obj: Any?) {
        // A non-String value throws a ClassCastException here. A null value reaches the toast as
        // null.
        val errorMessage = obj as String?
        fragment.showProgress(false, null)
        CommonUtility.showCompleteToast(errorMessage)
    }
}
