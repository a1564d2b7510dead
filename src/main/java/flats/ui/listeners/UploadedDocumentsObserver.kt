/*
 * Pushes each non-null document list into the upload screen. The list becomes the attached
 * documents, is handed to the adapter with a full refresh forced after submitList, and enables
 * upload only when it is not empty.
 */
package flats.ui.listeners

import androidx.lifecycle.Observer
import com.selrivo.user.modules.flats.ui.fragments.UploadDocumentFragment
import com.selrivo.user.modules.welvovel.entity.response.DocumentUpload

class UploadedDocumentsObserver(val uploadDocumentFragment: UploadDocumentFragment)
    : Observer<ArrayList<DocumentUpload>>{
    override fun onChanged(it: ArrayList<DocumentUpload>?) {
        if (it != null) {
            uploadDocumentFragment.attachedDocuments = it
            uploadDocumentFragment.documentsAdapter.submitList(uploadDocumentFragment.attachedDocuments)
            uploadDocumentFragment.documentsAdapter.notifyDataSetChanged()
            uploadDocumentFragment.setUploadButtonEnabled(!uploadDocumentFragment.attachedDocuments.isEmpty())
        }
    }
}
