/*
 * Shares the flat's address, latitude and longitude through CommonUtility. This happens only when
 * the flat approval check passes and both the flat and the activity are present.
 */
package app.dashboard.listeners

import android.view.View
import com.selrivo.user.modules.dashboard.ui.fragments.HouseholdFragment
import com.selrivo.user.utilities.CommonUtility

class HouseholdShareAddressClickListener(val fragment: HouseholdFragment) :
    View.OnClickListener {
    override fun onClick(v: View) {
        if (fragment.checkFlatApproval()) {
            if (fragment.flat != null && fragment.activity != null) {
                CommonUtility.shareAddress(
                    fragment.activity,
                    fragment.flat!!.address,
                    fragment.flat!!.latitude,
                    fragment.flat!!.longitude
                )
            }
            // This sits outside the null check, so the share-address metric is posted after
            // approval even when nothing was shared.
            fragment.postCustomMetricEvent(
                "self profile", CommonUtility.buildActionAndStatusMap(
                    "share address",
                    null
                )
            )
        }
    }
}
