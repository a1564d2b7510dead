/*
 * On click, logs a move-out metrics event when the application status is known, then asks the view
 * model to open a calendar dialog tagged move_out at the current move-out date.
 */
package app.welvovel.listeners

import android.view.View
import com.selrivo.user.modules.welvovel.entity.viewentity.vieweffect.ParentViewEffect
import com.selrivo.user.modules.welvovel.ui.activity.MoveOutApplicationActivity
import com.selrivo.user.utilities.CommonUtility
import com.selrivo.user.utilities.KotlinUtils

class MoveOutChangeDateClickListener(private val activity: MoveOutApplicationActivity) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        // Metrics are skipped when state, data or status is null; the calendar below still opens
        // as long as data exists.
        if (activity.viewModel.viewState?.value != null && activity.viewModel.viewState?.value?.data != null && activity.viewModel.viewState?.value?.data?.status != null) {
            activity.savePropertyForMetrics(
                "move out delete",
                CommonUtility.buildMoveOutMap(
                    "change move out date",
                    "move out application",
                    KotlinUtils.getStatusLabel(activity.viewModel.viewState?.value?.data?.status!!)
                )
            )

        }

        if (activity.viewModel.viewState?.value?.data != null)
            // The stored date is multiplied by 1000, turning seconds into milliseconds, so 60
            // becomes 60000.
            activity.viewModel.postEffect(
                ParentViewEffect.OpenCalendarDialog(
                    activity.viewModel.viewState?.value!!.data!!.date.times(
                        1000
                    ), "move_out"
                )
            )
    }
}
