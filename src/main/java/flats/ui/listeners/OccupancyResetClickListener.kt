/*
 * Resets the occupancy choice when its reset control is tapped. It first reopens the document view
 * for the selected role, then hides the panels for the selected state. Uploaded documents,
 * attached files and move-in config are dropped on the fragment, and the related shared LiveData
 * values are posted as null. Finally the occupancy is republished and the submit button state is
 * reset.
 */
package flats.ui.listeners

import android.view.View
import com.selrivo.user.common.extensions.hide
import com.selrivo.user.modules.flats.ui.fragments.OccupancySelectionFragment

class OccupancyResetClickListener(val occupancyFragment: OccupancySelectionFragment)
    : View.OnClickListener{
    override fun onClick(it: View?) {
        // Owner, tenant and member flags are checked in that order, so only the first flag equal
        // to 1 picks the view; if none is 1, no view is opened.
        if (occupancyFragment.ownerFlag == 1) {
            occupancyFragment.showSalesDeedView()
        }
        else if (occupancyFragment.tenantFlag == 1) {
            occupancyFragment.showTenantView()
        }
        else if (occupancyFragment.memberFlag == 1) {
            occupancyFragment.showRentalAgreementView()
        }
        occupancyFragment.binding.occupancySelectedCl.hide()
        occupancyFragment.binding.attachmentCL.hide()
        occupancyFragment.binding.attachedCL.hide()
        occupancyFragment.binding.moveInSelectedCl.hide()
        // Cleared before the reference is dropped, so any other reference to this same list object
        // also sees it empty.
        occupancyFragment.uploadedDocuments?.data?.clear()
        occupancyFragment.uploadedDocuments = null
        occupancyFragment.attachedFiles = null
        occupancyFragment.moveInOutConfig = null
        occupancyFragment.addYourHomeViewModel.uploadedDocuments.postValue(null)
        occupancyFragment.addYourHomeViewModel.moveInOutConfig.postValue(null)
        occupancyFragment.addYourHomeViewModel.isUploading.postValue(null)
        occupancyFragment.addYourHomeViewModel.calendarDialogData.postValue(null)
        occupancyFragment.addYourHomeViewModel.previewItem.postValue(null)
        occupancyFragment.addYourHomeViewModel.imagePickerCallback.postValue(null)
        occupancyFragment.addYourHomeViewModel.fragmentData.postValue(null)
        occupancyFragment.binding.moveInSelectedCl.hide()
        occupancyFragment.publishSelectedOccupancy()
        occupancyFragment.setSubmitButtonState(true, false)
    }
}
