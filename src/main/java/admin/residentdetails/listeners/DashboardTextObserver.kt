package admin.residentdetails.listeners

import androidx.lifecycle.Observer
import com.selrivo.user.utilities.logging.Log

/**
 * A failed banner load leaves the dashboard as it is; the message is only logged.
 */
object DashboardTextObserver : Observer<String> {
    override fun onChanged(message: String) {
        Log.d("AdminDashboardActivityKotlin", "carousel: $message")
    }
}
