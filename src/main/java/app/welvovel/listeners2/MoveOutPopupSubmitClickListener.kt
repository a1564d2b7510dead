/*
 * Handles the move-out submit button. It records a metric, then marks the popup state as loading
 * and queues a rules fetch for the flat and society ids.
 */
package app.welvovel.listeners2

import android.view.View
import com.selrivo.user.modules.welvovel.entity.viewentity.viewstate.MoveOutPopupAction
import com.selrivo.user.modules.welvovel.entity.viewentity.viewstate.MoveOutPopupViewState
import com.selrivo.user.modules.welvovel.ui.fragment.MoveOutPopupFragment
import com.selrivo.user.utilities.CommonUtility
import d.h.b.d.l.c.c.welvovel.tasks.FetchMoveOutRulesTask

class MoveOutPopupSubmitClickListener(private val fragment: MoveOutPopupFragment): View.OnClickListener {
    override fun onClick(it: View?) {
        fragment.postCustomMetricEvent(
            "move out delete",
            CommonUtility.buildMoveOutMap(
                "move out", "move out application", null)
        )
        // If flatId or societyId is null, only the metric is recorded.
        fragment.flatId?.also {
            fragment.societyId?.also { societyId ->
                val action = MoveOutPopupAction.FetchRules(
                    it,
                    societyId
                )
                fragment.viewModel.apply {
                    // Show loading, then fetch the rules in the background
                    if (viewState.value != null) {
                        val state = viewState.value as MoveOutPopupViewState
                        viewState.value = state.copy(true)
                        businessExecutor.execute(FetchMoveOutRulesTask(action))
                    }
                }
            }
        }
    }
}
