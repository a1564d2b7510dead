/*
 * Exposes subscription and purchase state to the UI through LiveData. requestPlan and setAutoRenew
 * hand work to the business executor, and results come back as event-bus events that the
 * @Subscribe handlers post into the matching LiveData. Every update uses postValue, so handlers
 * may run on background threads while observers receive values on the main thread. upgradeState
 * holds a step code that setUpgradeState sets directly and that purchase results and repeated
 * failures also move.
 */
package com.selrivo.user.modules.userprofile.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.ProductDetails
import com.selrivo.user.app.AppController
import com.selrivo.user.common.ui.viewmodel.CreateAttachViewModel
import com.selrivo.user.modules.shared.viewmodels.NetworkResponseData
import com.selrivo.user.modules.userprofile.entity.AvailableSubscriptionInfoResponse
import com.selrivo.user.modules.userprofile.entity.SubscriptionStatus
import com.selrivo.user.modules.userprofile.entity.UserSubscriptionInfo
import com.selrivo.user.modules.userprofile.events.manager.IGetAvailableSubscriptionInfoFailureEvent
import com.selrivo.user.modules.userprofile.events.manager.IGetAvailableSubscriptionInfoSuccessEvent
import com.selrivo.user.modules.userprofile.events.manager.IGetSubscriptionInfoFailureEvent
import com.selrivo.user.modules.userprofile.events.manager.IGetSubscriptionInfoSuccessEvent
import com.selrivo.user.modules.userprofile.events.manager.IGetSubscriptionStatusEvent
import com.selrivo.user.utilities.eventbus.IEventbus
import com.selrivo.user.utilities.logging.Log
import com.selrivo.user.utilities.threading.IBusinessExecutor
import app.userprofile.tasks.SubscriptionInfoAvailableTask
import app.userprofile.tasks.PurchaseFlowFlagTask
import org.greenrobot.eventbus.Subscribe

class PremiumUpgradeViewModel constructor(
    eventBus: IEventbus?,
    businessExecutor: IBusinessExecutor?
) :
    CreateAttachViewModel(eventBus, businessExecutor) {

    companion object {
        private const val TAG = "PremiumUpgradeViewModel"
    }

    val subscriptionData = MutableLiveData<UserSubscriptionInfo>()

    /**
     * Not changed in this class. Once other code raises it to 3 or more, subscription-info
     * failures are treated as final.
     */
    var attemptCount = 0

    val availableSubscriptionInfo = MutableLiveData<AvailableSubscriptionInfoResponse>()
    val subscriptionStatus = MutableLiveData<SubscriptionStatus>()
    val subscriptionResponse = MutableLiveData<NetworkResponseData>()
    val productDetails = MutableLiveData<List<ProductDetails>>()
    val currentStep = MutableLiveData(1)
    val purchaseResponse = MutableLiveData<NetworkResponseData>()
    val upgradeState = MutableLiveData(0)

    fun requestPlan(subscriptionId: String?) {
        businessExecutor.execute(SubscriptionInfoAvailableTask(subscriptionId))
    }

    @Subscribe
    fun onSubscriptionInfoSuccess(event: IGetSubscriptionInfoSuccessEvent) {
        subscriptionData.postValue(event.subscriptionData)
    }

    @Subscribe
    fun onSubscriptionInfoFailure(event: IGetSubscriptionInfoFailureEvent) {
        // With attemptCount at 3, the state moves to 6 and the posted NetworkResponseData carries
        // true as its second argument. At 2, only the response is posted, carrying false.
        if (attemptCount >= 3)
            setUpgradeState(6)
        subscriptionResponse.postValue(NetworkResponseData(event.message, attemptCount >= 3))
    }

    @Subscribe
    fun onAvailableSubscriptionInfoSuccess(event: IGetAvailableSubscriptionInfoSuccessEvent) {
        Log.logger.log(TAG, "onAvailableSubscriptionInfoSuccess")
        availableSubscriptionInfo.postValue(event.availableSubscriptionInfo)
    }

    @Subscribe
    fun onAvailableSubscriptionInfoFailure(event: IGetAvailableSubscriptionInfoFailureEvent) {
        Log.logger.log(TAG, "onAvailableSubscriptionInfoSuccess")
        subscriptionResponse.postValue(NetworkResponseData(event.message, false))
    }

    fun setUpgradeState(state: Int) {
        upgradeState.postValue(state)
    }

    fun handlePurchaseResponse(networkResponseData: NetworkResponseData) {
        // Success maps to state 4 and failure to 5, and the full response also goes to
        // purchaseResponse for observers that need its details.
        setUpgradeState(if (networkResponseData.success) 4 else 5)
        purchaseResponse.postValue(networkResponseData)
    }

    @Subscribe
    fun onSubscriptionStatusSuccess(event: IGetSubscriptionStatusEvent) {
        subscriptionStatus.postValue(event.subscriptionStatus)
    }

    fun setAutoRenew(autoRenew: Boolean) {
        // The flag is stored in the app config before the task is queued, so code reading
        // hasStartedPurchaseFlow sees it at once, while PurchaseFlowFlagTask receives the same
        // value on the executor.
        AppController.getInstance().appConfig.hasStartedPurchaseFlow = autoRenew
        businessExecutor.execute(PurchaseFlowFlagTask(autoRenew))
    }

}
