/*
 * Dialog handler for UploadDocumentFragment. Confirming rebuilds the fragment's uploadedDocuments
 * from the given list, publishes it to the activity-scoped view model and pops the screen.
 * Declining only closes the dialog.
 */
package com.selrivo.user.modules.flats.ui.fragments

import android.app.Dialog
import com.selrivo.user.modules.welvovel.entity.response.DocumentUpload
import com.selrivo.user.utilities.interfaces.AlertDialogButtonClickListener

/**
 * Submitting while some files still upload keeps only the finished ones.
 */
class SubmitConfirmListener(
    private val documents: List<DocumentUpload>,
    private val fragment: UploadDocumentFragment
) : AlertDialogButtonClickListener {
    override fun onPositiveButtonClick(dialog: Dialog) {
        dialog.dismiss()
        // buildUploadedDocuments keeps only entries with state 0 and a non-null image, so rows
        // still pending are dropped here.
        fragment.uploadedDocuments = fragment.buildUploadedDocuments(documents)
        fragment.addYourHomeViewModel.uploadedDocuments.value = fragment.uploadedDocuments
        fragment.popBackStackImmediate()
    }

    override fun onNegativeButtonClick(dialog: Dialog) {
        dialog.dismiss()
    }
}
