package com.selrivo.user.common.navigation.util

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.Context
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.selrivo.user.common.navigation.model.*
import com.selrivo.user.modules.apartment.ui.NoticeScreenReference
import com.selrivo.user.modules.notifications.ui.eIntercom.InterComSetupActivity
import android.widget.Toast
import app.tasks.AddPetNavigator
import app.tasks.GuestOnceAdvanceEditNavigator
import app.tasks.GuestPreApprovalNavigator
import app.tasks.GuestShareNavigator
import app.tasks.PetDirectoryNavigator
import app.tasks.ResidentQrNavigator
import app.tasks.VoiceAssistantNavigator
import com.selrivo.user.common.ui.CustomPartnerWebviewActivity
import com.selrivo.user.common.ui.CustomTabHelper
import com.selrivo.user.common.ui.CustomWebviewActivity
import com.selrivo.user.modules.dashboard.entity.Widgets
import com.selrivo.user.modules.flats.entity.Flat
import com.selrivo.user.modules.myparcels.ui.ParcelsFragment
import com.selrivo.user.utilities.KotlinUtils
import com.selrivo.user.utilities.ServerAddresses
import com.selrivo.user.common.navigation.model.EmergencyNumberModel
import com.selrivo.user.common.navigation.model.MessageToGuardDetailModel
import com.selrivo.user.common.navigation.model.NavigationModel
import com.selrivo.user.common.navigation.model.ResidentDirectoryModel
import com.selrivo.user.modules.apartment.ui.EmergencyAllContactsActivity
import com.selrivo.user.modules.apartment.ui.EmergencyContactsActivity
import com.selrivo.user.modules.apartment.ui.MessageToGuardDetailFragment
import com.selrivo.user.modules.apartment.ui.ResDirCatalogActivity
import com.selrivo.user.modules.apartment.ui.NoticeRedirectionUtil
import com.selrivo.user.modules.apartment.ui.SocietyInfoCentreActivity
import com.selrivo.user.modules.visitors.ui.GuestShareFragment
import com.selrivo.user.modules.visitors.ui.SeekingInviteList
import com.selrivo.user.utilities.logging.Log

/**
 * Opens the screen that a NavigationModel stands for. Each model class gets one branch in
 * performFeatureNavigation; a model without a branch is logged and nothing opens.
 */
