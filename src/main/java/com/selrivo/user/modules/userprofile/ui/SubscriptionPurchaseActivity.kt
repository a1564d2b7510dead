/*
 * Shows the user's current plan, a fixed list of plan benefits and FAQs, and buttons to see plans
 * or manage a subscription. onCreate adds two view models as lifecycle observers and sends their
 * LiveData (subscription data, purchase response and user info) to observer classes, each built
 * with this activity. The plan is drawn right away from the profile cached in AppController, while
 * requestPlan asks for fresh plan data. For a user on USER_PREMIUM_PLAN, a SubscriptionInfoTask
 * runs on the view model's business executor, both when updatePlanUi draws that plan and in
 * refreshPremiumStatus.
 */
package com.selrivo.user.modules.userprofile.ui

import android.graphics.LinearGradient
import android.graphics.Shader
import android.os.Bundle
import android.text.SpannableStringBuilder

import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelProvider

import com.selrivo.user.app.AppController
import com.selrivo.user.bah.R
import com.selrivo.user.common.extensions.getClickableSpan
import com.selrivo.user.common.extensions.hide
import com.selrivo.user.common.extensions.show
import com.selrivo.user.common.ui.MgBaseActivity
import com.selrivo.user.databinding.ActivitySubscriptionPurchaseBinding
import com.selrivo.user.lib.SelriVoConstant
import com.selrivo.user.modules.flats.ui.viewmodels.FlatManageViewModelFactory
import com.selrivo.user.modules.flats.ui.viewmodels.MyFlatSettingViewModel
import com.selrivo.user.modules.userprofile.entity.FaqModel
import com.selrivo.user.modules.userprofile.entity.SocietyPlanCode
import com.selrivo.user.modules.userprofile.entity.UserPlanCode
import com.selrivo.user.modules.userprofile.entity.UserProfile
import com.selrivo.user.modules.userprofile.ui.viewmodel.PremiumUpgradeViewModel
import com.selrivo.user.modules.userprofile.ui.viewmodel.UserProfileViewModelFactory
import com.selrivo.user.utilities.PlanFaqPrivacyClickListener

import app.profile.ui.listeners.SeePlansClickListener
import app.profile.ui.listeners.PurchaseResponseObserver
import app.profile.ui.listeners.SubscriptionManageClickListener
import app.profile.ui.listeners.SubscriptionPurchaseInfoObserver
import app.profile.ui.listeners.SubscriptionPurchaseUserInfoObserver
import app.userprofile.tasks.SubscriptionInfoTask

class SubscriptionPurchaseActivity : MgBaseActivity() {

