/*
 * Handles the result of a building picker: on success it records the chosen building and its
 * selected flats in the activity's notice data, then redraws that building's row.
 */
package app.apartment.listeners

import android.app.Activity
import android.os.Build
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.selrivo.user.modules.apartment.entity.Buildings
import com.selrivo.user.modules.apartment.ui.ResDirCatalogActivity
import com.selrivo.user.modules.flats.entity.FlatListPojo

class BuildingSelectionCallback(private val activity: ResDirCatalogActivity) :
    ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        // Cancelled or other non-OK results change nothing.
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            // From API 33 the typed getParcelableExtra is used; older versions need the deprecated
            // untyped form.
            val selectedBuilding = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) data?.getParcelableExtra(
                "building", Buildings::class.java
            ) else @Suppress("DEPRECATION") data?.getParcelableExtra<Buildings>(
                "building"
            )
            val selectedFlats = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) result.data?.getParcelableArrayListExtra(
                "selectedFlats", FlatListPojo::class.java
            ) else @Suppress("DEPRECATION") result.data?.getParcelableArrayListExtra<FlatListPojo>(
                "selectedFlats"
            )
            // The building (possibly null) is the key and the flat list the value, so picking the
            // same building again replaces its earlier flats. The !! throws if noticeBuildingData
            // or its map is null.
            activity.noticeBuildingData?.getSelectedBuildings()!!.put(
                selectedBuilding, selectedFlats
            )
            // indexOf matches by equals; -1 means the building is not in the list, so no row is
            // refreshed.
            val itemIndex = activity.getBuildingList().indexOf(selectedBuilding)
            if (itemIndex != -1) activity.getAdapter().notifyItemChanged(itemIndex)
        }
    }
}
