package notifications.settings

import androidx.lifecycle.Observer
import com.selrivo.user.modules.notifications.ui.notificationsettings.NotificationSettingsDetailFragment
import com.selrivo.user.modules.userprofile.entity.ErrorHandlerData
import com.selrivo.user.utilities.CommonUtility
import com.selrivo.user.utilities.logging.Log

class FailureObserver(
    private val fragment: NotificationSettingsDetailFragment
) : Observer<String> {
    override fun onChanged(s: String) {
        Log.d("NotificationSettingsFragment", "onChanged: notificationSettingsFailure")
        // Clears progress visibility with no error on the shared activity view model; the
        // failure message appears only as a toast.
        fragment.activityViewModel.errorData.value =
            ErrorHandlerData(false, null)
        CommonUtility.showCompleteToast(s)
    }
}
