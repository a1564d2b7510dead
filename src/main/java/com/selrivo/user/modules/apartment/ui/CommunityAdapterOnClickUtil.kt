/*
 * Routes a tap on a community tile to a screen, an access check and analytics events.
 * openCommunityItem first works out a CommunityAction; when one exists it is turned into a
 * navigation model and posted to the NavigationViewModel's LiveData for an observer to act on.
 * When there is no action, the method switches on the community type to start an activity, post a
 * model or open a web view. validateAccess gates these typed branches by posting an
 * approval-pending model or showing a toast. trackEvent and trackCategory send analytics to the
 * application event bus.
 */
package com.selrivo.user.modules.apartment.ui

import android.content.Intent
import android.net.Uri

import androidx.fragment.app.FragmentActivity

import com.selrivo.user.app.AppController
import com.selrivo.user.bah.R
import com.selrivo.user.common.navigation.enum_.FeatureEnums
import com.selrivo.user.common.navigation.model.ApprovalPendingModel
import com.selrivo.user.common.navigation.model.EmergencyNumberModel
import com.selrivo.user.common.navigation.model.UnknownModel
import com.selrivo.user.common.navigation.util.FeatureNavigation
import com.selrivo.user.common.navigation.viewmodel.NavigationViewModel
import com.selrivo.user.common.ui.CustomWebviewActivity
import com.selrivo.user.lib.SelriVoConstant.CommunityType
import com.selrivo.user.modules.apartment.entity.Community
import com.selrivo.user.modules.apartment.entity.CommunityAction
import com.selrivo.user.modules.dashboard.entity.ACTIONTYPES
import com.selrivo.user.modules.dashboard.entity.FEATURES
import com.selrivo.user.modules.flats.entity.Flat
import com.selrivo.user.modules.elvedex.ui.LocalServicesCategoryListActivity
import com.selrivo.user.modules.elvedex.ui.LocalServicesStartActivity
import com.selrivo.user.utilities.CommonUtility
import com.selrivo.user.utilities.KotlinUtils
import com.selrivo.user.utilities.ServerAddresses

import app.startup.CustomMetricEvent
import app.startup.NamedMetricEvent
import app.text.AppHelpers

object CommunityAdapterOnClickUtil {

