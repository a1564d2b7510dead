/*
 * Opens FeedbackFragment from the settings screen and records the action for metrics and
 * analytics.
 */
package app.profile.ui.listeners

import android.os.Bundle
import android.view.View
import com.selrivo.user.modules.dashboard.ui.fragments.FeedbackFragment
import com.selrivo.user.modules.userprofile.ui.SettingsActivity
import com.selrivo.user.utilities.CommonUtility
import com.selrivo.user.utilities.logging.Log

//FeedbackClickListener
class FeedbackClickListener(private val activity:SettingsActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        try {
            val feedbackFragment = FeedbackFragment()
            val args = Bundle()
            // The fragment receives the active flat and a source tag of SettingsActivity through
            // its arguments bundle.
            args.putParcelable("flatData", activity.activeFlat)
            args.putString("source", "SettingsActivity")
            feedbackFragment.arguments = args
            activity.addFragment(feedbackFragment, "FeedbackFragment")
        } catch (e: IllegalStateException) {
            Log.warning("SettingsActivity", e.message, e)
        }
        // These calls sit outside the try, so metrics and analytics are still recorded when adding
        // the fragment threw IllegalStateException and only a warning was logged.
        val data = CommonUtility.buildPlaceAndStatusMap("settings", null)
        activity.savePropertyForMetrics("send feedback", data)
        activity.saveActionForAnalytics(
            "mg_open_feedback",
            "side_menu",
            "mg_sideMenuPage"
        )
    }
}
