package com.selrivo.user.modules.flats.ui.fragments

import android.app.Dialog
import com.selrivo.user.modules.welvovel.entity.response.DocumentUpload

/**
 * Going back discards the files picked on this visit; the documents submitted before stay.
 */
class UploadDiscardDialogListener(
    private val fragment: UploadDocumentFragment,
    private val submittedDocuments: List<DocumentUpload>?
) : com.selrivo.user.utilities.interfaces.AlertDialogButtonClickListener {
    override fun onPositiveButtonClick(dialog: Dialog) {
        dialog.dismiss()
        fragment.attachedDocuments = ArrayList(submittedDocuments.orEmpty())
        fragment.popBackStackImmediate()
    }

    override fun onNegativeButtonClick(dialog: Dialog) {
        dialog.dismiss()
    }
}
