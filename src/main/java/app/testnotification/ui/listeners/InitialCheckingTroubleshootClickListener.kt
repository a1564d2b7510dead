/*
 * Sends the user to the troubleshooting screen by setting its name on the activity's shared
 * message LiveData, then records a troubleshoot action metric; the retry listener sets the same
 * value but logs nothing.
 */
package app.testnotification.ui.listeners

import android.view.View
import com.selrivo.user.modules.testnotification.ui.fragments.InitialCheckingFragment

class InitialCheckingTroubleshootClickListener(private val initialCheckingFragment: InitialCheckingFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        initialCheckingFragment.activityViewModel.messageLiveData.setValue("TestNotificationTroubleshootingFragment");
        initialCheckingFragment.postCustomMetricEvent(
            "test notification",
            mapOf("actions" to  "troubleshoot")
        )
    }
}
