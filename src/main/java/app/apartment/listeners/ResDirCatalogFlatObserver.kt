/*
 * Applies each non-null Flat to ResDirCatalogActivity. That flat becomes the active flat, and the
 * first one to arrive also becomes the initial flat. The opt-in control is shown or hidden from
 * the active flat's call status. The title is set and a catalog fetch starts with loading on; both
 * use the initial flat, not the latest one.
 */
package app.apartment.listeners

import androidx.lifecycle.Observer
import com.selrivo.user.bah.R
import com.selrivo.user.lib.SelriVoConstant.IntercomStatus
import com.selrivo.user.modules.apartment.ui.ResDirCatalogActivity
import com.selrivo.user.modules.flats.entity.Flat

class ResDirCatalogFlatObserver(val activity: ResDirCatalogActivity) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val data = value as Flat?
        if (data != null) {
            activity.activeFlat = data

            if (activity.initialFlat == null) {
                activity.initialFlat = data
            }

            setOptInStatus()

            val adapter = activity.adapter
            // the flat id is read but not used
            activity.initialFlat!!.flatId
            adapter.notifyDataSetChanged()

            val title: String? =
                if (activity.selectedBuilding != null) {
                    activity.getString(R.string.select_building)
                } else {
                    "Residents of " + activity.initialFlat!!.societyName
                }
            activity.title = title
            activity.setLoading(true, null)
            // Example: if flat A of society X arrives first and flat B of society Y arrives later,
            // both deliveries fetch society X's catalog.
            activity.resDirViewModel.fetchResDirCatalog(activity.initialFlat!!.societyid)
        }
    }

    private fun setOptInStatus() {
        // A null r2rCallStatus counts as opted in; a non-null string that names no IntercomStatus
        // constant makes valueOf throw.
        val r2rStatus: IntercomStatus = if (activity.activeFlat!!.r2rCallStatus == null) {
            IntercomStatus.OPTED_IN
        } else {
            IntercomStatus.valueOf(
                activity.activeFlat!!.r2rCallStatus!!
            )
        }

        if (IntercomStatus.OPTED_OUT != r2rStatus) {
            activity.setOptInVisible(true)
        } else {
            activity.setOptInVisible(false)
        }
    }

}
