/*
 * Observer that hides the progress layout and toasts each message, passing null through unchecked,
 * unlike CovidErrorObserver.
 */
package app.elvedex.listeners

import androidx.lifecycle.Observer
import com.selrivo.user.common.extensions.hide
import com.selrivo.user.modules.elvedex.ui.CovidSafetyMeterActivity
import com.selrivo.user.utilities.CommonUtility

class CovidMessageObserver(private val activity: CovidSafetyMeterActivity) : Observer<Any?> {
    override fun onChanged(o: Any?) {
        val message = o as String?
        activity.binding.progressBarLayout.hide()
        CommonUtility.showCompleteToast(message)
    }
}
