/*
 * Click handler that asks the view model to open the calendar bottom sheet for editing the
 * agreement start date.
 */
package flats.ui.listeners

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.selrivo.user.bah.R
import com.selrivo.user.modules.dashboard.entity.FragmentData
import com.selrivo.user.modules.flats.entity.OpenCalendarDialogData
import com.selrivo.user.modules.flats.ui.fragments.UploadDocumentFragment

class UploadStartTimeClick(private val fragment: UploadDocumentFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        // The dialog data carries the start field's text converted by parseDateToMillis under
        // source agreement_edit_start, which is the source UploadCalendarTimeObserver checks for.
        fragment.addYourHomeViewModel.fragmentData.value = FragmentData(
            "CalendarBottomDialogFragment",
            OpenCalendarDialogData("agreement_edit_start", fragment.parseDateToMillis((fragment.findCachedViewById(R.id.startTime) as AppCompatTextView).text.toString()), null)
        )
    }
}
