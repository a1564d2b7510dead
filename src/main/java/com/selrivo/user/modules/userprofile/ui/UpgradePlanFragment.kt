/*
 * Shows the premium upgrade bottom sheet and drives Play subscription billing for it. On view
 * creation it connects a lazily built BillingClient, registers observers on the activity-scoped
 * PremiumUpgradeViewModel and derives the user's current plan label. Listener classes receive this
 * fragment and call back into its public methods. Plan data flows from the view model into
 * queryProductDetails and showPlans. Purchase results flow through handlePurchases into
 * verifyPurchase, which hands the purchase token to a SubscriptionStatusTask, while progress is
 * reported as integer codes through the view model's upgrade state.
 */
package com.selrivo.user.modules.userprofile.ui

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.profile.ui.listeners.DefaultPlanClickListener
import app.profile.ui.listeners.PlanListObserver
import app.profile.ui.listeners.ProductDetailsListener
import app.profile.ui.listeners.PurchaseRetryObserver
import app.profile.ui.listeners.PurchasesUpdatedHandler
import app.profile.ui.listeners.SubscriptionStatusObserver
import app.profile.ui.listeners.UpgradePlanClickListener
import app.profile.ui.listeners.UpgradePlanInfoObserver
import app.profile.ui.listeners.UpgradePlanPurchasesListener
import app.profile.ui.listeners.UpgradePlanStateObserver
import app.profile.ui.listeners.UpgradePlanWindowAnimationRunner
import app.profile.ui.listeners.UpgradePlanStateObserver2
import app.profile.ui.listeners.YearlyPlanClickListener
import app.userprofile.tasks.SubscriptionStatusTask
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.selrivo.user.app.AppController
import com.selrivo.user.bah.R
import com.selrivo.user.common.extensions.getClickableSpan
import com.selrivo.user.common.extensions.hide
import com.selrivo.user.common.extensions.show
import com.selrivo.user.common.ui.CustomTabHelper
import com.selrivo.user.databinding.FragmentUpgradePlanBinding
import com.selrivo.user.modules.userprofile.entity.PlanInfo
import com.selrivo.user.modules.userprofile.entity.SocietyPlanCode
import com.selrivo.user.modules.userprofile.entity.UserPlanCode
import com.selrivo.user.modules.userprofile.ui.viewmodel.PremiumUpgradeViewModel
import com.selrivo.user.utilities.CommonUtility
import com.selrivo.user.utilities.KotlinUtils
import com.selrivo.user.utilities.logging.Log
import kotlinx.coroutines.Job
import okhttp3.internal.toImmutableList
import org.json.JSONObject

class UpgradePlanFragment : BottomSheetDialogFragment() {
    /**
     * Window animation style id, captured in onPause and written to saved state; onCreateView
     * restores it, and it is null on a fresh creation.
     */
    var windowAnimations: Int? = null
    lateinit var binding: FragmentUpgradePlanBinding
    /**
     * Cancelled and cleared in onDestroy; nothing in this class starts it.
     */
    var job: Job?=null
    /**
     * Set in onViewCreated from the profile's plan codes and read by PlanUpgradeLauncher for its
     * analytics event; as a lateinit it must not be read before onViewCreated.
     */
    lateinit var userPlan: String
    /**
     * Holds the purchased, unacknowledged purchase found by the latest handlePurchases call; every
     * call clears it first, so it never outlives the result that set it.
     */
    var pendingPurchase: Purchase? = null
    /**
     * Set when verifyPurchase submits a status task; while it is true, later verifyPurchase calls
     * submit nothing.
     */
    var isPurchaseAcknowledging: Boolean = false

    /**
     * Built on first access, which needs an attached fragment because of requireContext; purchase
     * updates go to PurchasesUpdatedHandler, and pending purchases are enabled so they are
     * reported too.
     */
    val billingClient: BillingClient by lazy {
        BillingClient.newBuilder(requireContext())
            .setListener(purchaseUpdateListener)
            .enablePendingPurchases()
            .build()

    }

