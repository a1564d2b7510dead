/*
 * On tap, submits the notification issue report task to the view model's executor, shows the
 * sheet's progress bar and posts a "support ticket" metric. ErrorMessageObserver and
 * ThankYouObserver hide this same bar.
 */
package app.testnotification.ui.listeners

import android.view.View
import app.notifications.tasks.NotificationIssueReportTask
import app.startup.CustomMetricEvent
import com.selrivo.user.app.AppController
import com.selrivo.user.common.extensions.show
import com.selrivo.user.modules.testnotification.ui.fragments.TestNotificationFailedBottomSheet
import com.selrivo.user.utilities.logging.Log

class SupportTicketClickListener(private val fragment: TestNotificationFailedBottomSheet) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.viewModel.run {
            Log.d("TestNotificationFailedViewModel", "notificationIssue")
            // Submission is asynchronous, so the bar appears as soon as the task is queued, not
            // when it completes.
            businessExecutor.submit(NotificationIssueReportTask.instance)
        }
        val progressBar = fragment.binding.progressBar
        progressBar.show()
        val eventMap = hashMapOf<String,Any>("actions" to "support ticket")
        AppController.getInstance().eventbus.post(CustomMetricEvent("test notification",eventMap))
    }
}