    /**
     * Handles one tile tap. A posted navigation model is only acted on by whatever observes
     * navigationLiveData. Intents are started directly from context. source is used as the event
     * name for models and access checks, while place is only added to analytics maps.
     */
    @Suppress("LongMethod", "LongParameterList", "ComplexCondition", "NestedBlockDepth")
    @JvmStatic
    fun openCommunityItem(
        community: Community,
        context: FragmentActivity,
        source: String,
        flat: Flat?,
        navigationViewModel: NavigationViewModel,
        place: String
    ) {
        // A banner ad model that carries an action overrides the tile's own communityAction. A
        // banner without an action falls back to community.communityAction, which may also be null
        // and then sends control to the community-type switch.
        val action = community.freeSizeBannerAdModel?.action
        val communityAction = when {
            community.freeSizeBannerAdModel != null && action != null -> {
                CommunityAction(action.actionType, action.callToAction, action.actionId)
            }

            else -> {
                community.communityAction
            }
        }

        if (communityAction != null) {

            // On this path the category event is sent only for a non-null blockName. It is sent
            // before the action is resolved, so unsupported actions are tracked too.
            community.blockName?.let {
                trackCategory(it)
            }

            // A null actionType, or a value that names no ACTIONTYPES constant, yields
            // UnknownModel.
            val navigationModel = communityAction.actionType?.let { actionType ->
                ACTIONTYPES.values().firstOrNull { it.name == actionType }
            }?.let { actionTypeEnum ->
                when (actionTypeEnum) {
                    // FEATURE actions split three ways: brand page by actionID, reminder deeplink
                    // by callToAction, and everything else with callToAction as the feature key.
                    ACTIONTYPES.FEATURE -> {
                        // For a brand page the model is built as NATIVE with a URL made by
                        // appending "creatives/" and callToAction to cmpMobileUrl. For example,
                        // callToAction "abc" gives cmpMobileUrl followed by "creatives/abc".
                        if (FEATURES.BRAND_PAGE.name == communityAction.actionID) {
                            FeatureNavigation.getFeatureNavigationModel(
                                communityAction.actionID,
                                "NATIVE",
                                flat, context,
                                null,
                                null,
                                ServerAddresses.cmpMobileUrl + "creatives/" + communityAction.callToAction,
                                communityAction.callToAction
                            )
                        } else if (FeatureEnums.REMINDER_SCREEN.name == communityAction.callToAction || communityAction.callToAction?.contains(
                                FeatureEnums.REMINDER_SCREEN.name
                            ) == true
                        ) {
                            // A callToAction that equals or contains the REMINDER_SCREEN name is
                            // parsed as a URI. Only the parsed deeplinkPath is used as the feature
                            // key, so any other parts of the deeplink are not passed on here.
                            val deeplinkModel =
                                KotlinUtils.parseDeeplink(Uri.parse(communityAction.callToAction))
                            FeatureNavigation.getFeatureNavigationModel(
                                deeplinkModel.deeplinkPath, source, flat, context, null
                            )
                        } else {
                            // Any other FEATURE action uses callToAction itself as the feature
                            // key, which may be null.
                            FeatureNavigation.getFeatureNavigationModel(
                                communityAction.callToAction,
                                source,
                                flat,
                                context,
                                null
                            )
                        }
                    }

                    else -> {
                        // For non-FEATURE action types the type name itself is the feature key,
                        // and callToAction is passed through as a named argument.
                        FeatureNavigation.getFeatureNavigationModel(
                            communityAction.actionType,
                            source,
                            flat,
                            context,
                            null,
                            callToAction = communityAction.callToAction
                        )
                    }
                }
            } ?: UnknownModel(
                source,
                context,
                "Feature is not supported"
            )

            // postValue hands the model to the main thread later. If several values are posted
            // before dispatch, observers see only the last one.
            navigationViewModel.navigationLiveData.postValue(
                navigationModel
            )
        } else when (val communityType = community.communityType) {
            CommunityType.noticeboard -> {
                // Stops silently when access is refused, since validateAccess has already posted a
                // model or shown a message.
                if (!validateAccess(
                        source,
                        context,
                        flat,
                        navigationViewModel
                    )
                ) {
                    return
                }
                trackCategory(community.blockName)
                trackEvent(
                    "notice board",
                    CommonUtility.buildActionPlaceMap(
                        "notice board",
                        null,
                        null,
                        place
                    )
                )
                // The society and flat ids are passed as nullable values, so a null flat still
                // opens the listing with null ids.
                NoticeRedirectionUtil.openNoticeListing(
                    context,
                    NoticeScreenReference.COMMUNITY,
                    flat?.societyid,
                    flat?.flatId
                )
            }

            // This branch passes validateListedRegTypes = true, so let-out and unlisted occupancy
            // types are also refused here with a toast.
            CommunityType.dailyhelp -> if (!validateAccess(source, context, flat, navigationViewModel, true)) return else {
                trackCategory(community.blockName)
                CommonUtility.saveAnalyticsAction(
                    "mg_open_local_daily_help_from_apartment",
                    "local_daily_help",
                    "mg_apartmentpage"
                )
                // Only the exact string "1" selects the category list. Any other value, including
                // null, opens the start screen. The !! throws if flat is null.
                val llIntent: Intent?
                llIntent = if ("1" == flat!!.isPassportEnabled) {
                    Intent(
                        AppController.getAppContext(),
                        LocalServicesCategoryListActivity::class.java
                    )
                } else {
                    Intent(
                        AppController.getAppContext(),
                        LocalServicesStartActivity::class.java
                    )
                }
                context.startActivity(llIntent)
            }

            CommunityType.residents -> {
                if (!validateAccess(source, context, flat, navigationViewModel)) return
                trackCategory(community.blockName)
                // Posts a named metric in addition to the category event and the saved analytics
                // action.
                AppController.getInstance().eventbus.post(NamedMetricEvent("residents"))
                CommonUtility.saveAnalyticsAction(
                    "mg_open_resident_directory",
                    "resident_directory",
                    "mg_apartmentpage"
                )
                context.startActivity(Intent(AppController.getAppContext(), ResDirCatalogActivity::class.java))
            }

            CommunityType.emergencyno -> {
                if (!validateAccess(source, context, flat, navigationViewModel)) {
                    return
                }
                trackCategory(community.blockName)
                AppController.getInstance().eventbus.post(NamedMetricEvent("emergency number"))
                // When the flat or its residentToGuardCalling is null, the model receives "0" as
                // the calling setting.
                navigationViewModel.navigationLiveData.postValue(
                    EmergencyNumberModel(
                        source,
                        context,
                        0,
                        flat?.residentToGuardCalling ?: "0"
                    )
                )
            }

            // These types all open the society web endpoint.
            CommunityType.helpdesk_UL,
            CommunityType.parking_UL,
            CommunityType.forum_UL,
            CommunityType.facilities_UL,
            CommunityType.payments_UL,
            CommunityType.prepaidmeter_UL,
            CommunityType.documents_UL -> {
                // Without an endpoint nothing opens. The access check runs only for its side
                // effects, such as posting an approval-pending model, and its result is ignored.
                if (community.societyTpLoginEp == null) {
                    validateAccess(source, context, flat, navigationViewModel, false)
                    return
                }
                trackCategory(community.blockName)
                // Only helpdesk and forum send an extra admin-dashboard event. The other types in
                // this group send just the category event.
                if (communityType == CommunityType.helpdesk_UL) {
                    val map: MutableMap<String, String> = HashMap()
                    map["actions"] = "helpdesk"
                    map["place"] = place
                    trackEvent("admin dashboard", map)
                } else if (communityType == CommunityType.forum_UL) {
                    trackEvent(
                        "admin dashboard", CommonUtility.buildUserApprovalMap(
                            "communications", null, null, null,
                            null
                        )
                    )
                }
                // With a non-null autherisation value the web view receives it under the header
                // name "Authorization". Otherwise a plain intent is used.
                if (community.autherisation != null) {
                    context.startActivity(
                        CustomWebviewActivity.createIntentWithAuth(
                            AppController.getAppContext(),
                            community.societyTpLoginEp,
                            "Authorization",
                            community.autherisation,
                            "ApartmentFragment"
                        )
                    )
                } else {
                    context.startActivity(
                        CustomWebviewActivity.createIntent(
                            AppController.getAppContext(),
                            community.societyTpLoginEp,
                            "ApartmentFragment"
                        )
                    )
                }
            }

            // Only the access check runs. Nothing is opened even when access is granted.
            CommunityType.covid_protect -> {
                validateAccess(source, context, flat, navigationViewModel)
            }

            else -> {
                // Any other type follows the same web-endpoint path as the group above, but sends
                // no admin-dashboard event.
                if (community.societyTpLoginEp == null) {
                    validateAccess(source, context, flat, navigationViewModel, false)
                    return
                }
                trackCategory(community.blockName)
                if (community.autherisation != null) {
                    context.startActivity(
                        CustomWebviewActivity.createIntentWithAuth(
                            AppController.getAppContext(),
                            community.societyTpLoginEp,
                            "Authorization",
                            community.autherisation,
                            "ApartmentFragment"
                        )
                    )
                } else {
                    context.startActivity(
                        CustomWebviewActivity.createIntent(
                            AppController.getAppContext(),
                            community.societyTpLoginEp,
                            "ApartmentFragment"
                        )
                    )
                }
            }
        }
    }

