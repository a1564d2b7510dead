/*
 * Restarts the banner auto-swipe when the observed value is true and the dashboard has more than
 * one banner, so a single banner never swipes.
 */
package admin.residentdetails.listeners

import androidx.lifecycle.Observer
import com.selrivo.user.modules.admin.ui.AdminDashboardActivityKotlin

class AutoSwipeObserver(private val activity: AdminDashboardActivityKotlin) :
    Observer<Any?> {
    override fun onChanged(response: Any?) {
        if (response == true && activity.banners.size>1)
            activity.restartAutoSwipe()

    }
}
