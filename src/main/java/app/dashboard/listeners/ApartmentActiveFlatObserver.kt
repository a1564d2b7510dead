/*
 * Applies a newly active flat to ApartmentFragment. It stores the flat, copies the current unread
 * count onto it and reloads all data, toggling the error state around that work; a null flat is
 * ignored.
 */
package app.dashboard.listeners

import androidx.lifecycle.Observer
import com.selrivo.user.modules.dashboard.ui.fragments.ApartmentFragment
import com.selrivo.user.modules.flats.entity.Flat
import com.selrivo.user.utilities.logging.Log

class ApartmentActiveFlatObserver(private val fragment: ApartmentFragment) : Observer<Any?> {
    override fun onChanged(o: Any?) {
        val fragment = fragment
        val flat = o as Flat?
        Log.logger.d("ApartmentFragment", "onChanged activeFlatObserver:")
        if (flat != null) {
            fragment.showErrorState(false, null)
            fragment.flat = flat
            // The count is copied before loadAllData so the reload sees it; the Int is widened to
            // Long.
            val unreadCountInt = fragment.homeViewModel.countValue.value
            if (unreadCountInt != null && fragment.flat != null) fragment.flat!!.unreadNotices =
                unreadCountInt.toLong()
            fragment.loadAllData()
            fragment.showErrorState(true, null)
        }
    }
}
