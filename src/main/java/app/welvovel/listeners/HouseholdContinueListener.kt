/*
 * Opens the add-vehicle fragment on tap with no record, the activity's user data and readOnly set
 * to true, without logging any metrics.
 */
package app.welvovel.listeners

import android.view.View
import com.selrivo.user.modules.welvovel.ui.activity.HouseholdActivity

class HouseholdContinueListener(private val activity: HouseholdActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.showAddVehicleFragment(record = null, userData = activity.userData, readOnly = true)
    }
}
