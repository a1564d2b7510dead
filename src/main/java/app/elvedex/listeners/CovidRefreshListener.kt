/*
 * Swipe-to-refresh handler that reloads the temperature history through the activity on each pull.
 */
package app.elvedex.listeners

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.selrivo.user.modules.elvedex.ui.CovidSafetyMeterActivity

class CovidRefreshListener(private val activity: CovidSafetyMeterActivity) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        activity.loadTemperatureHistory()
    }
}
