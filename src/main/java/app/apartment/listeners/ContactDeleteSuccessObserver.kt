/*
 * Handles the result of deleting a contact by hiding the dialog's progress bar and confirming with
 * a green toast. It then hands the result to the shared centre view model and closes the dialog.
 */
package app.apartment.listeners

import android.widget.ProgressBar
import androidx.lifecycle.Observer
import com.selrivo.user.bah.R
import com.selrivo.user.common.extensions.hide
import com.selrivo.user.modules.apartment.entity.DeleteContactSuccess
import com.selrivo.user.modules.apartment.ui.SocietyInfoCentreContactDeleteFragment
import com.selrivo.user.utilities.CommonUtility

class ContactDeleteSuccessObserver(
    private val contactDeleteFragment: SocietyInfoCentreContactDeleteFragment,
) : Observer<DeleteContactSuccess?> {
    override fun onChanged(data: DeleteContactSuccess?) {
        (contactDeleteFragment.findCachedView(R.id.pBarBuild) as ProgressBar).hide()
        // The progress bar is hidden even for null data. Only a non-null result is toasted,
        // forwarded and followed by dismiss().
        data?.let {
            CommonUtility.showGreenToast(it.message)
            // The result is tagged with the dialog's category id before it is posted, so observers
            // of deleteContactLiveData can tell which category list changed.
            it.contactCategoryPosition = contactDeleteFragment.contactCategoryId

            // The same object is posted, so the tag set above travels with it.
            contactDeleteFragment.centreViewModel.deleteContactLiveData
                .postValue(data)
            contactDeleteFragment.dismiss()
        }
    }
}
