/*
 * Passes the result of a Play Billing purchases query straight to
 * UpgradePlanFragment.handlePurchases, with false as its third argument. The listener keeps no
 * state besides the fragment.
 */
package app.profile.ui.listeners

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.Purchase
import com.selrivo.user.modules.userprofile.ui.UpgradePlanFragment

class UpgradePlanPurchasesListener(
    private val fragment: UpgradePlanFragment
) : PurchasesResponseListener {
    override fun onQueryPurchasesResponse(billingResult: BillingResult, purchases: List<Purchase>) {
        fragment.handlePurchases(billingResult, purchases, false)
    }
}
