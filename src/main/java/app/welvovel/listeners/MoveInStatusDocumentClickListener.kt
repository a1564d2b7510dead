/*
 * Opens the document fragment for the rental agreement named in the current reject reason when the
 * move-in status screen is clicked. It reads the activity's view state, wraps each photo of the
 * single rental agreement entry as an image upload tied to the activity's flat and society, and
 * picks earlier document URLs from the subtype whose type matches the entry's section. All of
 * this, with the move-in id, goes into a new fragment that the activity shows.
 */
package app.welvovel.listeners

import android.view.View
import com.selrivo.user.modules.welvovel.entity.response.Document
import com.selrivo.user.modules.welvovel.entity.response.DocumentUpload
import com.selrivo.user.modules.welvovel.entity.response.MoveInUserFieldData
import com.selrivo.user.modules.welvovel.ui.activity.MoveInStatusActivity
import com.selrivo.user.modules.welvovel.ui.fragment.DocumentFragment
import com.selrivo.user.utilities.logging.Log
import java.util.ArrayList

class MoveInStatusDocumentClickListener(val activity: MoveInStatusActivity):View.OnClickListener{
    override fun onClick(v: View?) {

        // A missing state or data ends the click quietly, but rejectReason must then be present,
        // since the !! throws instead of returning.
        val data = activity.viewModel.viewState.value?.data ?: return
        val rejectReason = data.rejectReason!!
        val document = rejectReason.document ?: return
        val availableDocs = document.rentalAgreement
        // Only exactly one entry opens the fragment; a null list, an empty list or two or more
        // entries do nothing.
        if (availableDocs?.size == 1) {
            try {
                val value: MoveInUserFieldData = availableDocs!!.get(0)
                val docs =ArrayList<DocumentUpload>()
                var predUrls= ArrayList<String>()
                value?.photoObjects?.forEach {
                    docs.add( DocumentUpload("image",it.url,it.id,0,activity.flatDetails.flatId,activity.flatDetails.societyId,null))
                }
                // If several subtypes match the section type, the last match's documents win; with
                // no match, predUrls stays empty.
                if(activity.viewModel.viewState.value!!.data!!.rejectReason!!.documentSubtype!=null && activity.viewModel.viewState.value!!.data!!.rejectReason!!.documentSubtype!!.isNotEmpty()){
                    for( sub in activity.viewModel.viewState.value!!.data!!.rejectReason!!.documentSubtype!!){
                        if(sub.documentType==value.sectionType && sub.documents!=null){
                            predUrls=sub.documents!!
                        }
                    }
                }
                activity.showFragment(
                    DocumentFragment.newInstance(
                        Document(
                            value?.sectionType,true,value?.id,1,value?.name,value?.startDate,value?.endDate,null,docs,predUrls,true,null),activity.flatDetails.flatId,activity.flatDetails.societyId,null,activity.moveInId,true
                    ),
                    "DocumentFragment"
                )
            } catch (exception: java.lang.IllegalStateException) {
                // Only IllegalStateException is caught; it is logged and no fragment is shown.
                Log.w("MoveInStatusActivity",exception.message,exception)
            }
        }
    }
}
