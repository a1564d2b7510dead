/*
 * Retry callback for the apartment error screen. Each retry calls showErrorState(true, null), and
 * reloads through loadAllData() only when the fragment holds a flat.
 */
package app.dashboard.listeners

import com.selrivo.user.common.ui.ErrorScreenHandler
import com.selrivo.user.modules.dashboard.ui.fragments.ApartmentFragment

class ApartmentErrorRetryCallback(private val apartmentFragment: ApartmentFragment) : ErrorScreenHandler.ErrorScreenCallBack {
    override fun onRetry() {
        apartmentFragment.showErrorState(true, null)
        if (apartmentFragment.flat != null) {
            apartmentFragment.loadAllData()
        }
    }
}
