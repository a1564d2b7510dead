/*
 * Receives the building list for the selection screen. The progress bar is hidden on every
 * emission, and a non-null list replaces the fragment's buildings before the adapter is told to
 * redraw.
 */
package flats.ui.listeners

import android.widget.ProgressBar

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import com.selrivo.user.bah.R
import com.selrivo.user.common.extensions.hide
import com.selrivo.user.modules.flats.entity.BuildingPojo
import com.selrivo.user.modules.flats.ui.fragments.BuildingSelectionFragment

class BuildingListObserver(private val fragment: BuildingSelectionFragment) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        @Suppress("UNCHECKED_CAST")
        val fragmentList = value as ArrayList<BuildingPojo>?
        fragment.mView.findViewById<ProgressBar>(R.id.pBarBuild).hide()
        // A null emission leaves the current list and adapter as they are, but the spinner has
        // already been hidden.
        fragmentList?.let {
            fragment.buildings.clear()
            fragment.buildings.addAll(it)
            fragment.adapter?.notifyDataSetChanged()
            fragment.mView.findViewById<RecyclerView>(R.id.recycleViewBuildings)
                .scheduleLayoutAnimation()
        }
    }
}
