/*
 * Logs each list metadata status from the directory catalog and shows the activity's error state
 * for failure statuses.
 */
package app.apartment.listeners

import androidx.lifecycle.Observer
import com.selrivo.user.modules.apartment.ui.ResDirCatalogActivity
import com.selrivo.user.modules.shared.viewmodels.ListMetaLiveData
import com.selrivo.user.utilities.logging.Log

/**
 * Observer for list meta data status updates.
 * Handles failure and empty states.
 */
class ResDirCatalogStateObserver(
    private val activity: ResDirCatalogActivity
) : Observer<ListMetaLiveData> {

    override fun onChanged(data: ListMetaLiveData?) {
        data?.let {
            Log.info(
                "ResDirCatalogActivity",
                " buildingListFailure listmetadata: ${data.status}"
            )

            // Status 1 always shows the error state with no message; status 2 shows it with the
            // data message only when no directory items are loaded, so loaded items stay visible.
            // Other statuses only log.
            when (data.status) {
                1 -> {
                    activity.showErrorState(true, null)
                }
                2 -> {
                    if (activity.getDirectoryItems().isEmpty()) {
                        activity.showErrorState(true, data.message)
                    }
                }
            }
        }
    }
}
