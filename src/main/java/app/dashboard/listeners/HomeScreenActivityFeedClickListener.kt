/*
 * Opens the full activity feed from the home screen and records a metric event for the tap.
 */
package app.dashboard.listeners

import android.content.Intent
import android.view.View
import com.selrivo.user.modules.dashboard.ui.ActivityFeedActivity
import com.selrivo.user.modules.dashboard.ui.fragments.HomeScreenFragment
import com.selrivo.user.utilities.CommonUtility

class HomeScreenActivityFeedClickListener(private val fragment: HomeScreenFragment) :
    View.OnClickListener {
    override fun onClick(view: View) {
        val fragment = fragment
        // requireContext throws IllegalStateException when the fragment is detached, so this must
        // only fire while it is attached.
        val context = fragment.requireContext()
        val i = Intent(context, ActivityFeedActivity::class.java)
        fragment.startActivity(i)
        val keyValueMap = CommonUtility.buildKeyValueMap(
            "visitor section",
            "view all activities"
        )
        fragment.postCustomMetricEvent("home screen", keyValueMap)
    }
}