    private val queryPurchaseParams: QueryPurchasesParams by lazy {
        QueryPurchasesParams.newBuilder()
            .setProductType(BillingClient.ProductType.SUBS)
            .build()
    }

    /**
     * Scoped to the host activity, so the plan info and product details it caches outlive this
     * sheet and let connectBillingClient show plans without querying again.
     */
    val premiumUpgradeViewModel: PremiumUpgradeViewModel by lazy {
        ViewModelProvider(requireActivity()).get(PremiumUpgradeViewModel::class.java)
    }

    /**
     * Stroke widths in pixels for unselected (1dp) and selected (2dp) plan cards; lazy because the
     * conversion needs an attached context.
     */
    private val oneDp by lazy {
        CommonUtility.dpToPx(1f, this.requireContext())
    }
    private val twoDp by lazy {
        CommonUtility.dpToPx(2f, this.requireContext())
    }
    private val purchaseUpdateListener by lazy {
        PurchasesUpdatedHandler(this)
    }
    private val networkResponseObserver by lazy {
        PurchaseRetryObserver(this)
    }
    private val availableSubscriptionInfoObserver by lazy {
        UpgradePlanInfoObserver(this)
    }
    private val productDetailsObserver by lazy {
        PlanListObserver(this )
    }

    private val animationRunnable by lazy {
        UpgradePlanWindowAnimationRunner(this)
    }
    private val selectedPlanObserver by lazy {
        UpgradePlanStateObserver(this)
    }
    private val subscriptionStatusObserver: SubscriptionStatusObserver by lazy {
        SubscriptionStatusObserver(this)
    }

    private val uiStateObserver by lazy {
        UpgradePlanStateObserver2(this)
    }

    /**
     * A selected card gets a 2dp stroke in the red progress colour and a checked radio button; an
     * unselected card gets a 1dp stroke in the grey border colour.
     */
    fun selectMonthlyPlan(isSelected: Boolean) {
        if (isSelected) {
            binding.cvMonthly.strokeWidth = twoDp
            binding.cvMonthly.setStrokeColor(ContextCompat.getColorStateList(requireContext(), R.color.red_progress))
        } else {
            binding.cvMonthly.strokeWidth = oneDp
            binding.cvMonthly.setStrokeColor(ContextCompat.getColorStateList(requireContext(), R.color.plan_free_gray_border))
        }
        binding.rbMonthly.isChecked = isSelected
    }

    /**
     * Same styling as selectMonthlyPlan, applied to the yearly card and its radio button.
     */
    fun selectYearlyPlan(isSelected: Boolean) {
        if (isSelected) {
            binding.cvYearly.strokeWidth = twoDp
            binding.cvYearly.setStrokeColor(ContextCompat.getColorStateList(requireContext(), R.color.red_progress))
        } else {
            binding.cvYearly.strokeWidth = oneDp
            binding.cvYearly.setStrokeColor(ContextCompat.getColorStateList(requireContext(), R.color.plan_free_gray_border))
        }
        binding.rbAnnually.isChecked = isSelected
    }

