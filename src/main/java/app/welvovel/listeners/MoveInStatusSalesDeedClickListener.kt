/*
 * Opens a DocumentFragment for re-uploading a rejected sales deed on the move-in status screen. It
 * reads the single sales-deed document attached to the reject reason in the view state and turns
 * its photo objects into DocumentUpload entries. It then looks up the allowed file types for that
 * document's section and shows the fragment with the activity's flat, society and move-in ids.
 */
package app.welvovel.listeners

import android.view.View
import com.selrivo.user.modules.welvovel.entity.response.Document
import com.selrivo.user.modules.welvovel.entity.response.DocumentUpload
import com.selrivo.user.modules.welvovel.ui.activity.MoveInStatusActivity
import com.selrivo.user.modules.welvovel.ui.fragment.DocumentFragment
import com.selrivo.user.utilities.logging.Log

class MoveInStatusSalesDeedClickListener(private val activity: MoveInStatusActivity) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        // Acts only when exactly one sales-deed document exists; with zero or several, or with any
        // null link in the chain, the click does nothing.
        if (activity.viewModel.viewState.value != null
            && activity.viewModel.viewState.value!!.data != null
            && activity.viewModel.viewState.value!!.data!!.rejectReason?.document != null
            && activity.viewModel.viewState.value!!.data!!.rejectReason!!.document!!.salesDeedDocuments != null
            && activity.viewModel.viewState.value!!.data!!.rejectReason!!.document!!.salesDeedDocuments!!.size == 1
        ) {
            try {
                // Element 0 is the only entry, as guaranteed by the size check above.
                val data = activity.viewModel.viewState.value!!.data!!.rejectReason!!.document!!.salesDeedDocuments!![0]!!
                val uploadList: ArrayList<DocumentUpload> = ArrayList()
                // Each photo becomes an image upload tied to the activity's flat and society; a
                // null photo list leaves the upload list empty.
                if (data.photoObjects != null) {
                    for (photoObject in data.photoObjects!!) {
                        uploadList.add(
                            DocumentUpload(
                                "image",
                                photoObject!!.url,
                                photoObject.id,
                                0,
                                activity.flatDetails.flatId,
                                activity.flatDetails.societyId,
                                null
                            )
                        )
                    }
                }
                // Starts empty, and stays empty if no subtype matches the deed's section type.
                var fileTypes: ArrayList<String> = ArrayList()
                if (activity.viewModel.viewState.value!!.data!!.rejectReason!!.documentSubtype != null && !activity.viewModel.viewState.value!!.data!!.rejectReason!!.documentSubtype!!.isEmpty()) {
                    for (allowedDocument in activity.viewModel.viewState.value!!.data!!.rejectReason!!.documentSubtype!!) {
                        // The loop does not stop at a match, so when several subtypes share the
                        // section type, the last one with documents wins.
                        if (allowedDocument.documentType == data.sectionType && allowedDocument.documents != null) {
                            fileTypes = allowedDocument.documents!!
                        }
                    }
                }
                // The Document gets the section type, a flag that is true only when a start date
                // exists, and the deed's id, name, dates and type; the fragment is shown under the
                // tag DocumentFragment.
                activity.showFragment(
                    DocumentFragment.newInstance(
                        Document(
                            data.sectionType,
                            data.startDate != null,
                            data.id,
                            1,
                            data.name,
                            data.startDate,
                            data.endDate,
                            data.documentType,
                            uploadList,
                            fileTypes,
                            true,
                            null
                        ),
                        activity.flatDetails.flatId,
                        activity.flatDetails.societyId,
                        null,
                        activity.moveInId,
                        true
                    ),
                    "DocumentFragment"
                )
            } catch (e: IllegalStateException) {
                // An IllegalStateException from any step above is only logged as a warning, and no
                // fragment is shown.
                Log.warn("MoveInStatusActivity",e.message,e)

            }
        }
    }

}
