/*
 * Writes dates chosen in the calendar dialog into the upload screen's agreement start and end
 * fields, ignoring null values and dismissed dialogs. Choosing a start date also fills the end
 * field with a date eleven months later less one day. Choosing an end date sets only the end
 * field.
 */
package flats.ui.listeners

import java.util.Calendar
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import com.selrivo.user.bah.R
import com.selrivo.user.common.navigation.model.CalendarDialogData
import com.selrivo.user.modules.flats.ui.fragments.UploadDocumentFragment
import java.text.SimpleDateFormat
import java.util.Date

class UploadCalendarTimeObserver(private val fragment: UploadDocumentFragment) : Observer<Any?> {
    override fun onChanged(data: Any?) {
        data?.let {
            val calendarDialogData = it as CalendarDialogData
            if (!calendarDialogData.isDismiss) {
                // Uses the fragment's dateFormatPattern with the default locale.
                val monthFormatter = SimpleDateFormat(fragment.dateFormatPattern)
                // Any source other than these two leaves both fields unchanged.
                if ("agreement_edit_start" == calendarDialogData.source) {
                    // startTime must be formatted first. The same Date object is moved on 11 months
                    // less a day and then formatted again for endTime.
                    val date = Date(calendarDialogData.selectedDate)
                    (fragment.findCachedViewById(R.id.startTime) as AppCompatTextView).text = monthFormatter.format(date)
                    // Calendar handles month and year rollover, so a start on the 1st ends on the
                    // last day of the tenth following month, for example from the 1st of month 1
                    // to the last day of month 11.
                    date.time = Calendar.getInstance().apply { time = date; add(Calendar.MONTH, 11); add(Calendar.DAY_OF_MONTH, -1) }.timeInMillis
                    (fragment.findCachedViewById(R.id.endTime) as AppCompatTextView).text = monthFormatter.format(date)
                } else if ("agreement_edit_end" == calendarDialogData.source) {
                    (fragment.findCachedViewById(R.id.endTime) as AppCompatTextView).text = monthFormatter.format(Date(calendarDialogData.selectedDate))
                }
            }
        }
    }
}
