/*
 * Fills the applicant detail screen when the details arrive. Every emission hides the progress bar
 * and shows the bottom bar. For non-null details it loads family members and owners into the
 * activity's lists and adapters, and shows the document section only when approval documents are
 * required. Both lists are cleared before they are refilled, so a repeated emission replaces their
 * contents. A missing or empty member list swaps its RecyclerView for a "no members" label, and a
 * missing document shows a "no documents" label in place of the name, date and file list.
 */
package admin.residentdetails.listeners

import android.text.TextUtils
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.selrivo.user.bah.R
import com.selrivo.user.common.extensions.hide
import com.selrivo.user.common.extensions.show
import com.selrivo.user.lib.SelriVoConstant
import com.selrivo.user.modules.admin.entity.ApplicantDetails
import com.selrivo.user.modules.admin.entity.UserDocument
import com.selrivo.user.modules.admin.ui.ApplicantDetailActivity
import com.selrivo.user.modules.welvovel.entity.response.PhotoObject

class ApplicantDetailsObserver(private val activity: ApplicantDetailActivity) :
    Observer<Any?> {
    override fun onChanged(response: Any?) {
        // The cast accepts null; any other type throws ClassCastException.
        val details = response as ApplicantDetails?
        (activity.`_$_findCachedViewById`(R.id.progressBarLayout) as ProgressBar).hide()
        (activity.`_$_findCachedViewById`(R.id.clBottom) as ConstraintLayout).show()
        if (details != null) {
            activity.familyMembers.clear()
            activity.ownerMembers.clear()
            if (details.flatMembers != null && details.flatMembers!!.size > 0) {
                activity.familyMembers.addAll(details.flatMembers!!)
                activity.flatMemberAdapter.notifyDataSetChanged()
            } else {
                (activity.`_$_findCachedViewById`(R.id.rvFLatMembers) as RecyclerView).hide()
                (activity.`_$_findCachedViewById`(R.id.tvNoFlatMembers) as TextView).show()
            }
            if (details.owners != null && details.owners!!.size > 0) {
                activity.ownerMembers.addAll(details.owners!!)
                activity.ownerAdapter.notifyDataSetChanged()
            } else {
                (activity.`_$_findCachedViewById`(R.id.rvOwners) as RecyclerView).hide()
                (activity.`_$_findCachedViewById`(R.id.tvNoOwner) as TextView).show()
            }
            // The section shows only when resApprovalDoc is exactly "1". The isEmpty check also
            // covers null, so null, empty or any other value hides clDocs.
            if (!TextUtils.isEmpty(details.resApprovalDoc) && "1" == details.resApprovalDoc) {
                (activity.`_$_findCachedViewById`(R.id.clDocs) as ConstraintLayout).show()
                if (details.document == null) {
                    (activity.`_$_findCachedViewById`(R.id.tvDocName) as TextView).hide()
                    (activity.`_$_findCachedViewById`(R.id.tvDocDate) as TextView).hide()
                    (activity.`_$_findCachedViewById`(R.id.recyclerView) as RecyclerView).hide()
                    (activity.`_$_findCachedViewById`(R.id.tvNoDocs) as TextView).show()
                } else {
                    val document: UserDocument = details.document!!
                    // Only a non-empty URL list replaces the documents; otherwise the earlier
                    // documents list and adapter contents stay as they were.
                    if (document.urls != null && document.urls!!.size > 0) {
                        val urls = document.urls as ArrayList<PhotoObject>
                        activity.documents.clear()
                        activity.documents.addAll(urls)
                        activity.documentsAdapter.submitList(urls)
                    }
                    var endDate = ""
                    // docType is compared with the enum names as strings. An unknown type gives an
                    // empty label, and an empty docType leaves the label's existing text in place.
                    if (!TextUtils.isEmpty(document.docType)) {
                        (activity.`_$_findCachedViewById`(R.id.tvDocName) as TextView).text =
                            when (document.docType) {
                                SelriVoConstant.DocumentType.RENTALAGREEMENT.toString() -> "Rental Agreement"
                                SelriVoConstant.DocumentType.SALESDEED.toString() -> "Sales Deed"
                                else -> ""
                            }
                    }
                    // Example: a start and an end give "start - end", only a start gives just the
                    // start, and no start hides the date even when an end exists.
                    if (!TextUtils.isEmpty(document.startDate)) {
                        val startDate = activity.formatTimestamp(document.startDate!!)
                        if (!TextUtils.isEmpty(document.endDate)) {
                            endDate = activity.formatTimestamp(document.endDate!!)
                        }
                        if (TextUtils.isEmpty(endDate)) {
                            (activity.`_$_findCachedViewById`(R.id.tvDocDate) as TextView).text = startDate
                        } else {
                            (activity.`_$_findCachedViewById`(R.id.tvDocDate) as TextView).text =
                                startDate + " - " + endDate
                        }
                    } else {
                        (activity.`_$_findCachedViewById`(R.id.tvDocDate) as TextView).hide()
                    }
                }
            } else {
                (activity.`_$_findCachedViewById`(R.id.clDocs) as ConstraintLayout).hide()
            }
        }
    }
}
