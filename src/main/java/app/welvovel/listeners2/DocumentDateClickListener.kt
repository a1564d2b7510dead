package app.welvovel.listeners2

import android.view.View
import androidx.activity.q
import androidx.activity.r
import app.text.AppHelpers
import com.selrivo.user.modules.welvovel.entity.viewentity.vieweffect.ParentViewEffect
import com.selrivo.user.modules.welvovel.entity.viewentity.viewstate.DocFragmentViewState
import com.selrivo.user.modules.welvovel.ui.fragment.DocumentFragment
import java.util.Date

/**
 * Posts OpenCalendarDialog with start and end times in milliseconds, preferring the dates stored
 * in the view state.
 */
class DocumentDateClickListener(private val fragment: DocumentFragment): View.OnClickListener {
    override fun onClick(it: View?) {
        // Dates come in seconds; the calendar needs milliseconds
        val startTime = fragment.getViewModel().let {
            if (it.viewState.e() != null && (it.viewState.e() as DocFragmentViewState).data != null && (it.viewState.e() as DocFragmentViewState).data!!.startDate != null) {
                val data = (it.viewState.e() as DocFragmentViewState).data!!
                // Example: a startDate of 1700000000 seconds becomes 1700000000000 ms.
                data.startDate!!*1000
            } else {
                // Without a stored start date, the current time is used.
                AppHelpers.currentTimeMillis()
            }
        }

        val endTime = fragment.getViewModel().let {
            if (it.viewState.e() != null && (it.viewState.e() as DocFragmentViewState).data != null && (it.viewState.e() as DocFragmentViewState).data!!.endDate != null) {
                val data = (it.viewState.e() as DocFragmentViewState).data!!
                data.endDate!!*1000
            } else {
                // Without a stored end date, a Date taken now and adjusted by r(11) and q(-1)
                // supplies the value.
                val endCal = Date()
                endCal.r(11)
                endCal.q(-1)
                endCal.time
            }
        }

        fragment.getViewModel().postEffect(
            ParentViewEffect.OpenCalendarDialog(
                startTime,
                "document_start_date",
                endTime)
        )
    }
}
