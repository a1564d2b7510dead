/*
 * Click handler that shows the child notification settings warning toast, reading the string
 * through the group adapter's context.
 */
package notifications.settings

import android.view.View
import com.selrivo.user.bah.R
import com.selrivo.user.modules.notifications.ui.notificationsettings.GroupsNotificationAdapter
import com.selrivo.user.utilities.CommonUtility

class GroupWarningClickListener(
    private val adapter: GroupsNotificationAdapter
) : View.OnClickListener {
    override fun onClick(v: View?) {
        CommonUtility.showCompleteToast(adapter.context.getString(R.string.child_notification_settings_warning))
    }
}
