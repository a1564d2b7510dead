/*
 * Receives the billing library's product details result for the upgrade plan screen. A successful,
 * non-empty result is posted to the view model. Any other result, including OK with an empty list,
 * makes the fragment connect the billing client again.
 */
package app.profile.ui.listeners

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.selrivo.user.modules.userprofile.ui.UpgradePlanFragment
import com.selrivo.user.utilities.logging.Log

internal class ProductDetailsListener(
    private val fragment: UpgradePlanFragment
) : ProductDetailsResponseListener {

    override fun onProductDetailsResponse(
        billingResult: BillingResult,
        productDetails: List<ProductDetails>
    ) {
        Log.instance.debug(
            "UpgradePlanFragment",
            "BillingResult : $billingResult response : $productDetails"
        )

        val response = billingResult.responseCode
        if (response == BillingClient.BillingResponseCode.OK && productDetails.isNotEmpty()) {
            val viewModel = fragment.premiumUpgradeViewModel
            // Reset the upgrade state from 1 back to 0 before publishing the new list
            if (viewModel.upgradeState.value == 1) {
                viewModel.setUpgradeState(0)
            }
            // postValue allows this callback to run off the main thread, and observers receive the
            // list later on the main thread.
            viewModel.productDetails.postValue(productDetails)
        } else {
            fragment.connectBillingClient()
        }
    }
}
