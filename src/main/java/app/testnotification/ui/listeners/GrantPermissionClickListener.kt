/*
 * On tap, opens the device's notification permission settings from the hosting activity, then
 * posts a "give permission" metric through the fragment.
 */
package app.testnotification.ui.listeners

import android.view.View
import com.selrivo.user.modules.testnotification.ui.fragments.InitialCheckingFragment
import com.selrivo.user.utilities.NotificationUtils

class GrantPermissionClickListener(private val fragment: InitialCheckingFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        NotificationUtils.goToNotificationPermissionSettings(fragment.requireActivity(),false)
        // The metric is posted after the settings launch is requested.
        fragment.postCustomMetricEvent("test notification", hashMapOf("actions" to "give permission"));
    }
}