    /**
     * Fills the cards by list position, index 0 as monthly and 1 as yearly; a null or empty list
     * changes nothing, and a single plan hides the yearly card.
     */
    fun showPlans(planInfoList: List<PlanInfo>?) {
        if (!planInfoList.isNullOrEmpty()) {
            binding.bUpgradeNow.show()
            binding.tvTermsAndPrivacy.show()
            if (planInfoList.size > 1) {
                // Yearly price spread over twelve months
                val monthlyPriceOfYearly = planInfoList[1].price.toInt() / 12
                binding.tvAnnually.text = CommonUtility.fromHtml(
                    getString(R.string.price_annually_new, KotlinUtils.getCurrencySymbol(), planInfoList[1].price))
                binding.tvPriceAnnually.text = CommonUtility.fromHtml(
                    getString(R.string.price_annually_desc, KotlinUtils.getCurrencySymbol(), monthlyPriceOfYearly.toString()))
                // Integer math truncates: with prices 100 and 1000, the per-month figure is 1000 /
                // 12 = 83, and the saving is (100 - 83) * 100 / 100 = 17, shown as "Save 17%".
                val savePercent = "Save " +
                        (planInfoList[0].price.toInt() - monthlyPriceOfYearly) * 100 / planInfoList[0].price.toInt() + "%"
                binding.tvSavePercent.text = savePercent
                binding.cvYearly.show()
            } else {
                binding.cvYearly.hide()
            }
            binding.tvMonthly.text = CommonUtility.fromHtml(
                getString(R.string.price_monthly_new, KotlinUtils.getCurrencySymbol(), planInfoList[0].price))
            binding.cvMonthly.show()
        }
    }

