/*
 * On click, asks the partner view model to opt the flat in and logs a metric.
 */
package app.dashboard.listeners

import android.view.View
import com.selrivo.user.modules.dashboard.ui.fragments.HouseholdFragment
import com.selrivo.user.utilities.CommonUtility

class OptInClickListener(houseHoldFragment: HouseholdFragment) : View.OnClickListener {
    private val fragment: HouseholdFragment = houseHoldFragment

    override fun onClick(view: View?) {
        val fragment = this.fragment
        // With no flat set, the click does nothing: no progress, no request and no metric.
        if (fragment.flat != null) {
            // Progress is shown before the request, so something must hide it once the result
            // arrives.
            fragment.showProgress(true, null)
            fragment.verifiedPartnerViewModel.setPartnerStatus(fragment.flat!!.flatId, "OPT_IN")
            fragment.postCustomMetricEvent("validated entry", CommonUtility.buildPlaceAndStatusMap("household card", "enable"))
        }
    }
}
