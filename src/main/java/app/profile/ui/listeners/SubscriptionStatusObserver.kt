/*
 * Reacts to subscription status updates on the upgrade-plan screen and, when the server reports
 * "Success" with a purchase token, acknowledges the purchase through the fragment's billing
 * client, with the result going to an AcknowledgePurchaseListener on the same fragment; other
 * cases only log.
 */
package app.profile.ui.listeners

import androidx.lifecycle.Observer
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.selrivo.user.modules.userprofile.entity.SubscriptionStatus
import com.selrivo.user.modules.userprofile.ui.UpgradePlanFragment
import com.selrivo.user.utilities.logging.Log

class SubscriptionStatusObserver(private val fragment: UpgradePlanFragment) : Observer<SubscriptionStatus> {
    override fun onChanged(subscriptionStatus: SubscriptionStatus) = with(fragment){
        Log.debug("UpgradePlanFragment", "Subscription Status: $subscriptionStatus")
        // Cleared on every emission, before any branch, so it is reset even when no
        // acknowledgement follows.
        isPurchaseAcknowledging = false
        // Exact, case-sensitive match; a null response or message fails it and goes to the else
        // branch.
        if ("Success" == subscriptionStatus.subscriptionStatusResponse?.message) {
            val purchaseToken = subscriptionStatus.purchaseToken
            if (purchaseToken != null) {
                val params = AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchaseToken)
                    .build()
                billingClient.acknowledgePurchase(
                    params,
                    AcknowledgePurchaseListener(fragment)
                )
            } else{
                Log.error("UpgradePlanFragment","Purchase Token is null!!")
            }
        } else{
            subscriptionStatus.subscriptionStatusResponse?.message?.let {
                Log.error("UpgradePlanFragment","Subscription Status message : " + it)
            }?: Log.error("UpgradePlanFragment","Subscription Status message is null!!")
        }
    }
}
