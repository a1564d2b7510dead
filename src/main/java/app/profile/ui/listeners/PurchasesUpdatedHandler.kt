/*
 * Billing library callback for purchase updates. It logs the response code and passes the result,
 * the possibly null purchase list and a true flag on to handlePurchases.
 */
package app.profile.ui.listeners

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.selrivo.user.modules.userprofile.ui.UpgradePlanFragment
import com.selrivo.user.utilities.logging.Log

internal class PurchasesUpdatedHandler(
    private val fragment: UpgradePlanFragment
) : PurchasesUpdatedListener {

    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: MutableList<Purchase>?
    ) {
        Log.instance.debug(
            "UpgradePlanFragment",
            "Billing Result Response code: ${billingResult.responseCode}"
        )
        // No response code is checked here, so cancellations and errors reach handlePurchases as
        // well.
        fragment.handlePurchases(billingResult, purchases, true)
    }
}
