/*
 * Restores the app's bundled notification tone on tap. The ringtone is reset, then a custom
 * ringtone is set from the URI NotificationHelper returns for that tone name. The label is
 * refreshed last so it shows the result.
 */
package notifications.settings

import android.net.Uri
import android.view.View
import com.selrivo.user.common.platform.NotificationHelper
import com.selrivo.user.modules.notifications.ui.notificationsettings.NotificationSettingsFragment

internal class RingtoneClickListener(
    private val fragment: NotificationSettingsFragment
) : View.OnClickListener {

    override fun onClick(view: View) {

        fragment.resetRingtone()
        fragment.setCustomRingtone(
            Uri.parse(
                NotificationHelper.getNotificationSoundUri(
                    "selrivo_notification_tone",
                    null
                )
            )
        )
        fragment.updateRingtoneLabel()
    }
}
