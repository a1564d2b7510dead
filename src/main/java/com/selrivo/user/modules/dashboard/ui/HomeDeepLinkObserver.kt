package com.selrivo.user.modules.dashboard.ui

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.selrivo.user.common.navigation.model.ActivityFeedModel
import com.selrivo.user.common.navigation.model.DailyHelpProfileModel
import com.selrivo.user.common.navigation.model.IntercomStepActivityModel
import com.selrivo.user.common.navigation.util.FeatureNavigation
import com.selrivo.user.common.ui.viewmodel.CommonBaseViewModel
import com.selrivo.user.modules.elvedex.entity.Dhelp
import com.selrivo.user.modules.flats.entity.Flat
import com.selrivo.user.modules.flats.ui.AddYourHomeActivity
import com.selrivo.user.modules.userprofile.ui.viewmodel.UserProfileViewModelFactory

/**
 * Opens the screen that a link or a push names (HomeActivity's "deeplinkpath", with its "ulPath"
 * and "helpid"), once the home has its active flat: a tab, a community tile, a header entry, or
 * the feature FeatureNavigation maps the path to. A campaign push names its screen by
 * "campaign_action" instead.
 */
class HomeDeepLinkObserver(
    private val activity: HomeActivity,
    private val path: String,
    private val url: String?,
    private val helpId: String?
) : Observer<Flat?> {
    override fun onChanged(value: Flat?) {
        val flat = value ?: return
        activity.homeViewModel.selectedFlat.removeObserver(this)
        val tile = COMMUNITY_TILES[path]
        val tab = TABS[path]
        when {
            tile != null -> DeepLinkTabWithMoveListener(activity).invoke("C", "selrivo_move_to_$tile")
            tab != null -> activity.selectTabByName(tab)
            path in FEEDS -> FeatureNavigation.performNavigation(ActivityFeedModel("HomeActivity", activity))
            path in INTERCOM_STEPS -> FeatureNavigation.performNavigation(
                IntercomStepActivityModel("HomeActivity", activity, flat, INTERCOM_STEPS.getValue(path)))
            path == "dailyhelpattendance" -> FeatureNavigation.performNavigation(DailyHelpProfileModel("HomeActivity",
                activity, true, flat.isPassportEnabled, helpId ?: "", movedTo = "selrivo_move_to_dailyhelp_attendence"))
            // A rate-now push: the helper goes to the home's CommonBaseViewModel, whose observer opens the rating.
            path == RATE_NOW -> ViewModelProvider(activity, UserProfileViewModelFactory.instance)[CommonBaseViewModel::class.java]
                .setHelpRequest(Dhelp(helpId, null, flat.isPassportEnabled))
            path == "chat" -> activity.binding.chatIcon.performClick()
            path == "admindashboard" -> activity.binding.adminConsole.performClick()
            path == "addhome" -> activity.startActivity(AddYourHomeActivity.createIntent(activity))
            path != "selrivo_campaign" -> FeatureNavigation.performNavigation(
                FeatureNavigation.getDeeplinkNavigationModel(path, "deeplink", flat, activity, helpId, url))
        }
    }

    companion object {
        /** Link paths that open the community tab on one of its tiles (ApartmentMoveToObserver's keys). */
        private val COMMUNITY_TILES = mapOf(
            "communications" to "communications", "helpdesk" to "helpdesk", "payment" to "payment",
            "prepaidMeter" to "prepaidMeter", "amenities" to "amenities", "document" to "document",
            "rentparking" to "rental"
        )
        private val TABS = mapOf(
            "com.selrivo.user.action.selrivo_home" to "H", "com.selrivo.user.action.selrivo_home_tab" to "H",
            "apartment" to "C", "tab_neighbourhood" to "C", "ulcommunity" to "C", "tab_homes" to "HS",
            "tab_buy_and_sell" to "P2P", "tab_stores" to "S"
        )
        private const val RATE_NOW = "com.selrivo.user.action.selrivo_dhelp_profile_rate_now"
        private val FEEDS = setOf("activity", "selrivo_feed", "com.selrivo.user.action.selrivo_feed")
        private val INTERCOM_STEPS = mapOf(
            "eintercomsetup1" to 1, "eintercomsetup2" to 2, "com.selrivo.user.action.selrivo_intercom_step2" to 2
        )
    }
}
