/*
 * Handles the network fix tap in the troubleshooting fragment. It opens the system wireless
 * settings screen through an implicit Settings intent, then posts a "network" metric event.
 */
package app.testnotification.ui.listeners

import android.content.Intent
import android.provider.Settings
import android.view.View
import com.selrivo.user.modules.testnotification.ui.fragments.TestNotificationTroubleshootingFragment

class WirelessSettingsClickListener(private val fragment: TestNotificationTroubleshootingFragment):
    View.OnClickListener
{
    override fun onClick(v: View)
    {
        fragment.requireActivity().startActivity(Intent(Settings.ACTION_WIRELESS_SETTINGS))
        val data = mapOf(Pair("network", "fix"))
        fragment.postCustomMetricEvent("test notification", data)

    }
}
