/*
 * Lets the user skip the initial check: it finishes the host activity, first opening HomeActivity
 * when the source argument is 2, and records a skip action metric.
 */
package app.testnotification.ui.listeners

import android.content.Intent
import android.view.View
import com.selrivo.user.modules.dashboard.ui.HomeActivity
import com.selrivo.user.modules.testnotification.ui.fragments.InitialCheckingFragment

class InitialCheckingSkipClickListener(private val initialCheckingFragment: InitialCheckingFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val fragArgs = initialCheckingFragment.arguments
        // getInt returns 0 for a missing key, and the safe call gives null when there are no
        // arguments, so neither case launches HomeActivity.
        if (fragArgs?.getInt("source") == 2) {
            initialCheckingFragment.startActivity(Intent(initialCheckingFragment.requireContext(), HomeActivity::class.java))
        }
        initialCheckingFragment.requireActivity().finish()
        initialCheckingFragment.postCustomMetricEvent(
            "test notification",
            mapOf("actions" to  "skip")
        )
    }
}
