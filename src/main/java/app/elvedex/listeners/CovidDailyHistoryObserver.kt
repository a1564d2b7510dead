/*
 * Observer that replaces the activity's daily temperature list with each new update and then
 * refreshes the visibility of the history section.
 */
package app.elvedex.listeners

import androidx.lifecycle.Observer
import com.selrivo.user.modules.elvedex.ui.CovidSafetyMeterActivity
import com.selrivo.user.modules.elvedex.ui.DailyTemperatureData

class CovidDailyHistoryObserver(private val activity: CovidSafetyMeterActivity) : Observer<Any?> {
    override fun onChanged(o: Any?) {
        @Suppress("UNCHECKED_CAST")
        val records = o as ArrayList<DailyTemperatureData>?
        activity.dailyTemperatureData.clear()
        // A null update leaves the list empty rather than keeping the previous records.
        if (records != null) {
            activity.dailyTemperatureData.addAll(records)
        }
        activity.updateTemperatureHistoryVisibility()
    }
}
