/*
 * On tap, submits the shared initial checking test notification task to the view model's business
 * executor, logging under the view model's tag. It then posts a "test notification" metric.
 */
package app.testnotification.ui.listeners

import android.view.View
import com.selrivo.user.modules.testnotification.ui.fragments.InitialCheckingFragment
import com.selrivo.user.utilities.logging.Log
import app.notifications.tasks.InitialCheckingTestNotificationTask

class StartTestClickListener(private val fragment: InitialCheckingFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        fragment.viewModel.run {
            Log.d(tag, "startTestNotification")
            // The task is submitted, not run here, so the tap returns at once and any result
            // arrives later.
            businessExecutor.submit(InitialCheckingTestNotificationTask.instance)
        }
        fragment.postCustomMetricEvent("test notification", hashMapOf("actions" to "test notification"));
    }
}
