/*
 * Adds a chosen building: it posts a sign-up metric and saves an analytics action through the
 * fragment, then stores the building as the shared view model's selectedBuilding.
 */
package flats.ui.listeners

import com.selrivo.user.modules.flats.entity.BuildingPojo
import com.selrivo.user.modules.flats.ui.fragments.BuildingSelectionFragment
import com.selrivo.user.utilities.CommonUtility

class BuildingAddRunnable(
    private val fragment: BuildingSelectionFragment,
    private val building: BuildingPojo
) : Runnable {
    override fun run() {
        fragment.postCustomMetricEvent(
            "sign up",
            CommonUtility.buildOccupancyMap(
                "building", null, null, "add flat page",
                null
            )
        )
        fragment.saveActionForAnalytics(
            "mg_add_building", "flat_settings",
            "mg_AddFlatPage"
        )
        // This is set last, so observers of selectedBuilding run only after both analytics calls
        // have returned.
        fragment.addYourHomeViewModel.selectedBuilding.value = building
    }
}
