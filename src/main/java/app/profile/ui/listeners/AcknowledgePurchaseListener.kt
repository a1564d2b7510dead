/*
 * Handles the result of a Play Billing purchase acknowledgement for UpgradePlanFragment by turning
 * the billing response into a NetworkResponseData and passing it to the fragment's
 * premiumUpgradeViewModel.
 */
package app.profile.ui.listeners

import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingResult
import com.selrivo.user.modules.shared.viewmodels.NetworkResponseData
import com.selrivo.user.modules.userprofile.ui.UpgradePlanFragment
import com.selrivo.user.utilities.logging.Log

//AcknowledgePurchaseListener
class AcknowledgePurchaseListener(private val lFragment: UpgradePlanFragment) : AcknowledgePurchaseResponseListener{
    override fun onAcknowledgePurchaseResponse(billingResult: BillingResult) {
        Log.debug(
            "UpgradePlanFragment",
            "Acknowledgement Code: " + billingResult.responseCode
        )
        // Response code 0 is the billing library's OK code. Only this branch clears
        // isPurchaseAcknowledging, so after a failure the flag keeps its value and the billing
        // debug message becomes the response text.
        if (billingResult.responseCode == 0) {
            lFragment.premiumUpgradeViewModel.handlePurchaseResponse(NetworkResponseData("success", true))
            lFragment.isPurchaseAcknowledging = false
        } else {
            lFragment.premiumUpgradeViewModel.handlePurchaseResponse(
                NetworkResponseData(
                    billingResult.debugMessage,
                    false
                )
            )
        }
    }
}
