package flats.ui.listeners

import android.view.View
import java.util.Calendar
import androidx.appcompat.widget.AppCompatTextView
import com.selrivo.user.bah.R
import com.selrivo.user.modules.dashboard.entity.FragmentData
import com.selrivo.user.modules.flats.entity.OpenCalendarDialogData
import com.selrivo.user.modules.flats.ui.fragments.UploadDocumentFragment
import app.text.AppHelpers
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Requests the calendar dialog for editing the agreement end date.
 */
internal class UploadDocumentDateClickListener(
    private val fragment: UploadDocumentFragment
) : View.OnClickListener {
    private fun publishCalendarRequest() {
        val fragmentData = fragment.addYourHomeViewModel.fragmentData
        // The current end date text preselects the date in the calendar.
        val eventDateTimeMillis = fragment.parseDateToMillis(
            fragment.requireView().findViewById<AppCompatTextView>(R.id.endTime).text.toString()
        )
        val startDate = fragment.requireView().findViewById<AppCompatTextView>(R.id.startTime).text.toString()
        // The start date text must match dateFormatPattern to parse; SimpleDateFormat uses the
        // default locale.
        val sdf = SimpleDateFormat(fragment.dateFormatPattern)
        // A ParseException falls back to the current time, and a null parse result falls back to a
        // new Date; only a parsed date is moved on one day.
        val minDate = try {
            var date = sdf.parse(startDate)
            if (date != null) {
                date.time = Calendar.getInstance().apply { time = date; add(Calendar.DAY_OF_MONTH, 1) }.timeInMillis
            } else {
                date = Date()
            }
            date.time
        } catch (e: ParseException) {
            AppHelpers.currentTimeMillis()
        }

        // The "agreement_edit_end" request id marks this calendar request as editing the agreement
        // end date.
        fragmentData.postValue(
            FragmentData(
                "CalendarBottomDialogFragment",
                OpenCalendarDialogData(
                    tag = "agreement_edit_end",
                    date = eventDateTimeMillis,
                    minDate = minDate
                )
            )
        )
    }

    override fun onClick(view: View) {
        publishCalendarRequest()
    }
}
