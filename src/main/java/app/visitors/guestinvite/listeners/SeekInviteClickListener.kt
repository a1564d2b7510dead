/*
 * On tap, shows the progress overlay and hands a SeekInviteFlatUpdateTask to the view model's
 * business executor. When the fragment has a non-empty source, it also posts a "MyPasses" metric
 * with action "request_pass".
 */
package app.visitors.guestinvite.listeners

import android.view.View
import android.widget.RelativeLayout
import com.selrivo.user.bah.R
import com.selrivo.user.modules.visitors.ui.SeekingInviteFragment
import com.selrivo.user.utilities.CommonUtility
import app.visitors.guestinvite.tasks.SeekInviteFlatUpdateTask

class SeekInviteClickListener(
    private val fragment: SeekingInviteFragment
) : View.OnClickListener {

    override fun onClick(view: View) {

        fragment.rootView
            .findViewById<RelativeLayout>(R.id.progressBarLayout)
            .visibility = View.VISIBLE

        val vm = fragment.seekInviteViewModel
        // Nothing in this listener hides the overlay again; in the shown code,
        // InviteMessageObserver and InviteSuccessObserver are what set it back to GONE.
        vm.businessExecutor.execute(SeekInviteFlatUpdateTask(vm))

        val source = fragment.source

        // A null or empty source skips only the metric; the task has already been queued.
        if (!source.isNullOrEmpty()) {
            fragment.postCustomMetricEvent(
                "MyPasses",
                CommonUtility.buildActionSourceMap(
                    "request_pass",
                    null,
                    fragment.source
                )
            )
        }
    }
}
