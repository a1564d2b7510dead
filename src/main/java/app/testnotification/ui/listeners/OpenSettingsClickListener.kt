/*
 * Handles the settings tap in the trigger fragment. It starts TestNotificationActivity through its
 * newIntent factory with false and 1, then posts a "place: settings" metric event.
 */
package app.testnotification.ui.listeners

import android.view.View
import com.selrivo.user.modules.testnotification.ui.TestNotificationActivity
import com.selrivo.user.modules.testnotification.ui.fragments.TestNotificationTriggerFragment

class OpenSettingsClickListener(private val fragment: TestNotificationTriggerFragment): View.OnClickListener
{
    override fun onClick(v: View)
    {
        val activity = fragment.requireActivity()
        val intent = TestNotificationActivity.newIntent(activity, false, 1)
        fragment.startActivity(intent)
        val data = mapOf(Pair("place", "settings"))
        fragment.postCustomMetricEvent("test notification", data)

    }
}
