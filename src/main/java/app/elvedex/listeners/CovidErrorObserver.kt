/*
 * Observer for error messages: on every update it hides the progress layout and refreshes the
 * history visibility, and it shows a toast only for non-null messages.
 */
package app.elvedex.listeners

import androidx.lifecycle.Observer
import com.selrivo.user.common.extensions.hide
import com.selrivo.user.modules.elvedex.ui.CovidSafetyMeterActivity
import com.selrivo.user.utilities.CommonUtility

class CovidErrorObserver(private val activity: CovidSafetyMeterActivity) : Observer<Any?> {
    override fun onChanged(o: Any?) {
        val message = o as String?
        activity.binding.progressBarLayout.hide()
        activity.updateTemperatureHistoryVisibility()
        if (message != null) {
            CommonUtility.showCompleteToast(message)
        }
    }
}
