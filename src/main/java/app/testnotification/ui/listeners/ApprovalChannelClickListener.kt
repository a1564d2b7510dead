/*
 * Opens the system settings page for the approval notification channel when tapped. The channel ID
 * comes from CommonUtility, which is given the platform NotificationManager; if it returns null,
 * the tap does nothing. Below API 26 (Android O) there are no channel settings, so a toast is
 * shown instead. The same toast covers a device with no activity that can handle the intent.
 */
package app.testnotification.ui.listeners

import android.app.NotificationManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings
import android.view.View
import com.selrivo.user.app.AppController
import com.selrivo.user.modules.testnotification.ui.fragments.TestNotificationTroubleshootingFragment
import com.selrivo.user.utilities.CommonUtility

class ApprovalChannelClickListener(private val fragment: TestNotificationTroubleshootingFragment) : View.OnClickListener{
    override fun onClick(v: View?) {
        val activity = fragment.requireActivity()
        val manager =
            (AppController.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        val channelId: String? = CommonUtility.getApprovalChannelIdForManager(manager)
        // A null ID gives the user no feedback at all, unlike the two failure paths below.
        if (channelId != null) {
            // Start activity to open the app channel settings
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val intent = Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS)
                        .putExtra(Settings.EXTRA_APP_PACKAGE, AppController.getAppContext().getPackageName())
                        .putExtra(Settings.EXTRA_CHANNEL_ID, channelId)
                    activity.startActivity(intent)
                } else {
                    CommonUtility.showCompleteToast("Unable to open Approval Notification settings.")
                }
            } catch (e: ActivityNotFoundException) {
                CommonUtility.showCompleteToast("Unable to open Approval Notification settings.")
            }
        }
    }
}