    /**
     * Returns true when the flat may use the feature. On refusal it has already notified the user,
     * so callers only need to return. A null flat passes the first check, and then passes outright
     * unless listed registration types are validated.
     */
    fun validateAccess(
        event: String,
        context: FragmentActivity,
        flat: Flat?,
        navigationViewModel: NavigationViewModel,
        validateListedRegTypes: Boolean = false
    ): Boolean {
        // A flatId of "-1" marks approval as pending. This check runs first and wins over the
        // registration-type checks. The event string is passed into the posted model.
        if (flat != null && "-1" == flat.flatId) {
            val approvalPendingModel = ApprovalPendingModel(event, context)
            navigationViewModel.navigationLiveData.postValue(approvalPendingModel)
            return false
        }

        if (validateListedRegTypes) {

            // The owner-group plus special-type check runs before the unlisted check. A flat
            // matching both conditions therefore gets the let-out message, not the empty one.
            if (CommonUtility.isRegTypeOwnerGroup(flat?.occupants) &&
                CommonUtility.isSpecialRegType(flat?.occupantt)
            ) {
                CommonUtility.showCompleteToast(context.getString(R.string.letout_message))
                return false
            } else if (CommonUtility.isUnlistedRegType(flat?.occupantt)) {
                CommonUtility.showCompleteToast(context.getString(R.string.empty_message))
                return false
            }
        }

        return true
    }

    /**
     * The map may be null and is passed through unchanged to postMapEvent.
     */
    fun trackEvent(eventName: String, map: Map<String, String>?) {
        val eventBus = AppController.getInstance().eventbus
        AppHelpers.postMapEvent(eventName, map, eventBus)
    }

    /**
     * Wraps the name in a one-entry map under the key "category" and posts it as a
     * CustomMetricEvent named "community".
     */
    fun trackCategory(categoryName: String) {
        val eventBus = AppController.getInstance().eventbus
        val map: MutableMap<String, String> = HashMap()
        map["category"] = categoryName
        eventBus.post(CustomMetricEvent("community", map))
    }
}
