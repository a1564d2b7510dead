/*
 * Rebuilds a Document from the rejection reason in MoveInStatusActivity's view state and opens
 * DocumentFragment on it in a mode flagged true. The first custom document of the rejection
 * supplies the name, section, dates and type. Its photos become DocumentUpload entries tied to the
 * activity's flat and society. The rejected subtype whose type matches its section supplies the
 * document list. Before any of this, the reject button is relabelled to upload and the reject text
 * shows the document name.
 */
package app.welvovel.listeners

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import com.selrivo.user.bah.R
import com.selrivo.user.modules.welvovel.entity.response.Document
import com.selrivo.user.modules.welvovel.entity.response.DocumentUpload
import com.selrivo.user.modules.welvovel.entity.response.MoveInUserFieldData
import com.selrivo.user.modules.welvovel.ui.activity.MoveInStatusActivity
import com.selrivo.user.modules.welvovel.ui.fragment.DocumentFragment
import com.selrivo.user.utilities.logging.Log

class RejectUploadClickListener(val activity: MoveInStatusActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        try {
            // Each !! throws a NullPointerException on null, and [0] throws an
            // IndexOutOfBoundsException on an empty list. Neither is an IllegalStateException, so
            // the catch below does not handle them.
            val customDocument: MoveInUserFieldData = activity.viewModel.viewState.value!!.data!!.rejectReason!!.document!!.customDocument!![0]
            val list: ArrayList<DocumentUpload> = ArrayList()
            val buttonUpload: AppCompatButton = activity.findViewById(R.id.buttonReject)
            buttonUpload.text = activity.getString(R.string.upload)
            val textViewReject: TextView = activity.findViewById(R.id.textViewReject)
            textViewReject.text = customDocument.name
            val photoObjects = customDocument.photoObjects
            if (photoObjects != null) {
                for (photoObject in photoObjects) {
                    // Each photo becomes an image-type upload carrying its url and id, 0 as the
                    // fourth value, and the activity's flat and society ids.
                    list.add(
                        DocumentUpload(
                            "image",
                            photoObject.url,
                            photoObject.id,
                            0,
                            activity.flatDetails.flatId, activity.flatDetails.societyId, null
                        )
                    )
                }
            }
            // Stays empty unless some subtype matches. When several match, the last one wins,
            // because each match overwrites the list.
            var arrayList: ArrayList<String> = ArrayList()
            // Take the documents of the rejected subtype that matches this section
            if (activity.viewModel.viewState.value!!.data!!.rejectReason!!.documentSubtype != null && !activity.viewModel.viewState.value!!.data!!.rejectReason!!.documentSubtype!!.isEmpty()) {
                for (documentSubtype in activity.viewModel.viewState.value!!.data!!.rejectReason!!.documentSubtype!!) {
                    if (documentSubtype.documentType == customDocument.sectionType && documentSubtype.documents != null) {
                        arrayList = documentSubtype.documents!!
                    }
                }
            }
            // The second argument is true only when the custom document has a start date, and the
            // fourth is fixed at 1.
            val document = Document(
                customDocument.sectionType,
                customDocument.startDate != null,
                customDocument.id,
                1,
                customDocument.name,
                customDocument.startDate,
                customDocument.endDate, customDocument.documentType,
                list,
                arrayList,
                true, null
            )
            val flatId =
                activity.flatDetails.flatId
            val societyId =
                activity.flatDetails.societyId
            activity.showFragment(
                DocumentFragment.newInstance(
                    document,
                    flatId,
                    societyId,
                    null,
                    activity.moveInId,
                    true
                ),
                "DocumentFragment"
            )
        } catch (e: IllegalStateException) {
            // If this is reached, the button and text changes made above stay in place and the
            // fragment is not shown.
            Log.error("MoveInStatusActivity", e.message, e)
        }
    }
}
