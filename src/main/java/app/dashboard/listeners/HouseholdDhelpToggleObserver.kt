package app.dashboard.listeners

import androidx.lifecycle.Observer
import com.selrivo.user.modules.dashboard.ui.fragments.HouseholdFragment
import com.selrivo.user.modules.elvedex.entity.Dhelp
import com.selrivo.user.utilities.CommonUtility
import app.async.tasks.HouseholdPostTask

/**
 * Observer to handle a dhelp toggle response
 */
class HouseholdDhelpToggleObserver(val fs: HouseholdFragment) : Observer<Dhelp?> {
    override fun onChanged(dhelp: Dhelp?) {
        // proceed only if dhelp is not null and household is not null
        if (dhelp != null && fs.household != null) {
            // The list entry is matched with indexOf, so equality decides which stored dhelp is
            // updated alongside the observed one.
            var originalDhelp: Dhelp? = null
            fs.showProgress(false, null)

            // if household has original copy of dhelp then pick original object
            if (fs.household!!.dhelps != null && fs.household!!.dhelps!!.isNotEmpty()) {
                val index = fs.household!!.dhelps!!.indexOf(dhelp)
                if (index != -1) {
                    originalDhelp = fs.household!!.dhelps!![index]
                }
            }
            // Only "0" and "1" flip. Any other status changes nothing and shows no toast.
            if ("0" == dhelp.pushvalstatus) {
                dhelp.pushvalstatus = "1"
                originalDhelp?.apply {
                    pushvalstatus = "1"
                }
                fs.dailyHelpAdapter.notifyDataSetChanged()
                CommonUtility.showGreenToast("Notification turn on successfully.")
            } else if ("1" == dhelp.pushvalstatus) {
                dhelp.pushvalstatus = "0"
                originalDhelp?.apply {
                    pushvalstatus = "0"
                }
                fs.dailyHelpAdapter.notifyDataSetChanged()
                CommonUtility.showGreenToast("Notification turn off successfully.")
            }

            // if an original copy of dhelp is modified then publish household
            if (originalDhelp != null) {
                // The household is posted whenever a matching entry was found, even if its status
                // was neither "0" nor "1".
                fs.householdViewModel.businessExecutor.execute(
                    HouseholdPostTask(
                        fs.household
                    )
                )
            }
        }
    }
}
