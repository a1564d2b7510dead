/*
 * Takes an observed error value, shows it as a toast and hides the failed-test sheet's progress
 * bar, which SupportTicketClickListener shows.
 */
package app.testnotification.ui.listeners

import androidx.lifecycle.Observer
import com.selrivo.user.common.extensions.hide
import com.selrivo.user.modules.testnotification.ui.fragments.TestNotificationFailedBottomSheet
import com.selrivo.user.utilities.CommonUtility

class ErrorMessageObserver(val fragment : TestNotificationFailedBottomSheet) : Observer<Any?> {
    override fun onChanged(o: Any?) {
        // The value must be a String or null, or the cast throws.
        val errorMessage = o as String?
        CommonUtility.showCompleteToast(errorMessage)
        fragment.binding.progressBar.hide()
    }
}
