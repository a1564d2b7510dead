/*
 * Forwards each error-handler update to the settings activity, passing its progress visibility and
 * error to updateLoadingState.
 */
package notifications.settings

import androidx.lifecycle.Observer
import com.selrivo.user.modules.notifications.ui.notificationsettings.NotificationSettingActivity
import com.selrivo.user.modules.userprofile.entity.ErrorHandlerData

class ErrorObserver(
    private val activity: NotificationSettingActivity
) : Observer<ErrorHandlerData> {
    override fun onChanged(data: ErrorHandlerData) {
        activity.updateLoadingState(data.progressVisibility, data.error)
    }
}
