package flats.ui.listeners

import androidx.activity.q
import androidx.activity.r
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
            // Dismissals carry no date, so they change neither field.
            if (!calendarDialogData.isDismiss) {
                val monthFormatter = SimpleDateFormat(fragment.dateFormatPattern)
                if ("agreement_edit_start" == calendarDialogData.source) {
                    // startTime must be formatted first. The same Date object is passed through r
                    // and q and then formatted again for endTime.
                    val date = Date(calendarDialogData.selectedDate)
                    (fragment.findCachedViewById(R.id.startTime) as AppCompatTextView).text = monthFormatter.format(date)
                    date.r(11)
                    date.q(-1)
                    (fragment.findCachedViewById(R.id.endTime) as AppCompatTextView).text = monthFormatter.format(date)
                } else if ("agreement_edit_end" == calendarDialogData.source) {
                    (fragment.findCachedViewById(R.id.endTime) as AppCompatTextView).text = monthFormatter.format(Date(calendarDialogData.selectedDate))
                }
            }
        }
    }
}
