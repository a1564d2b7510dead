/*
 * Starts a Play subscription purchase for the plan position selected in the fragment's shared view
 * model. It waits three seconds, then works on the main thread, where LiveData values are read and
 * the billing flow is launched. It resolves the position to a PlanInfo and its loaded
 * ProductDetails, posts an analytics event, and launches the flow through the fragment's
 * BillingClient. Missing data at any lookup ends the run without launching.
 */
package com.selrivo.user.modules.userprofile.ui

import app.startup.CustomMetricEvent as AnalyticsEvent
import com.android.billingclient.api.BillingFlowParams
import com.selrivo.user.app.AppController
import com.selrivo.user.modules.userprofile.entity.PlanInfo
import com.selrivo.user.utilities.logging.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.delay

class PlanUpgradeLauncher(private val fragment: UpgradePlanFragment)  {

    suspend  fun run(){

        delay(3000)
        withContext(Dispatchers.Main){
            val productInfoList : List<PlanInfo>  = fragment.premiumUpgradeViewModel.availableSubscriptionInfo.value?.planInfo ?: listOf()
            // Position 0 is the monthly plan and 1 the yearly one, the same order showPlans uses;
            // a null step ends the block.
            val productPosition = fragment.premiumUpgradeViewModel.currentStep.value ?: return@withContext
            if(productInfoList.size > productPosition ) {
                val planId : String = when (productPosition) {
                    0 -> "99 Monthly"
                    1 -> "999 Annually"
                    else -> ""
                }
                val productId = productInfoList[productPosition].androidProductId
                Log.d("UpgradePlanFragment", "productId : $productId")
                // Matches details fetched by queryProductDetails; if they have not arrived yet, no
                // flow starts.
                val productDetails = fragment.premiumUpgradeViewModel.productDetails.value?.find { it.productId == productId } ?: return@withContext

                val userPlan:String = fragment.userPlan
                val params = hashMapOf("User_Plan_Name" to userPlan, "actions" to "upgrade to premium", "PlanID" to planId)
                AppController.getInstance().eventbus.post(AnalyticsEvent("User Plan Tag",params))
                // Uses the first offer's token, or an empty token when the product lists no
                // offers.
                val offerToken= productDetails.subscriptionOfferDetails?.get(0)?.offerToken ?: ""

                val productDetailsParamsList = listOf(
                    BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(productDetails).setOfferToken(offerToken)
                        .build()
                )

                val billingFlowParams = BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(productDetailsParamsList)
                    .build()
                val responseCode = fragment.billingClient.launchBillingFlow(fragment.requireActivity(), billingFlowParams).responseCode

                // The purchase outcome arrives later through the client's
                // PurchasesUpdatedListener, not through this call.
                fragment.premiumUpgradeViewModel.setAutoRenew(true)
            }
        }

    }
}
