/*
 * Handles submit on the upload screen. If any attached document has a nonzero state, it asks for
 * confirmation through SubmitConfirmListener. Otherwise it builds the uploaded documents,
 * publishes them and closes the screen.
 */
package flats.ui.listeners

import android.view.View
import com.selrivo.user.bah.R
import com.selrivo.user.modules.flats.ui.fragments.SubmitConfirmListener
import com.selrivo.user.modules.flats.ui.fragments.UploadDocumentFragment

class UploadSubmitClick(private val fragment: UploadDocumentFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        val uploadList = fragment.attachedDocuments
        // A state of 0 is the only state that does not count as uploading, and an empty list
        // submits at once.
        val isDataUploading = uploadList.isNotEmpty() && uploadList.any { attachedDoc -> attachedDoc.state != 0 }

        if (isDataUploading) {
            fragment.showCustomAlertDialog(
                fragment.activity,
                fragment.getString(R.string.confirm_submission),
                fragment.getString(R.string.desc_on_data_not_uploaded),
                "Submit",
                "Cancel",
                SubmitConfirmListener(uploadList, fragment)
            )
        } else {
            // The result is stored on the fragment and pushed to the view model before the screen
            // is popped.
            fragment.uploadedDocuments = fragment.buildUploadedDocuments(uploadList)
            fragment.addYourHomeViewModel.uploadedDocuments.value = fragment.uploadedDocuments
            fragment.popBackStackImmediate()
        }
    }
}
