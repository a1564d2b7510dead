package app.dashboard.listeners

import android.view.View
import com.selrivo.user.modules.dashboard.ui.fragments.HouseholdFragment
import com.selrivo.user.utilities.CommonUtility

class HouseholdShareAddressClickListener(val fs: HouseholdFragment) :
    View.OnClickListener {
    override fun onClick(v: View) {
        if (fs.checkFlatApproval()) {
            // Sharing needs both a flat and an attached activity.
            if (fs.flat != null && fs.activity != null) {
                CommonUtility.shareAddress(
                    fs.activity,
                    fs.flat!!.address,
                    fs.flat!!.latitude,
                    fs.flat!!.longitude
                )
            }
            // The metric is recorded whenever approval passes, even if the address could not be
            // shared.
            fs.savePropertyForMetrics5(
                "self profile", CommonUtility.buildActionAndStatusMap(
                    "share address",
                    null
                )
            )
        }
    }
}
