/*
 * Hands each building click from the adapter to the building selection fragment by queuing a
 * BuildingAddRunnable for the clicked building.
 */
package flats.ui.listeners

import android.os.Handler
import com.selrivo.user.modules.flats.entity.BuildingPojo
import com.selrivo.user.modules.flats.ui.adapters.BuildingAdapter
import com.selrivo.user.modules.flats.ui.fragments.BuildingSelectionFragment

/**
 * Adapter callback used by the building adapter.
 */
internal class BuildingCallback(private val fragment: BuildingSelectionFragment) : BuildingAdapter.AdapterCallback {
    override fun onBuildingClicked(buildingPojo: BuildingPojo) {
        // The no-argument Handler uses the calling thread's looper, so the runnable runs after
        // this click callback has returned.
        Handler().post(BuildingAddRunnable(fragment, buildingPojo))
    }
}
