/*
 * Renders each DocFragmentViewState emitted to the DocumentFragment's views. Loading drives the
 * progress overlay, and the data part sets field visibility, header text, dates, type and the
 * upload list. Each populated field also calls updateSubmitButton, so the submit state is
 * recomputed after every change.
 */
package app.welvovel.listeners2

import app.welvovel.toDisplayDate
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.selrivo.user.bah.R
import com.selrivo.user.common.extensions.hide
import com.selrivo.user.common.extensions.show
import com.selrivo.user.modules.welvovel.entity.viewentity.viewstate.DocFragmentViewState
import com.selrivo.user.modules.welvovel.ui.fragment.DocumentFragment
import java.util.Date

class ViewStateObserver constructor(private val fragment: DocumentFragment) : Observer<DocFragmentViewState> {
    override fun onChanged(t: DocFragmentViewState) {
        // The observer can fire while the fragment has no view, and requireView would throw then,
        // so the whole update is skipped.
        if (fragment.view != null){
            if (t.loading){
                fragment.requireView().findViewById<ConstraintLayout>(R.id.constraintLayoutProgressBar).show()
            }else{
                fragment.requireView().findViewById<ConstraintLayout>(R.id.constraintLayoutProgressBar).hide()
            }
            val data = t.data
            if (data != null){
                // A single dateEnabled flag shows or hides the start and end date fields together.
                if (data.dateEnabled){
                    fragment.setStartDateVisibility(View.VISIBLE)
                    fragment.setEndDateVisibility(View.VISIBLE)
                }else{
                    fragment.setStartDateVisibility(View.GONE)
                    fragment.setEndDateVisibility(View.GONE)
                }
                // The type row shows only when documentTypes is non-null and has at least one
                // entry.
                if (!data.documentTypes.isNullOrEmpty()){
                    fragment.setTypeVisibility(View.VISIBLE)
                }else{
                    fragment.setTypeVisibility(View.GONE)
                }
                fragment.requireView().findViewById<AppCompatTextView>(R.id.header).text="Add ${data.name}"

                // Dates are held in seconds and scaled to milliseconds for display; a null field
                // leaves the previous text untouched rather than clearing it.
                data.startDate?.toLong()?.let {
                    fragment.requireView().findViewById<TextView>(R.id.textViewStartDate).text=Date(it * 1000).toDisplayDate()
                    fragment.updateSubmitButton()
                }
                data.endDate?.toLong()?.let {
                    fragment.requireView().findViewById<TextView>(R.id.textViewEndDate).text=Date(it * 1000).toDisplayDate()
                    fragment.updateSubmitButton()
                }
                // With all four fields set, updateSubmitButton runs four times for one state.
                data.documentType?.let { fragment.requireView().findViewById<TextView>(R.id.textViewType).text = it
                    fragment.updateSubmitButton()
                }
                data.tempDocuments?.let {
                    // submitList is followed by notifyDataSetChanged, so every row is rebound even
                    // when the list diff finds no change.
                    fragment.uploadAdapter.submitList(it)
                    fragment.uploadAdapter.notifyDataSetChanged()
                    fragment.updateSubmitButton()
                }
            }
        }

    }
}
