/*
 * On click, for an approved flat, logs a metric and then opens the add-vehicle screen.
 */
package app.dashboard.listeners

import android.view.View
import com.selrivo.user.modules.dashboard.ui.fragments.HouseholdFragment
import com.selrivo.user.utilities.CommonUtility

class HouseholdAddVehicleClickListener(houseHoldFragment: HouseholdFragment) : View.OnClickListener {
    private val fragment: HouseholdFragment = houseHoldFragment

    override fun onClick(view: View?) {
        val fragment = this.fragment
        if (fragment.checkFlatApproval()) {
            // The metric is posted only after the approval check passes, and before the screen
            // opens.
            fragment.postCustomMetricEvent("my vehicles", CommonUtility.buildPlaceStatusMap("add vehicle", null, null))
            fragment.openAddVehicle()
        }
    }
}
