/*
 * On click, replaces the current screen with an UploadDocumentFragment built from the occupancy
 * fragment's state and tagged "UploadDocumentFragemt".
 */
package flats.ui.listeners

import android.view.View
import com.selrivo.user.modules.flats.ui.fragments.OccupancySelectionFragment
import com.selrivo.user.modules.flats.ui.fragments.UploadDocumentFragment

/**
 * Listener for upload document section click in OccupancySelectionFragment
 */
class OccupancyUploadClickListener(private val fragment: OccupancySelectionFragment) : View.OnClickListener {
    
    override fun onClick(view: View?) {
        // The first argument is true only when ownerFlag is 1. countryCode carries the flat id
        // stored by OccupancyFlatIdObserver.
        fragment.replaceFragment(
            UploadDocumentFragment.newInstance(
                fragment.ownerFlag == 1,
                fragment.countryCode,
                fragment.societyId,
                fragment.uploadedDocuments
            ),
            "UploadDocumentFragemt"
        )
    }
}
