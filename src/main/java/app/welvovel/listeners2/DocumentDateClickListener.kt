/*
 * Builds the start and end bounds for the document date picker from the current document data. It
 * then asks the view model to open a calendar dialog tagged "document_start_date". Each bound
 * falls back on its own when its stored date is missing.
 */
package app.welvovel.listeners2

import app.welvovel.addMonths
import app.welvovel.addDays
import android.view.View
import app.text.AppHelpers
import com.selrivo.user.modules.welvovel.entity.viewentity.vieweffect.ParentViewEffect
import com.selrivo.user.modules.welvovel.entity.viewentity.viewstate.DocFragmentViewState
import com.selrivo.user.modules.welvovel.ui.fragment.DocumentFragment
import java.util.Date

class DocumentDateClickListener(private val fragment: DocumentFragment): View.OnClickListener {
    override fun onClick(it: View?) {
        // Dates come in seconds; the calendar needs milliseconds
        val startTime = fragment.viewModel.let {
            // Falls back when the state, its data or startDate is null. For example, a startDate
            // of 1,000 seconds gives 1,000,000 ms.
            if (it.viewState.value != null && (it.viewState.value as DocFragmentViewState).data != null && (it.viewState.value as DocFragmentViewState).data!!.startDate != null) {
                val data = (it.viewState.value as DocFragmentViewState).data!!
                data.startDate!!*1000
            } else {
                // The fallback start is the current time, already in milliseconds, so it is not
                // scaled.
                AppHelpers.currentTimeMillis()
            }
        }

        val endTime = fragment.viewModel.let {
            // Uses the same null checks as the start, but applied to endDate. Either bound can
            // fall back while the other uses stored data.
            if (it.viewState.value != null && (it.viewState.value as DocFragmentViewState).data != null && (it.viewState.value as DocFragmentViewState).data!!.endDate != null) {
                val data = (it.viewState.value as DocFragmentViewState).data!!
                data.endDate!!*1000
            } else {
                // Without a stored end date, a Date taken now and moved 11 months on and one day back
                // supplies the value.
                val endCal = Date()
                endCal.addMonths(11)
                endCal.addDays(-1)
                // Date.time is in milliseconds, so this fallback matches the scaled stored value.
                endCal.time
            }
        }

        fragment.viewModel.postEffect(
            ParentViewEffect.OpenCalendarDialog(
                startTime,
                "document_start_date",
                endTime)
        )
    }
}
