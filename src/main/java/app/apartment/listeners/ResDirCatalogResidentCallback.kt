/*
 * Handles a resident being picked from the directory's header list by posting a navigation request
 * for that resident's profile.
 */
package app.apartment.listeners

import com.selrivo.user.common.navigation.model.ResidentProfileModel
import com.selrivo.user.modules.apartment.entity.FlatApartmentPojo
import com.selrivo.user.modules.apartment.entity.Resident
import com.selrivo.user.modules.apartment.ui.ResDirCatalogActivity
import com.selrivo.user.modules.apartment.ui.ResidentHeaderAdapter

internal class ResDirCatalogResidentCallback(private val activity: ResDirCatalogActivity) : ResidentHeaderAdapter.AdapterCheckListCallback {
    override fun onProfileSelected(pojo: FlatApartmentPojo?, resident: Resident) {
        // `postValue` hands the model to observers on the main thread. The model carries the
        // resident's ids and the activity's active flat as read at the time of the call.
        activity.navigationViewModel.navigationLiveData.postValue(ResidentProfileModel("ResDirCatalogActivity", activity, resident.rid, resident.userId, activity.activeFlat))
    }
}
