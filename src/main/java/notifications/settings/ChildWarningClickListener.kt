/*
 * Click handler that shows the child notification settings warning as a toast, reading the string
 * through the adapter's context.
 */
package notifications.settings

import android.view.View
import com.selrivo.user.bah.R
import com.selrivo.user.modules.notifications.ui.notificationsettings.ChildNotificationSettingsAdapter
import com.selrivo.user.utilities.CommonUtility

class ChildWarningClickListener(
    private val adapter: ChildNotificationSettingsAdapter
) : View.OnClickListener {
    override fun onClick(v: View?) {
        CommonUtility.showCompleteToast(adapter.context.getString(R.string.child_notification_settings_warning))
    }
}
