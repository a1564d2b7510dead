/*
 * Opens the pet directory from the resident catalog after logging a click metric with no
 * properties.
 */
package app.apartment.listeners

import android.view.View
import com.selrivo.user.common.navigation.model.PetDirectory
import com.selrivo.user.common.navigation.util.FeatureNavigation
import com.selrivo.user.modules.apartment.ui.ResDirCatalogActivity

class ResDirPetsClickListener(val activity: ResDirCatalogActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.savePropertyForMetrics("pets_in_society_click", emptyMap<String, String>())
        // The active flat is passed as it is and may be null if no flat has arrived through
        // ResDirCatalogFlatObserver yet.
        FeatureNavigation.performFeatureNavigationWithDefaults(
            PetDirectory(
                "ResDirCatalogActivity",
                activity,
                activity.activeFlat
            )
        )
    }

}