    private val factory by lazy { UserProfileViewModelFactory.instance }
    /**
     * Created on first access, which happens in onCreate. ViewModelProvider scopes it to this
     * activity, so it persists across configuration changes.
     */
    val premiumUpgradeViewModel: PremiumUpgradeViewModel by lazy {
        ViewModelProvider(this, factory)[PremiumUpgradeViewModel::class.java]
    }
    val settingsViewModel: MyFlatSettingViewModel by lazy {
        ViewModelProvider(this, FlatManageViewModelFactory.instance)[MyFlatSettingViewModel::class.java]
    }
    /**
     * Inflated against parentView only for layout params. With attachToParent false,
     * setContentView in onCreate does the attaching.
     */
    val binding: ActivitySubscriptionPurchaseBinding by lazy {
        ActivitySubscriptionPurchaseBinding.inflate(layoutInflater, parentView, false)
    }
    private val benefitsAdapter by lazy {
        PlanBenefitAdapter()
    }
    private val faqsAdapter by lazy {
        PlanFaqAdapter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before any view work below, because every view is reached through this binding.
        setContentView(binding.root)
        lifecycle.addObserver(premiumUpgradeViewModel)
        lifecycle.addObserver(settingsViewModel)
        // Bound to this activity as lifecycle owner, so each observer gets updates only while the
        // screen is started, and it is removed on destroy.
        premiumUpgradeViewModel.subscriptionData.observe(this, SubscriptionPurchaseInfoObserver(this))
        premiumUpgradeViewModel.purchaseResponse.observe(this, PurchaseResponseObserver(this))
        settingsViewModel.userInfo.observe(this, SubscriptionPurchaseUserInfoObserver(this))
        // Paints the app name with a red-to-yellow gradient across its measured width
        val textWidth = binding.tvSelrivo.paint.measureText(
            getString(R.string.app_name))
        // Sets the solid colour first. Once the shader below is on the paint, the gradient gives
        // the drawn colours.
        binding.tvSelrivo.setTextColor(
            ContextCompat.getColor(applicationContext, R.color.light_red))
        // The gradient runs from (0,0) to (text width, text size), so it slants slightly downward.
        // CLAMP repeats the end colours past those bounds.
        binding.tvSelrivo.paint.shader = LinearGradient(
            0f, 0f, textWidth, binding.tvSelrivo.textSize,
            ContextCompat.getColor(applicationContext, R.color.light_red),
            ContextCompat.getColor(applicationContext, R.color.gradient_yellow),
            Shader.TileMode.CLAMP)
        binding.rvBenefits.adapter = benefitsAdapter
        benefitsAdapter.submitList(SelriVoConstant.planBenefits)

        binding.rvFaqs.adapter = faqsAdapter
        // Each answer is wrapped in a SpannableStringBuilder so that all entries share the type of
        // the last one. The last answer carries a clickable "Privacy Policy" span handled by
        // PlanFaqPrivacyClickListener.
        faqsAdapter.submitList(
            arrayListOf(
                FaqModel(R.string.who_determines_the_plan_my_community_is_on,
                    SpannableStringBuilder(getString(R.string.community_plan_determination_desc))),
                FaqModel(R.string.why_am_i_seeing_ads_even_though_my_community_is_on_a_basic_plan,
                    SpannableStringBuilder(getString(R.string.basic_plan_desc))),
                FaqModel(R.string.does_the_premium_user_plan_apply_to_all_users_of_a_flat,
                    SpannableStringBuilder(getString(R.string.premium_for_all_flat_members_desc))),
                FaqModel(R.string.data_privacy_third_party, SpannableStringBuilder(getClickableSpan(
                    content = getString(R.string.data_privacy_third_party_desc),
                    clickableString = "Privacy Policy",
                    onClickListener = PlanFaqPrivacyClickListener(this)))),
            ))
        binding.bSeePlans.setOnClickListener(SeePlansClickListener(this))
        binding.tvManageSubscription.setOnClickListener(SubscriptionManageClickListener(this))

        // Null when the launching intent has no "param1" extra. The null is still logged as the
        // source.
        val source = intent.getStringExtra("param1")
        savePropertyForMetrics("User Plan Tag", mapOf("source" to source, "actions" to "pageload"))

        // userid is null when no profile is cached, and it is passed on as is.
        premiumUpgradeViewModel.requestPlan(AppController.getInstance().userProfile?.userid)

        // Draws from the cached profile at once, so the plan section is filled while requestPlan
        // runs.
        updatePlanUi(AppController.getInstance().userProfile)
    }

