/*
 * Leaves the troubleshooting screen when tapped: HomeActivity is launched first only when the
 * fragment's source argument equals 2, then the host activity finishes and an exit action metric
 * is posted.
 */
package app.testnotification.ui.listeners

import android.content.Intent
import android.view.View
import com.selrivo.user.modules.dashboard.ui.HomeActivity
import com.selrivo.user.modules.testnotification.ui.fragments.TestNotificationTroubleshootingFragment

class TroubleshootingExitClickListener (private val fragment: TestNotificationTroubleshootingFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val fragArgs = fragment.arguments
        if (fragArgs?.getInt("source") == 2) {
            fragment.startActivity(Intent(fragment.requireContext(), HomeActivity::class.java))
        }
        fragment.requireActivity().finish()
        fragment.postCustomMetricEvent(
            "test notification",
            mapOf("actions" to  "exit")
        )
    }
}
