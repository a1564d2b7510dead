/*
 * Opens the household activity from the home screen and logs a metric for the visitor section.
 */
package app.dashboard.listeners

import android.view.View
import com.selrivo.user.modules.dashboard.ui.HouseHoldActivity
import com.selrivo.user.modules.dashboard.ui.fragments.HomeScreenFragment
import com.selrivo.user.utilities.CommonUtility

class ManageHouseholdClickListener(homeScreenFragment: HomeScreenFragment) : View.OnClickListener {
    private val fragment: HomeScreenFragment = homeScreenFragment

    override fun onClick(view: View?) {
        val fragment = this.fragment
        fragment.startActivity(HouseHoldActivity.Companion.buildIntent(fragment.requireContext()))
        // The metric is posted after `startActivity` returns. No approval check runs before
        // opening.
        fragment.postCustomMetricEvent("home screen", CommonUtility.buildKeyValueMap("visitor section", "manage household"))
    }
}