    fun updatePlanUi(userProfile: UserProfile?) {
        var userPlanString = if (userProfile?.userPlan?.code.equals(UserPlanCode.USER_PREMIUM_PLAN.name))
            getString(R.string.premium)
        else if (userProfile?.societyHighestPlan?.code.equals(SocietyPlanCode.SOCIETY_PREMIUM_PLAN.name))
            getString(R.string.premium)
        else if (userProfile?.societyHighestPlan?.code == SocietyPlanCode.SOCIETY_FREE_PLAN.name)
            getString(R.string.free)
        else
            getString(R.string.basic)

        if (userProfile?.userPlan?.name != null)
            userPlanString = userProfile?.userPlan?.name
        else if (userProfile?.societyHighestPlan?.name != null)
            userPlanString = userProfile?.societyHighestPlan?.name

        // Branches are checked in order, so the user's own plan wins. For example, user code
        // USER_PREMIUM_PLAN with society SOCIETY_FREE_PLAN takes this branch. Kotlin's nullable
        // equals returns false for a null receiver, so a null profile falls through to the last
        // branch.
        if (userProfile?.userPlan?.code.equals(UserPlanCode.USER_PREMIUM_PLAN.name)) {
            setPremiumStatus(true, null)
            binding.tvPlanTitle.hide()
            binding.bSeePlans.hide()
            binding.tvManageSubscription.show()
            binding.clPlan.setBackgroundColor(
                ContextCompat.getColor(applicationContext, R.color.society_plan_bg))
            // Fetches subscription details only for individual premium users, the same task that
            // refreshPremiumStatus runs.
            premiumUpgradeViewModel.businessExecutor.execute(SubscriptionInfoTask(userProfile?.userid))
        } else if (userProfile?.societyHighestPlan?.code.equals(SocietyPlanCode.SOCIETY_PREMIUM_PLAN.name)) {
            binding.tvPlanTitle.hide()
            binding.bSeePlans.hide()
            binding.tvManageSubscription.hide()
            binding.tvPlanDesc.setText(R.string.society_premium_plan_desc)
            binding.clPlan.setBackgroundColor(
                ContextCompat.getColor(applicationContext, R.color.society_plan_bg))
            // The trailing space in "Your " lets it join the next word of the format string. The
            // basic branch passes "" instead.
            binding.tvExclusiveBenefits.text =
                getString(R.string.exclusive_benefits, "Your ")
        } else {
            // The resource is parsed as HTML after the plan label is inserted. SOCIETY_FREE_PLAN
            // gives "Free Plan", while any other code, or null, gives "Basic Plan".
            binding.tvPlanTitle.text = HtmlCompat.fromHtml(
                getString(R.string.your_society_is_on_the_basic_plan,
                    if (userProfile?.societyHighestPlan?.code == SocietyPlanCode.SOCIETY_FREE_PLAN.name)
                        "Free Plan"
                    else
                        "Basic Plan"), HtmlCompat.FROM_HTML_MODE_LEGACY)
            binding.tvPlanTitle.show()
            binding.bSeePlans.show()
            binding.tvManageSubscription.hide()
            // Only this branch uses athens_grey. Both premium branches share society_plan_bg.
            binding.clPlan.setBackgroundColor(
                ContextCompat.getColor(applicationContext, R.color.athens_grey))
            binding.tvPlanDesc.setText(R.string.individual_plan_upgrade_desc)
            binding.tvExclusiveBenefits.text =
                getString(R.string.exclusive_benefits, "")
        }
    }

    /**
     * Rereads the profile cached in AppController rather than the one last drawn. For a
     * non-premium user it does nothing and does not redraw the plan section.
     */
    override fun refreshPremiumStatus() {
        val userPlan = AppController.getInstance().userProfile?.userPlan?.code

        if (userPlan.equals(UserPlanCode.USER_PREMIUM_PLAN.name)) {
            premiumUpgradeViewModel.businessExecutor.execute(SubscriptionInfoTask(AppController.getInstance().userProfile?.userid))
        }
    }

    companion object {
        const val DEFAULT_STATE = 0
    }

    /** Shows or clears the error screen over this screen's content. */
    fun updateErrorScreen(show: Boolean, message: String?) {
        // Does the same as setLoading, passing both arguments straight to showProgress.
        showProgress(show, message)
    }

    /** Shows the loader (no message) or the error screen (with a message) over the content, or clears it. */
    fun setLoading(show: Boolean, message: String?) {
        showProgress(show, message)
    }
}
