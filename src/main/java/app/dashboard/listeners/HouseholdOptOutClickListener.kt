/*
 * Opts the current flat out of the verified-partner feature from the household card. It shows
 * progress, asks the view model to set the partner status to OPT_OUT for the flat's id, and posts
 * a "disable" metric. Without a flat the tap is ignored.
 */
package app.dashboard.listeners

import android.view.View
import com.selrivo.user.modules.dashboard.ui.fragments.HouseholdFragment
import com.selrivo.user.utilities.CommonUtility

class HouseholdOptOutClickListener(private val fragment: HouseholdFragment) :
    View.OnClickListener {
    override fun onClick(view: View) {
        val fragment = fragment
        if (fragment.flat != null) {
            fragment.showProgress(true, null)
            fragment.verifiedPartnerViewModel.setPartnerStatus(
                fragment.flat!!.flatId,
                "OPT_OUT"
            )
            fragment.postCustomMetricEvent(
                "validated entry",
                CommonUtility.buildPlaceAndStatusMap(
                    "household card",
                    "disable"
                )
            )
        }
    }
}
