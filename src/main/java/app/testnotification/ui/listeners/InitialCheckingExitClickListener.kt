/*
 * Leaves the initial checking screen when tapped and records an exit action metric.
 */
package app.testnotification.ui.listeners

import android.content.Intent
import android.view.View
import com.selrivo.user.modules.dashboard.ui.HomeActivity
import com.selrivo.user.modules.testnotification.ui.fragments.InitialCheckingFragment

class InitialCheckingExitClickListener(private val initialCheckingFragment: InitialCheckingFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val fragArgs = initialCheckingFragment.arguments
        // HomeActivity is launched only when the source argument equals 2; getInt returns 0 for a
        // missing key, and the safe call gives null when there are no arguments, so neither case
        // launches it.
        if (fragArgs?.getInt("source") == 2) {
            initialCheckingFragment.startActivity(Intent(initialCheckingFragment.requireContext(), HomeActivity::class.java))
        }
        initialCheckingFragment.requireActivity().finish()
        // The metric is posted after finish(), which only asks the activity to close, so the
        // fragment is still attached during this call.
        initialCheckingFragment.postCustomMetricEvent(
            "test notification",
            mapOf("actions" to  "exit")
        )
    }
}