    /**
     * OK looks for a purchased, unacknowledged purchase and verifies it with state 3. Cancel sets
     * state 0, and other codes set state 5; both also turn auto-renew off. An OK result with no
     * such purchase changes no state.
     */
    fun handlePurchases(billingResult: BillingResult, purchases: List<Purchase>?, queryOnAlreadyOwned: Boolean) {
        Log.d("UpgradePlanFragment", "Billing Result Response code: " + billingResult.responseCode)
        pendingPurchase = null
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                if (!purchases.isNullOrEmpty()) {
                    for (purchase in purchases) {
                        Log.d("UpgradePlanFragment", "Purchase: Purchase orderId : " + purchase.orderId +
                                " Purchase State: " + purchase.purchaseState +
                                " Purchase isAcknowledged: " + purchase.isAcknowledged)
                        // Only the first matching purchase is handled; the return means later
                        // purchases in the list are not examined.
                        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged) {
                            Log.d("UpgradePlanFragment", "Purchased but not Acknowledged!")
                            verifyPurchase(purchase, 3)
                            pendingPurchase = purchase
                            return
                        }
                    }
                }
            }
            BillingClient.BillingResponseCode.USER_CANCELED -> {
                premiumUpgradeViewModel.setUpgradeState(0)
                premiumUpgradeViewModel.setAutoRenew(false)
            }
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                // The caller decides whether an already-owned item re-queries purchases, with
                // results going to UpgradePlanPurchasesListener, or is reported as an error.
                if (queryOnAlreadyOwned) {
                    queryPurchases()
                } else {
                    premiumUpgradeViewModel.setUpgradeState(5)
                    Log.e("UpgradePlanFragment", "Billing error: " + billingResult.debugMessage)
                    premiumUpgradeViewModel.setAutoRenew(false)
                }
            }
            else -> {
                premiumUpgradeViewModel.setUpgradeState(5)
                Log.e("UpgradePlanFragment", "Billing error: " + billingResult.debugMessage)
                premiumUpgradeViewModel.setAutoRenew(false)
            }
        }
    }

    /**
     * Builds one subscription product entry per plan, in list order, and queries their details
     * asynchronously; ProductDetailsListener handles the response.
     */
    fun queryProductDetails(planInfoList: List<PlanInfo>) {
        val productList = ArrayList<QueryProductDetailsParams.Product>()
        for (planInfo in planInfoList) {
            productList.add(
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(planInfo.androidProductId)
                    .setProductType(BillingClient.ProductType.SUBS)
                    .build()
            )
        }
        val params = QueryProductDetailsParams.newBuilder()
            .setProductList(productList.toImmutableList())
            .build()
        billingClient.queryProductDetailsAsync(params, ProductDetailsListener(this))
    }

    fun queryPurchases() {
        billingClient.queryPurchasesAsync(queryPurchaseParams, UpgradePlanPurchasesListener(this))
    }

    /**
     * Sets state 1 and connects. A non-OK setup result does nothing more, and a lost connection
     * calls this method again, which sets state 1 once more.
     */
    fun connectBillingClient() {
        premiumUpgradeViewModel.setUpgradeState(1)
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    Log.i("UpgradePlanFragment", "Billing client connected!")
                    val planInfo = premiumUpgradeViewModel.availableSubscriptionInfo.value?.planInfo
                    // With no cached details, it queries them when plans are known or fetches
                    // plans first. With cached details and plans, it goes straight to state 0 and
                    // shows them. Otherwise it fetches plans.
                    if (premiumUpgradeViewModel.productDetails.value.isNullOrEmpty()) {
                        if (!planInfo.isNullOrEmpty()) {
                            queryProductDetails(planInfo)
                        } else {
                            premiumUpgradeViewModel.requestPlan(AppController.getInstance().userProfile?.userid)
                        }
                    } else if (!planInfo.isNullOrEmpty()) {
                        premiumUpgradeViewModel.setUpgradeState(0)
                        showPlans(planInfo)
                    } else {
                        premiumUpgradeViewModel.requestPlan(AppController.getInstance().userProfile?.userid)
                    }
                }
            }

            override fun onBillingServiceDisconnected() {
                connectBillingClient()
            }
        })
    }

    /**
     * Maps the purchase's product id, read from its raw JSON, back to a plan id. It then submits
     * one SubscriptionStatusTask with the purchase token, after counting the attempt and posting
     * uiState. Purchases that are not both purchased and unacknowledged are ignored.
     */
    fun verifyPurchase(purchase: Purchase, uiState: Int) {
        Log.d("UpgradePlanFragment", "Purchase : " + purchase.orderId)
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged) {
            Log.d("UpgradePlanFragment", "Purchased but not Acknowledged!")
            val productId = JSONObject(purchase.originalJson).optString("productId")
            Log.d("UpgradePlanFragment", "productId : $productId")
            val planInfoList = premiumUpgradeViewModel.availableSubscriptionInfo.value?.planInfo ?: emptyList()
            val planId = planInfoList.firstOrNull { it.androidProductId == productId }?.planId
            if (planId != null && !isPurchaseAcknowledging) {
                isPurchaseAcknowledging = true
                val viewModel = premiumUpgradeViewModel
                val userId = AppController.getInstance().userProfile?.userid
                viewModel.attemptCount++
                viewModel.upgradeState.postValue(uiState)
                viewModel.businessExecutor.execute(
                    SubscriptionStatusTask(userId, "N", "4.2.0", purchase.purchaseToken, planId)
                )
                return
            }
            // Reached when the product has no matching plan or a submission is already in
            // progress.
            Log.w("UpgradePlanFragment", "Plan Id not matched!")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_upgrade_plan, container, false)
        binding = FragmentUpgradePlanBinding.bind(view)
        // Reads the style written by onSaveInstanceState; on a fresh creation the bundle is null,
        // and so is the result.
        windowAnimations = savedInstanceState?.getInt(ARG_PARAM1)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels any running job, then closes the billing connection.
        this.job?.cancel()
        job = null
        billingClient.endConnection()
    }

    override fun onDestroyView() {
        // Removes an animation runnable posted in onResume that is still queued, before the view
        // is torn down.
        getView()?.removeCallbacks(animationRunnable)
        super.onDestroyView()
    }

    /**
     * Inflates this sheet's views with the ThemeSelriVoInter style, whatever theme the host
     * activity uses.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = (super.onGetLayoutInflater(savedInstanceState)).cloneInContext(
            ContextThemeWrapper(requireContext(), R.style.ThemeSelriVoInter))
        return inflater
    }

    override fun onPause() {
        super.onPause()
        // Stores the current window animation style for onSaveInstanceState, then sets the
        // window's style to -1 while paused.
        windowAnimations = this.dialog?.window?.attributes?.windowAnimations
        dialog?.window?.setWindowAnimations(-1)
    }

    override fun onResume() {
        super.onResume()
        getView()?.post(animationRunnable)
        // While the app config flag is set, each resume re-queries subscription purchases and
        // hands the result to UpgradePlanPurchasesListener.
        if(AppController.getInstance().appConfig.hasStartedPurchaseFlow){
            billingClient.queryPurchasesAsync(queryPurchaseParams, UpgradePlanPurchasesListener(this))
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Written only when a style was captured, so a restored bundle without the key reads 0 in
        // onCreateView.
        windowAnimations?.let {
            outState.putInt(ARG_PARAM1, it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        connectBillingClient()
        // Each observer is removed before it is added because the same lazy instance is reused
        // across view recreations; removing it first means it is never registered twice.
        premiumUpgradeViewModel.subscriptionStatus.removeObserver(subscriptionStatusObserver)
        premiumUpgradeViewModel.subscriptionStatus.observe(viewLifecycleOwner,subscriptionStatusObserver)
        premiumUpgradeViewModel.subscriptionResponse.observe(viewLifecycleOwner, networkResponseObserver)
        premiumUpgradeViewModel.productDetails.removeObserver(productDetailsObserver)
        premiumUpgradeViewModel.productDetails.observe(viewLifecycleOwner, productDetailsObserver)
        premiumUpgradeViewModel.availableSubscriptionInfo.removeObserver(availableSubscriptionInfoObserver)
        premiumUpgradeViewModel.availableSubscriptionInfo.observe(viewLifecycleOwner, availableSubscriptionInfoObserver)
        premiumUpgradeViewModel.currentStep.removeObserver(selectedPlanObserver)
        premiumUpgradeViewModel.currentStep.observe(viewLifecycleOwner, selectedPlanObserver)
        premiumUpgradeViewModel.upgradeState.removeObserver(uiStateObserver)
        premiumUpgradeViewModel.upgradeState.observe(viewLifecycleOwner, uiStateObserver)

        // Checked in order: user premium, then society premium, then society basic, else free. For
        // example, a user without user premium in a basic society gets the basic label.
        userPlan = if(UserPlanCode.USER_PREMIUM_PLAN.name == AppController.getInstance().userProfile?.userPlan?.code)  getString(R.string.premium)
        else if(SocietyPlanCode.SOCIETY_PREMIUM_PLAN.name == AppController.getInstance().userProfile?.societyHighestPlan?.code) getString(R.string.premium)
        else if(SocietyPlanCode.SOCIETY_BASIC_PLAN.name == AppController.getInstance().userProfile?.societyHighestPlan?.code) getString(R.string.basic)
        else getString(R.string.free)

        binding.bUpgradeNow.setOnClickListener(UpgradePlanClickListener(this))
        binding.cvMonthly.setOnClickListener(DefaultPlanClickListener(this))
        binding.cvYearly.setOnClickListener(YearlyPlanClickListener(this))
        binding.tvTermsAndPrivacy.apply {
            // Makes the two phrases in the consent text tappable, each opening its page in a
            // custom tab.
            text = getString(R.string.by_signing_up_for_selrivo_premium_you_agree_to_the_terms_of_service_and_privacy_policy)
                .getClickableSpan("Privacy Policy",
                    ContextCompat.getColor(requireContext(), R.color.dove_grey)) {
                        //Open privacy policy link
                        CustomTabHelper.openCustomTab("https://www.company.example/privacy-policy/", requireActivity())
                    }

                .getClickableSpan("Terms of Service",
                    ContextCompat.getColor(requireContext(), R.color.dove_grey),
                    true,
                    false) {
                        //Open T&C link
                        CustomTabHelper.openCustomTab("https://www.company.example/premium-tcs/", requireActivity())
                    }


            // Without LinkMovementMethod the clickable spans would not receive taps.
            movementMethod = LinkMovementMethod()
        }
    }



    companion object {
        /**
         * Bundle key for the saved window animation style.
         */
        private const val ARG_PARAM1 = "param1"
    }

}
