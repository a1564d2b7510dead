package app.dashboard.listeners

import androidx.lifecycle.Observer
import com.selrivo.user.modules.dashboard.ui.fragments.HouseholdFragment
import com.selrivo.user.utilities.CommonUtility

/** A failed change of a vehicle's notify setting hides the progress and shows why. */
class VehicleNotifyErrorObserver(private val fragment: HouseholdFragment) : Observer<String?> {
    override fun onChanged(message: String?) {
        if (message == null) return
        fragment.showProgress(false, null)
        CommonUtility.showCompleteToast(message)
    }
}
