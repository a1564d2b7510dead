/*
 * Stops the pull-to-refresh spinner when true arrives; false leaves it spinning, and a null value
 * fails the non-null Boolean cast.
 */
package app.apartment.listeners

import androidx.lifecycle.Observer
import com.selrivo.user.modules.apartment.ui.SocietyInfoCentreActivity

class SocietyInfoCentreRefreshObserver(val activity: SocietyInfoCentreActivity) :
    Observer<Any?> {
    override fun onChanged(value: Any?) {
        val hasFlat = value as Boolean
        if (hasFlat) {
            activity.binding.refreshLayout.isRefreshing = false
        }
    }

}
