/*
 * Watches network responses on the upgrade plan screen. On a failed response while a purchase is
 * pending, it calls verifyPurchase for that purchase again and logs the error message.
 */
package app.profile.ui.listeners

import androidx.lifecycle.Observer
import com.selrivo.user.modules.shared.viewmodels.NetworkResponseData
import com.selrivo.user.modules.userprofile.ui.UpgradePlanFragment
import com.selrivo.user.utilities.logging.Log

internal class PurchaseRetryObserver(
    private val fragment: UpgradePlanFragment
) : Observer<NetworkResponseData?> {

    override fun onChanged(data: NetworkResponseData?) {
        Log.instance.debug("UpgradePlanFragment", "networkResponseObserver: onChanged: data")
        data?.let {
            if (!it.success) {
                // A success, null data or no pending purchase skips this. The error is logged only
                // after the verify call.
                fragment.pendingPurchase?.let { purchase ->
                    fragment.verifyPurchase(purchase, 7)
                    Log.instance.error("UpgradePlanFragment", it.errorMessage)
                }
            }
        }
    }
}