class FeatureNavigation {
    companion object {
        private const val TAG = "FeatureNavigation"

        /** Adds a part's screen over the activity's content, on the back stack (the navigators' branches). */
        internal fun add(activity: FragmentActivity, fragment: Fragment, args: Bundle?, tag: String) {
            fragment.arguments = args
            activity.supportFragmentManager.beginTransaction()
                .add(android.R.id.content, fragment, tag)
                .addToBackStack(tag)
                .commit()
        }

        /** Shows a part's dialog unless it is up already; args null: the dialog already holds its arguments. */
        internal fun show(activity: FragmentActivity, dialog: DialogFragment, args: Bundle?, tag: String) {
            val fm = activity.supportFragmentManager
            if (fm.findFragmentByTag(tag)?.isAdded == true) return
            if (args != null) dialog.arguments = args
            dialog.show(fm, tag)
        }

        @JvmStatic
        fun performFeatureNavigation(navigationModel: NavigationModel?) {
            if (navigationModel == null) return
            when (navigationModel) {
                is ResidentDirectoryModel -> navigationModel.context.startActivity(
                    Intent(navigationModel.context, ResDirCatalogActivity::class.java)
                )
                // A society without guard calling ("0") has no guards tab.
                is EmergencyNumberModel -> navigationModel.context.startActivity(
                    if ("0" == navigationModel.isR2GEnabled) EmergencyAllContactsActivity.newIntent(navigationModel.context)
                    else EmergencyContactsActivity.newIntent(navigationModel.context, navigationModel.setCurrentTab)
                )
                is MessageToGuardDetailModel -> navigationModel.context.supportFragmentManager.beginTransaction()
                    .add(android.R.id.content, MessageToGuardDetailFragment.newInstance(navigationModel.data),
                        "MessageToGuardDetailFragment")
                    .addToBackStack("MessageToGuardDetailFragment")
                    .commit()
                is SocietyInfoCentreModel -> navigationModel.context.startActivity(
                    Intent(navigationModel.context, SocietyInfoCentreActivity::class.java)
                )
                is NoticeListModel -> NoticeRedirectionUtil.openNoticeListing(navigationModel.context,
                    navigationModel.screenReference, navigationModel.societyId, navigationModel.flatId)
                is SeekInviteModel -> navigationModel.context.startActivity(
                    Intent(navigationModel.context, SeekingInviteList::class.java)
                )
                // The reminder screen, which fetches the flat's reminder itself.
                is InsuranceReminderModel -> navigationModel.context.startActivity(
                    Intent(navigationModel.context, com.selrivo.user.modules.notifications.ui.NotificationReminderActivity::class.java)
                        .putExtra("reminder_flat_id", navigationModel.flatId)
                )
                // The invitations' entry codes to share, over the current screen.
                is GuestShareModel -> navigationModel.context.supportFragmentManager.beginTransaction()
                    .add(android.R.id.content, GuestShareFragment().apply {
                        arguments = android.os.Bundle().apply {
                            putParcelableArrayList("inviteInfo", navigationModel.list)
                            putParcelable("flat", navigationModel.flat)
                        }
                    }, "GuestShareFragment")
                    .addToBackStack("GuestShareFragment")
                    .commit()
                is IntercomStepActivityModel -> navigationModel.context.startActivity(
                    Intent(navigationModel.context, InterComSetupActivity::class.java)
                        .putExtra("eintercomFlat", navigationModel.flat)
                        .putExtra("eintercomStep", navigationModel.step)
                        .putExtra("start_notification", navigationModel.startNotification)
                )
                // Web pages: the app's own pages with its sign-in, and partner pages.
                is CustomWebViewModel -> navigationModel.context.startActivity(
                    Intent(navigationModel.context, CustomWebviewActivity::class.java)
                        .putExtra("url", navigationModel.url)
                        .putExtra("authorization_key", navigationModel.authorizationKey)
                        .putExtra("authorization_value", navigationModel.authorizationValue)
                        .putExtra("PostData", navigationModel.postData)
                        .putExtra("StartHomeRequired", navigationModel.startHomeRequired)
                        .putExtra("source", navigationModel.source)
                )
                is CustomPartnerWebViewModel -> navigationModel.context.startActivity(
                    Intent(navigationModel.context, CustomPartnerWebviewActivity::class.java)
                        .putExtra("url", navigationModel.url)
                        .putExtra("reminder_id", navigationModel.reminderId)
                        .putExtra("StartHomeRequired", navigationModel.startHomeRequired)
                        .putExtra("source", navigationModel.source)
                )
                is OpenCustomTabModel -> CustomTabHelper.openCustomTab(navigationModel.url, navigationModel.context)
                is OpenExternalAppModel -> try { navigationModel.context.startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse(navigationModel.url))
                ) } catch (e: ActivityNotFoundException) { Log.w(TAG, "no app for external deep link") }
                is UnknownModel -> Toast.makeText(
                    navigationModel.context, navigationModel.errorMessage, Toast.LENGTH_SHORT
                ).show()
                // Flutter screens, opened on the shared engine.
                is AddPetModel -> AddPetNavigator(navigationModel).run()
                is ParcelDialogModel -> add(navigationModel.context, ParcelsFragment(),
                    Bundle().apply { putParcelable("preApprove", navigationModel.data) }, "ParcelsFragment")
                is PetDirectory -> PetDirectoryNavigator(navigationModel).run()
                is VoiceAssistantModel -> VoiceAssistantNavigator(navigationModel).run()
                is GuestPreApprovalModel -> GuestPreApprovalNavigator(navigationModel).run()
                is GuestOnceAdvanceEditModel -> GuestOnceAdvanceEditNavigator(navigationModel).run()
                is NEWGuestShareModel -> GuestShareNavigator(navigationModel).run()
                is ResidentQrCode -> navigationModel.activeFlat?.let { ResidentQrNavigator(it, navigationModel).run() }
                is ResidentProfileModel -> navigationModel.activeFlat?.let {
                    app.tasks.ResidentProfileNavigator(it, navigationModel, "resident_profile", navigationModel.residentId, navigationModel.uid).run()
                }
                // The Flutter feed's link (…/dl/lib?route=…&petId=…) names its route and pet.
                is FlutterFeedModel -> navigationModel.activeFlat?.let {
                    val link = Uri.parse(navigationModel.ulPath ?: "")
                    app.tasks.FlutterFeedNavigator(it, navigationModel, link.getQueryParameter("route") ?: "feed",
                        null, null, null, null, link.getQueryParameter("petId")).run()
                }
                // A daily help's profile; a rating or payment opens it on that section (its moved_to).
                is DailyHelpProfileModel -> dailyHelpProfile(navigationModel.context, navigationModel.isPassportEnabled,
                    navigationModel.dhelpId, navigationModel.movedTo, navigationModel.openRateNow)
                is RateDailyHelpModel -> dailyHelpProfile(navigationModel.context, navigationModel.isPassportEnabed,
                    navigationModel.dhelpId, "selrivo_move_to_dailyhelp_rating", true)
                is DailyHelpPaymentModel -> dailyHelpProfile(navigationModel.context, navigationModel.isPassportEnabed,
                    navigationModel.dhelpId, "selrivo_move_to_dailyhelp_payment", false)
                // The dashboard's screens (household, feed, family, calendar and card-type pickers).
                is ActivityFeedModel, is HouseholdModel, is FrequentEntryLogModel, is FamilyDetailModel,
                is MemberDeleteModel, is DependentMemberModel, is FeedbackModel, is MultipleVisitorModel,
                is AddFamilyModel, is AllowEntriesModel, is CalendarModel, is CardTypeBottomDialogModel,
                is PreApprovalResultModel ->
                    app.dashboard.DashboardNavigator.open(navigationModel)
                is AddVehicleModel, is VehicleDetailModel -> app.vehicles.VehicleNavigator.open(navigationModel)
                is AdminDashboardModel, is UserApprovalModel, is AdminAddUserActionModel -> app.admin.AdminNavigator.open(navigationModel)
                is ApprovalPendingModel, is AvailServiceModel, is SelectFlatFragmentModel ->
                    app.addhome.FlatNavigator.open(navigationModel)
                // Local services: the services catalogue in a passport society, else its start screen.
                is LocalServiceModel -> navigationModel.context.startActivity(Intent(navigationModel.context,
                    if ("1" == navigationModel.isPassportEnabed) com.selrivo.user.modules.elvedex.ui.LocalServicesCategoryListActivity::class.java
                    else com.selrivo.user.modules.elvedex.ui.LocalServicesStartActivity::class.java))
                is MyProfileModel, is SubscriptionPlanActionModel, is AppRatingModel, is AppFeedbackModel,
                is AppRatingPlayStoreModel -> app.profile.ProfileNavigator.open(navigationModel)
                is CompanySelectionBottomSheetModel ->
                    com.selrivo.user.modules.dorrivan.ui.CompanySelectionBottomSheet
                        .newInstance(navigationModel.companySelectDetail)
                        .show(navigationModel.context.supportFragmentManager, "CompanySelectionBottomSheet")
                // Gate pre-approvals, gate passes and security alerts.
                is DeliveryModel, is DorriVanCabModel, is VisitingHelpApprovalModel, is KidPreApprovalModel,
                is TimeBottomDialogModel, is GatepassModel, is EditFrequentGuestModel, is SecurityAlertModel,
                is SecurityAlertRatingModel, is SecurityAlertNotificationStatusModel, is AlerteeConsentDialogModel,
                is MessageToGuardModel, is CallToSecurityModel -> app.dorrivan.DorriVanNavigator.open(navigationModel)
                // The notification check and its result sheets.
                is TestNotification, is TestNotificationDoneBottomSheetModel, is TestNotificationFailedBottomSheetModel,
                is TurnOffBatteryOptimisationBottomSheetModel -> app.testnotification.TestNotificationNavigator.open(navigationModel)
                else -> Log.w(TAG, "no screen for " + navigationModel.javaClass.simpleName)
            }
        }

        /** Deep-link paths (…/dl/<path>) and the feature each one opens. */
        private val DEEPLINK_FEATURES = mapOf(
            "deliverypreapproval" to "DELIVERY_PREAPPROVAL", "cabpreapproval" to "CAB_PREAPPROVAL",
            "inviteguest" to "GUEST_PREAPPROVAL", "securityalert" to "SECURITY_ALERT",
            "residentdirectory" to "RESIDENT_DIRECTORY", "residentprofile" to "RESIDENT_PROFILE",
            "household" to "HOUSEHOLD", "addfamily" to "ADD_FAMILY", "addvehicle" to "ADD_VEHICLE",
            "plans" to "PREMIUM_UPGRADE_PLAN", "testnotification" to "CHECK_NOTIFICATION_SETTINGS",
            "infocentre" to "SOCIETY_INFO_CENTRE", "emrgencycontacts" to "EMERGENCY_NUMBER",
            "localdailyhelp" to "LOCAL_SERVICES", "noticeboard" to "NOTICES_LIST",
            "viewdailyhelpprofile" to "HOUSEHOLD", "eintercomsetup1" to "E_INTERCOM",
            "lib" to "FLUTTER_FEED", "reminder_screen" to "REMINDER_SCREEN", "addpet" to "ADD_PET",
            "stores" to "WEB_VIEW", "homes" to "WEB_VIEW", "allowfutureentry" to "VISITOR_PREAPPROVE",
            "dailyhelpprofile" to "DAILY_HELP_PROFILE", "openhelpprofile" to "DAILY_HELP_PROFILE", "validatedentry" to "DAILY_HELP_PROFILE",
            "dailyhelprating" to "RATE_DAILYHELP",
            // Pushes (click_action_v2) that the splash hands to the home.
            "com.selrivo.user.action.selrivo_dhelp_profile_pay_now" to "DAILYHELP_PAYMENT",
            "com.selrivo.user.action.selrivo_household" to "HOUSEHOLD",
            "com.selrivo.user.action.flutter_feed" to "FLUTTER_FEED",
            "com.selrivo.user.action.mg_web_view" to "WEB_VIEW", "com.selrivo.user.action.mg_web_view_erp" to "ERP_FEATURE"
        )

        private fun dailyHelpProfile(context: FragmentActivity, passport: String?, helpId: String, movedTo: String?, rateNow: Boolean) =
            context.startActivity(Intent(context,
                if ("1" == passport) com.selrivo.user.modules.elvedex.ui.DailyHelpProfileEnhancedActivity::class.java
                else com.selrivo.user.modules.elvedex.ui.DailyHelpProfileRevampActivity::class.java)
                .putExtra("helpid", helpId).putExtra("moved_to", movedTo).putExtra("OPEN_RATE_NOW", rateNow))

        /**
         * The model for a feature key (a FeatureEnums / ACTIONTYPES name, or a deep-link path), or
         * UnknownModel when the key opens nothing. payload carries the feature's ids
         * (e.g. dhelp_id, card_id); webUrl is the page a brand page opens; callToAction is the raw
         * action (the URL of a web action). Without an activity there is nothing to open: null.
         */
        @JvmStatic
        @JvmOverloads
        fun getFeatureNavigationModel(
            feature: String?, source: String, flat: Flat?, context: Context?, payload: JsonElement? = null,
            param: Any? = null, webUrl: String? = null, callToAction: String? = null
        ): NavigationModel? {
            val activity = context as? FragmentActivity ?: return null
            val key = feature?.let { DEEPLINK_FEATURES[it.lowercase()] ?: it.uppercase() }
            fun payloadValue(name: String): String? =
                (payload as? JsonObject)?.get(name)?.takeIf { it.isJsonPrimitive }?.asString
            val dhelpId = payloadValue("dhelp_id") ?: payloadValue("helpid") ?: ""
            val link = callToAction ?: webUrl
            return when (key) {
                "KID_PREAPPROVAL" -> KidPreApprovalModel(source, activity)
                "DELIVERY_PREAPPROVAL" -> DeliveryModel(source, activity)
                "VISITING_HELP_PREAPPROVAL" -> VisitingHelpApprovalModel(source, activity)
                "GUEST_PREAPPROVAL" -> GuestPreApprovalModel(source, activity, flat)
                "CAB_PREAPPROVAL" -> DorriVanCabModel(source, activity)
                "VISITOR_PREAPPROVE" -> AllowEntriesModel(source, activity, source, flat)
                "PRE_APPROVAL" -> PreApprovalModel(source, activity)
                "PRE_APPROVAL_EXPIRED" -> PreApprovalExpiredModel(source, activity, payloadValue("card_id"))
                "SECURITY_ALERT" -> SecurityAlertModel(source, activity, null)
                "MESSAGE_TO_GUARD" -> MessageToGuardModel(source, activity, null, flat)
                "CALL_TO_SECURITY" -> CallToSecurityModel(source, activity, flat)
                "ECOM_PARTNER_DETAIL" -> EcomRetailModel(source, activity, flat)
                "LOCAL_SERVICES" -> LocalServiceModel(source, activity, flat?.isPassportEnabled)
                "NOTICES_LIST" -> NoticeListModel(flat?.societyid, flat?.flatId, NoticeScreenReference.HOME, source, activity)
                "RESIDENT_DIRECTORY", "FLAT_RESIDENTS" -> ResidentDirectoryModel(source, activity)
                "RESIDENT_PROFILE", "COMPLETE_PROFILE" -> ResidentProfileModel(source, activity, null, null, flat)
                "EMERGENCY_NUMBER", "SECURITY_GUARDS" -> EmergencyNumberModel(source, activity, 0, flat?.residentToGuardCalling ?: "0")
                "OPEN_SEEKING_INVITE" -> SeekInviteModel(source, activity, payloadValue("pass_code"))
                "DATA_PRIVACY" -> DataPrivacyModel(source, activity, flat)
                "DAILY_HELP_PROFILE" -> DailyHelpProfileModel(source, activity, false, flat?.isPassportEnabled, dhelpId)
                "RATE_DAILYHELP" -> RateDailyHelpModel(source, activity, flat?.isPassportEnabled, dhelpId)
                "DAILYHELP_PAYMENT" -> DailyHelpPaymentModel(source, activity, flat?.isPassportEnabled, dhelpId)
                "COVID_SAFETY_METER" -> CovidSafetyMeterModel(source, activity, dhelpId)
                "SMART_ACCESS" -> SmartAccessModel(source, activity)
                "REMINDER_SCREEN" -> InsuranceReminderModel(source, activity, flat?.flatId)
                "E_INTERCOM" -> EIntercomModel(source, activity, flat)
                "HOUSEHOLD", "HOUSEHOLD_SECTION" -> HouseholdModel(source, activity, payloadValue("scroll_to"))
                "SOCIETY_INFO_CENTRE" -> SocietyInfoCentreModel(source, activity)
                "CHECK_NOTIFICATION_SETTINGS" -> TestNotification(source, activity, true, payloadValue("card_id") ?: "")
                "ADD_FAMILY", "ADD_FLAT_MEMBER" -> AddFamilyModel(source, activity, activeFlat = flat)
                "ADD_VEHICLE" -> AddVehicleModel(source, activity, null, flat)
                "ADD_PET" -> AddPetModel(source, activity, flat)
                "VOICE_ASSISTANT" -> VoiceAssistantModel(source, activity, flat)
                "PREMIUM_UPGRADE_PLAN" -> SubscriptionPlanActionModel(source, activity)
                "USER_APPROVALS" -> flat?.societyid?.let { UserApprovalModel(source, activity, it) }
                "ADD_NEW_USER" -> flat?.societyid?.let { AdminAddUserActionModel(source, activity, it) }
                "COUNTRY_SUPPORT_UNAVAILABLE" -> SupportUnavailable(source, activity)
                "APP_RATING" -> AppRatingModel(source, activity, flat, true)
                "FLUTTER_FEED" -> FlutterFeedModel(callToAction, flat, source, activity)
                "BRAND_PAGE" -> webUrl?.let { CustomWebViewModel(source, activity, it) }
                "WEB_VIEW", "ERP_FEATURE", "WEB_VIEW_GET_KEY", "WEB_VIEW_POST_KEY" -> link?.let { CustomWebViewModel(source, activity, it) }
                "PARTNER_WEB_VIEW" -> link?.let { CustomPartnerWebViewModel(source, activity, it, null) }
                "EXTERNAL_URL" -> link?.let { OpenCustomTabModel(source, activity, it) }
                "EXTERNAL_DEEP_LINK" -> link?.let { OpenExternalAppModel(source, activity, it) }
                else -> null
            } ?: UnknownModel(source, activity)
        }

        /** A widget's action: a FEATURE opens the feature its call to action names, other types open by type. */
        @JvmStatic
        fun getWidgetNavigationModel(widget: Widgets?, context: Context?, flat: Flat?, source: String): NavigationModel? {
            val action = widget?.action
            val place = widget?.place ?: source
            return if (action?.action_type == "FEATURE") {
                val callToAction = action.call_to_action
                if ("BRAND_PAGE" == action.action_id) {
                    getFeatureNavigationModel(action.action_id, "NATIVE", flat, context, widget.payload, null,
                        ServerAddresses.WEB_BASE_URL + "creatives/" + callToAction, callToAction)
                } else if (callToAction != null && callToAction.contains("REMINDER_SCREEN")) {
                    getFeatureNavigationModel(KotlinUtils.parseDeeplink(Uri.parse(callToAction)).deeplinkPath,
                        place, flat, context, widget.payload)
                } else {
                    getFeatureNavigationModel(callToAction, place, flat, context, widget.payload)
                }
            } else {
                getFeatureNavigationModel(action?.action_type, place, flat, context, widget?.payload, null, null, action?.call_to_action)
            }
        }

        /** A deep link's path; a web page link (stores, homes) opens its url, a daily-help link its helper. */
        @JvmStatic
        fun getDeeplinkNavigationModel(
            path: String, source: String, flat: Flat?, context: FragmentActivity, dailyHelpId: String?, url: String?
        ): NavigationModel? {
            val payload = JsonObject().apply { dailyHelpId?.let { addProperty("dhelp_id", it) } }
            return getFeatureNavigationModel(path, source, flat, context, payload, null, url, url)
        }

        @JvmStatic
        fun performFeatureNavigationWithDefaults(navigationModel: NavigationModel?) =
            performFeatureNavigation(navigationModel)

        @JvmStatic
        fun performNavigation(navigationModel: NavigationModel?) = performFeatureNavigation(navigationModel)

        @JvmStatic
        fun navigate(navigationModel: NavigationModel?) = performFeatureNavigation(navigationModel)
    }
}
