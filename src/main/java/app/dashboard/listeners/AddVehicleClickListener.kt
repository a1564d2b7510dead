/*
 * Click handler that acts only when checkFlatApproval() returns true. It then posts a "my
 * vehicles" metric with an "add vehicle" place-status map and opens the add-vehicle screen;
 * otherwise the click does nothing.
 */
package app.dashboard.listeners

import android.view.View
import com.selrivo.user.modules.dashboard.ui.fragments.HouseholdFragment
import com.selrivo.user.utilities.CommonUtility

class AddVehicleClickListener(private val householdFragment: HouseholdFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (householdFragment.checkFlatApproval()) {
            householdFragment.postCustomMetricEvent("my vehicles", CommonUtility.buildPlaceStatusMap("add vehicle", null, null))
            householdFragment.openAddVehicle()
        }
    }
}
