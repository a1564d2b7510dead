/*
 * Shows a DocumentFragment for the rejected document described in the move-in status state. On
 * click it reads rejectReason from the current state and takes the single photoId entry. It turns
 * each of that entry's photos into a DocumentUpload tagged with the flat and society ids. It then
 * picks the document list of the subtype whose type matches that entry's section.
 */
package app.welvovel.listeners

import android.view.View
import com.selrivo.user.modules.welvovel.entity.response.Document
import com.selrivo.user.modules.welvovel.entity.response.DocumentUpload
import com.selrivo.user.modules.welvovel.ui.activity.MoveInStatusActivity
import com.selrivo.user.modules.welvovel.ui.fragment.DocumentFragment
import com.selrivo.user.utilities.logging.Log

class RejectedDocumentClickListener(private val activity: MoveInStatusActivity): View.OnClickListener {
    override fun onClick(view: View?) {
        val data = activity.viewModel.viewState.value?.data?: return
        val rejectReason = data.rejectReason!!
        val document = rejectReason.document?: return
        val photoId = document.photoId?: return
        // It goes on only when there is exactly one photo entry; zero or several entries exit
        // silently.
        if(photoId.size != 1) return
        try {
            val photoObject = photoId[0]
            val file = ArrayList<DocumentUpload>()
            photoObject.photoObjects?.let {
                for (photo in it) {
                    // Existing photos keep their url and id, so the fragment opens with them
                    // already listed.
                    file.add(DocumentUpload("image", photo.url, photo.id, 0, activity.flatDetails.flatId, activity.flatDetails.societyId, null))
                }
            }
            var list: ArrayList<String> = ArrayList()
            // Use the document list of the subtype matching this section, if any
            if (rejectReason.documentSubtype != null && rejectReason.documentSubtype!!.isNotEmpty()) {
                for (photo in rejectReason.documentSubtype!!) {
                    // If several subtypes match, the last match wins; with no match, the list
                    // stays empty.
                    if (photo.documentType == photoObject.sectionType && photo.documents != null) {
                        list = photo.documents!!
                    }
                }
            }
            activity.showFragment(DocumentFragment.newInstance(Document(photoObject.sectionType, false, photoObject.id, 1, photoObject.name, null,
                null, photoObject.documentType, file, list, true, null), activity.flatDetails.flatId,
                            activity.flatDetails.societyId, null, activity.moveInId, true), "DocumentFragment")
        } catch (e: IllegalStateException) {
            Log.logger.error(TAG, e.message, e)
        }
    }

    companion object {
        private const val TAG = "MoveInStatusActivity"
    }

}
