/*
 * Click handler for the household e-intercom card. It acts only when checkFlatApproval() passes
 * and the fragment has a flat. It then posts a metric and an analytics action and hands the flat
 * to commonBaseViewModel: setSelectedFlat for any systemMode other than M, and setFlatChanged for
 * M.
 */
package app.dashboard.listeners

import android.view.View
import com.selrivo.user.modules.dashboard.ui.fragments.HouseholdFragment
import com.selrivo.user.utilities.CommonUtility
import com.selrivo.user.utilities.logging.Log

class EIntercomClickListener(private val householdFragment: HouseholdFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (householdFragment.checkFlatApproval()) if (householdFragment.flat != null) {
            Log.debug("HouseholdFragment","eIntercomCL: onClick ${householdFragment.flat!!.notify}")

            householdFragment.postCustomMetricEvent("e-intercom", CommonUtility.buildPlaceStatusMap(null, "household card", null))
            CommonUtility.saveAnalyticsAction("mg_selected_eintercom_from_household", "eintercom", "mg_householdpage")
            // System mode "M" takes the second e-intercom flow
            if ("M" != householdFragment.flat!!.systemMode) householdFragment.commonBaseViewModel
                    .setSelectedFlat(householdFragment.flat) else householdFragment.commonBaseViewModel.setFlatChanged(householdFragment.flat)
        }
    }
}
