package app.profile.ui.listeners

import androidx.lifecycle.Observer
import com.android.billingclient.api.BillingClient
import com.selrivo.user.modules.userprofile.entity.AvailableSubscriptionInfoResponse
import com.selrivo.user.modules.userprofile.ui.UpgradePlanFragment

internal class UpgradePlanInfoObserver(
    private val fragment: UpgradePlanFragment
) : Observer<AvailableSubscriptionInfoResponse?> {

    override fun onChanged(info: AvailableSubscriptionInfoResponse?) {
        // Queries product details only while the billing client is CONNECTED and none are loaded yet, so
        // repeated emissions don't query again. A null info queries with an empty list.
        if (fragment.billingClient.connectionState == BillingClient.ConnectionState.CONNECTED) {
            val currentDetails = fragment.premiumUpgradeViewModel.productDetails.value

            if (currentDetails == null || currentDetails.isEmpty()) {
                val planInfoList = info?.planInfo ?: emptyList()
                fragment.queryProductDetails(planInfoList)
            }
        }
    }
}
