/*
 * Receives the system ringtone picker's result and ignores canceled results and results without
 * data. A picked URI resets the ringtone and rebuilds the approval channel with that URI. A null
 * pick resets the ringtone and clears the custom one. Both paths refresh the label last.
 */
package notifications.settings

import android.app.Activity
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.selrivo.user.modules.notifications.ui.notificationsettings.NotificationSettingsFragment

internal class RingtonePickerCallback(
    private val fragment: NotificationSettingsFragment
) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        val fragment = fragment

        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.let { data ->
                val ringtoneUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // API 33 and above use the typed getParcelableExtra overload; older versions
                    // keep the untyped one, which is deprecated from API 33.
                    data.getParcelableExtra(
                        RingtoneManager.EXTRA_RINGTONE_PICKED_URI,
                        Uri::class.java
                    )
                } else {
                    data.getParcelableExtra<Uri>(RingtoneManager.EXTRA_RINGTONE_PICKED_URI)
                }

                ringtoneUri?.let { uri ->
                    fragment.resetRingtone()
                    fragment.notificationHelper.createApprovalChannel(uri)
                    fragment.updateRingtoneLabel()
                } ?: run {
                    // The picker returns no URI when its silent entry is chosen.
                    fragment.resetRingtone()
                    fragment.setCustomRingtone(null)
                    fragment.updateRingtoneLabel()
                }
            }
        }
    }
}
