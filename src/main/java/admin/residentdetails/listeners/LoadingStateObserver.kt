/*
 * Shows the dashboard progress indicator with the emitted text. A null value is ignored, and
 * nothing here hides the progress again.
 */
package admin.residentdetails.listeners

import androidx.lifecycle.Observer
import com.selrivo.user.modules.admin.ui.AdminDashboardActivityKotlin

class LoadingStateObserver(private val activity: AdminDashboardActivityKotlin) :
    Observer<Any?> {
    override fun onChanged(message: Any?) {
        val text = message as String?
        if (text != null) {
            activity.showProgress(true, text)
        }
    }
}
