/*
 * Asks the host activity to show the troubleshooting screen by setting the shared message
 * LiveData; setValue must be called on the main thread, where click callbacks run.
 */
package app.testnotification.ui.listeners

import android.view.View
import com.selrivo.user.modules.testnotification.ui.fragments.InitialCheckingFragment

class InitialCheckingRetryClickListener(private val initialCheckingFragment: InitialCheckingFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        initialCheckingFragment.activityViewModel.messageLiveData.setValue("TestNotificationTroubleshootingFragment");
    }
}
