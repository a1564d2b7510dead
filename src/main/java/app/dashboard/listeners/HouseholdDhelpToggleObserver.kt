package app.dashboard.listeners

import androidx.lifecycle.Observer
import com.selrivo.user.modules.dashboard.ui.fragments.HouseholdFragment
import com.selrivo.user.modules.elvedex.entity.Dhelp
import com.selrivo.user.utilities.CommonUtility
import app.async.tasks.HouseholdPostTask

/**
 * Observer to handle a dhelp toggle response
 */
class HouseholdDhelpToggleObserver(val fragment: HouseholdFragment) : Observer<Dhelp?> {
    override fun onChanged(dhelp: Dhelp?) {
        // proceed only if dhelp is not null and household is not null
        if (dhelp != null && fragment.household != null) {
            // The list entry is matched with indexOf, so equality decides which stored dhelp is
            // updated alongside the observed one.
            var originalDhelp: Dhelp? = null
            fragment.showProgress(false, null)

            // if household has original copy of dhelp then pick original object
            if (fragment.household!!.dhelps != null && fragment.household!!.dhelps!!.isNotEmpty()) {
                val index = fragment.household!!.dhelps!!.indexOf(dhelp)
                if (index != -1) {
                    originalDhelp = fragment.household!!.dhelps!![index]
                }
            }
            // Only "0" and "1" flip. Any other status changes nothing and shows no toast.
            if ("0" == dhelp.pushvalstatus) {
                dhelp.pushvalstatus = "1"
                originalDhelp?.apply {
                    pushvalstatus = "1"
                }
                fragment.dailyHelpAdapter.notifyDataSetChanged()
                CommonUtility.showGreenToast("Notification turn on successfully.")
            } else if ("1" == dhelp.pushvalstatus) {
                dhelp.pushvalstatus = "0"
                originalDhelp?.apply {
                    pushvalstatus = "0"
                }
                fragment.dailyHelpAdapter.notifyDataSetChanged()
                CommonUtility.showGreenToast("Notification turn off successfully.")
            }

            // if an original copy of dhelp is modified then publish household
            if (originalDhelp != null) {
                // The household is posted whenever a matching entry was found, even if its status
                // was neither "0" nor "1".
                fragment.householdViewModel.businessExecutor.execute(
                    HouseholdPostTask(
                        fragment.household
                    )
                )
            }
        }
    }
}
