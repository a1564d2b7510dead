/*
 * Builds the same end-date OpenCalendarDialog effect as EndDateDialogClickListener and posts it on
 * the fragment's view model.
 */
package app.welvovel.listeners2

import app.welvovel.addMonths
import app.welvovel.addDays
import android.view.View
import com.selrivo.user.modules.welvovel.entity.viewentity.vieweffect.ParentViewEffect
import com.selrivo.user.modules.welvovel.ui.fragment.DocumentFragment
import java.util.Date

class EndDateDialogListener constructor(private val fragment: DocumentFragment) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.viewModel.postEffect(
            ParentViewEffect.OpenCalendarDialog(
                fragment.viewModel.viewState.value?.data?.endDate?.times(1000L) ?: Date().apply {
                    addMonths(11)
                    addDays(-1)
                }.time,
                "document_end_date",
                (fragment.viewModel.viewState.value?.data?.startDate?.let { Date(it * 1000) } ?: Date()).apply {
                    addDays(1)
                }.time
            )
        )
    }
}
