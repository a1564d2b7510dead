/*
 * Decides what the back control on the upload screen does. It compares the documents attached on
 * screen with the saved uploaded list. When they count as changed, it asks for confirmation in a
 * dialog whose listener receives the saved list; otherwise it pops the back stack at once.
 */
package flats.ui.listeners

import android.view.View
import com.selrivo.user.bah.R
import com.selrivo.user.modules.flats.ui.fragments.UploadDiscardDialogListener
import com.selrivo.user.modules.flats.ui.fragments.UploadDocumentFragment

class UploadBackClickListener(val uploadDocumentFragment: UploadDocumentFragment)
    : View.OnClickListener{
    override fun onClick(it: View?) {
        val documentsList = if (uploadDocumentFragment.uploadedDocuments != null) uploadDocumentFragment.uploadedDocuments!!.data else null
        // With no saved list, the dialog shows only if documents are attached; with a saved list,
        // it shows when attached is empty or differs from it.
        var stayHere = if (documentsList == null) !uploadDocumentFragment.attachedDocuments.isEmpty() else if (!uploadDocumentFragment.attachedDocuments.isEmpty())
            // Uses list equality, element by element. Example: saved [A] with attached [A] is
            // equal and pops, while attached [A, B] shows the dialog.
            uploadDocumentFragment.attachedDocuments != documentsList else true
        if (stayHere)
            uploadDocumentFragment.showCustomAlertDialog(uploadDocumentFragment.activity,
                    uploadDocumentFragment.getString(R.string.confirm_cancel),
                    uploadDocumentFragment.getString(R.string.desc_on_back_press),
                    "Go Back",
                    "Cancel",
                    UploadDiscardDialogListener(uploadDocumentFragment, documentsList)
            )
        else
            uploadDocumentFragment.popBackStackImmediate()
    }
}
