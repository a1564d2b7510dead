/*
 * Reacts to a successful move-out start. With a non-null application id, it hides progress, queues
 * the rules-agreement save and opens the move-out application screen for the activity's flat.
 */
package app.profile.ui.listeners

import androidx.lifecycle.Observer
import app.background.tasks2.AgreeToRulesSaveTask
import com.selrivo.user.modules.welvovel.ui.activity.MoveOutApplicationActivity
import com.selrivo.user.modules.userprofile.ui.SettingDetailActivity
import com.selrivo.user.utilities.logging.Log

class MoveOutSuccessObserver(
    private val activity: SettingDetailActivity
) : Observer<String?> {

    override fun onChanged(applicationId: String?) {
        Log.instance.debug("SettingDetailActivity", "moveOutInitialSuccessObserver: onChanged: $applicationId")
        // A null id does nothing beyond the debug log above.
        applicationId?.let {
            activity.showProgress(false, null)
            // Queues AgreeToRulesSaveTask on the business executor; the screen below opens without
            // waiting for it.
            activity.viewModel.businessExecutor.execute(AgreeToRulesSaveTask(it))

            // flat is force-unwrapped, so the activity must have its flat set before an id
            // arrives; otherwise this throws NullPointerException.
            val flatId = activity.flat!!.flatId
            activity.startActivity(
                MoveOutApplicationActivity.createIntent(activity, flatId, false, it)
            )
        }
    }
}
