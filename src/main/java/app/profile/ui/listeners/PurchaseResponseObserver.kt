/*
 * Reacts to a purchase result on SubscriptionPurchaseActivity by starting a user profile update.
 */
package app.profile.ui.listeners

import androidx.lifecycle.Observer
import app.background.tasks2.UserProfileUpdateTask
import com.selrivo.user.modules.shared.viewmodels.NetworkResponseData
import com.selrivo.user.modules.userprofile.ui.SubscriptionPurchaseActivity

//PurchaseResponseObserver
class PurchaseResponseObserver(private val subscriptionPurchaseActivity: SubscriptionPurchaseActivity) :
    Observer<Any?> {
    override fun onChanged(o: Any?) {
        val networkResponseData = o as NetworkResponseData?
        if (networkResponseData != null) {
            // Null and failed responses do nothing. On success the screen shows loading, scrolls
            // back to the top and runs UserProfileUpdateTask with the argument "1" on the view
            // model's businessExecutor.
            if (networkResponseData.isSuccess) {
                subscriptionPurchaseActivity.setLoading(true, null)
                subscriptionPurchaseActivity.binding.scrollView.scrollTo(0, 0)
                subscriptionPurchaseActivity.settingsViewModel.businessExecutor.execute(UserProfileUpdateTask("1"))
            }
        }
    }
}
