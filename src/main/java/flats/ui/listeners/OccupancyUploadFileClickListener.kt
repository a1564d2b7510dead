/*
 * Opens the document upload screen in place of the occupancy screen. It passes whether the owner
 * flag is 1, the country code, the society id and any documents already uploaded.
 */
package flats.ui.listeners

import android.view.View
import com.selrivo.user.modules.flats.ui.fragments.OccupancySelectionFragment
import com.selrivo.user.modules.flats.ui.fragments.UploadDocumentFragment

class OccupancyUploadFileClickListener(val occupancyFragment: OccupancySelectionFragment)
    : View.OnClickListener{
    override fun onClick(it: View?) {
        occupancyFragment.replaceFragment(UploadDocumentFragment.newInstance(occupancyFragment.ownerFlag == 1,
                occupancyFragment.countryCode,
                occupancyFragment.societyId,
                occupancyFragment.uploadedDocuments),
                "UploadDocumentFragemt")
    }
}
