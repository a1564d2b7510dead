/*
 * Posts an OpenCalendarDialog effect, tagged "document_start_date", for choosing the document's
 * start date.
 */
package app.welvovel.listeners2

import app.welvovel.addMonths
import app.welvovel.addDays
import android.view.View
import app.text.AppHelpers
import com.selrivo.user.modules.welvovel.entity.viewentity.vieweffect.ParentViewEffect
import com.selrivo.user.modules.welvovel.ui.fragment.DocumentFragment
import java.util.Date

class StartDateDialogListener constructor(private val fragment: DocumentFragment) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.viewModel.postEffect(
            ParentViewEffect.OpenCalendarDialog(
                fragment.viewModel.viewState.value?.data?.startDate?.times(1000L) ?: AppHelpers.currentTimeMillis(),
                "document_start_date",
                fragment.viewModel.viewState.value?.data?.endDate?.let { Date(it * 1000).time } ?: Date().apply {
                    addMonths(11)
                    addDays(-1)
                }.time
            )
        )
    }
}
