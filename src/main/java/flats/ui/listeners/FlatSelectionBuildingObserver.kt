/*
 * When a building is chosen on the flat-selection screen, it stores the building's id, shows its
 * name and the progress indicator, then runs a FlatUpdateTask for the current society and building
 * on the view model's business executor.
 */
package flats.ui.listeners

import android.widget.TextView

import androidx.lifecycle.Observer

import com.selrivo.user.bah.R
import com.selrivo.user.modules.flats.entity.BuildingPojo
import com.selrivo.user.modules.flats.ui.fragments.FlatSelectionFragment
import app.background.tasks2.FlatUpdateTask

class FlatSelectionBuildingObserver(private val fragment: FlatSelectionFragment) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val selectedBuilding = value as BuildingPojo?
        selectedBuilding?.let {
            // Set before the task is built, because the task takes fragment.buildingId.
            fragment.buildingId = it.buildingId
            fragment.mView.findViewById<TextView>(R.id.buildingName).text = it.buildingName
            fragment.showProgress(true)
            fragment.viewModel.businessExecutor.execute(
                FlatUpdateTask(
                    fragment.societyId,
                    fragment.buildingId
                )
            )
        }
    }
}
