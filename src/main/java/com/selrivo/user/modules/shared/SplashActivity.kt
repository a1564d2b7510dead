/*
 * Decides where the app goes after launch. It shows the system or fallback splash, reads the
 * launch deep link, the access key and any notification extras, then routes to a notification
 * target, a deep link destination, an approval screen, the add-home flow or HomeActivity. onCreate
 * checks required resources, creates the SplashViewModel and observes its live data. onStart runs
 * a Play Services check at most once every 180 days, which answers through the overridden
 * onSuccess and onUnavailable callbacks. When a link or notification names a flat other than the
 * active one, a confirmation dialog runs FlatChangeTask. Most routes start one activity and finish
 * this one, with startHomeActivity as the shared exit.
 */
package com.selrivo.user.modules.shared

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.splashscreen.SplashScreen
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.AddTrace
import com.google.firebase.perf.metrics.Trace
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.selrivo.user.app.AppController
import com.selrivo.user.bah.R
import com.selrivo.user.common.entity.DeeplinkModel
import com.selrivo.user.common.platform.FirebasePerformanceUtil
import com.selrivo.user.common.preferences.ReadPref
import com.selrivo.user.common.preferences.SavePref
import com.selrivo.user.common.ui.CommonBaseActivity
import com.selrivo.user.common.ui.CustomWebviewActivity
import com.selrivo.user.modules.admin.ui.AdminManageUsersActivity
import com.selrivo.user.modules.apartment.ui.EmergencyAllContactsActivity
import com.selrivo.user.modules.apartment.ui.EmergencyContactsActivity
import com.selrivo.user.modules.apartment.ui.NoticeRedirectionUtil
import com.selrivo.user.modules.apartment.ui.NoticeScreenReference
import com.selrivo.user.modules.apartment.ui.ResDirCatalogActivity
import com.selrivo.user.modules.apartment.ui.SocietyInfoCentreActivity
import com.selrivo.user.modules.dashboard.entity.FeedAction
import com.selrivo.user.modules.dashboard.entity.FeedDescription
import com.selrivo.user.modules.dashboard.ui.HomeActivity
import com.selrivo.user.modules.flats.entity.Flat
import com.selrivo.user.modules.flats.ui.AddYourHomeActivity
import com.selrivo.user.modules.flats.ui.fragments.FragmentType
import com.selrivo.user.modules.flats.ui.viewmodels.SocietyType
import com.selrivo.user.modules.elvedex.ui.DailyHelpAttendanceActivity
import com.selrivo.user.modules.elvedex.ui.DailyHelpProfileEnhancedActivity
import com.selrivo.user.modules.elvedex.ui.DailyHelpProfileRevampActivity
import com.selrivo.user.modules.elvedex.ui.LocalServicesCategoryListActivity
import com.selrivo.user.modules.elvedex.ui.LocalServicesStartActivity
import com.selrivo.user.modules.notifications.entity.ApprovalNotification
import com.selrivo.user.modules.notifications.entity.CampaignItem
import com.selrivo.user.modules.notifications.entity.NotificationPayload
import com.selrivo.user.modules.notifications.ui.NotificationCampaignActivity
import com.selrivo.user.modules.notifications.ui.notificationsettings.NotificationSettingActivity
import com.selrivo.user.modules.shared.viewmodels.FlatChangeTask
import com.selrivo.user.modules.shared.viewmodels.MessageTask
import com.selrivo.user.modules.shared.viewmodels.PlayServiceVersionTask
import com.selrivo.user.modules.shared.viewmodels.SharedViewModelFactory
import com.selrivo.user.modules.shared.viewmodels.SplashViewModel
import com.selrivo.user.modules.shared.viewmodels.StartHomeTask
import com.selrivo.user.modules.vehicles.ui.VehicleHistoryActivity
import com.selrivo.user.modules.visitors.ui.SeekingInviteList
import com.selrivo.user.utilities.CommonUtility
import com.selrivo.user.utilities.KotlinUtils
import com.selrivo.user.utilities.interfaces.AlertDialogButtonClickListener
import com.selrivo.user.utilities.logging.Log
import app.places.AccessObserver
import app.places.AppErrorObserver
import app.places.DynamicLinkFailureListener
import app.places.DynamicLinkSuccessListener
import app.places.LoginResponseObserver
import app.places.LogoutResponseObserver
import app.places.NetworkResponseObserver
import app.places.SplashKeepOnScreenCondition
import app.places.SplashStatusObserver
import app.places.UserInfoObserver
import app.profile.tasks.MetricsSendTask
import app.profile.tasks.PlayServiceCheckTask
import java.io.UnsupportedEncodingException
import java.net.MalformedURLException

@SuppressLint("CustomSplashScreen")
class SplashActivity : CommonBaseActivity(), PlayServiceSetupHelper.EventListener {
    /**
     * Flat that routing compares links and notifications against. When it is null, or its flat id
     * is "-1", handleDeeplink uses the short route list that needs no set-up flat.
     */
    @JvmField var activeFlat: Flat? = null
    /**
     * Path key parsed from a deep link in handleDeeplink. It picks the branch of the route table
     * and becomes the "deeplinkpath" extra for HomeActivity.
     */
    var deeplinkPath: String? = null
    /**
     * Daily-help id from the deep link. navigateWithHelpId forwards it as the "helpid" extra for
     * the daily-help paths.
     */
    var dailyHelpId: String? = null
    /**
     * Url parsed from the deep link. Notification routes also forward it as "ulPath", where it
     * stays null unless handleDeeplink has already set it.
     */
    var ulPath: String? = null
    /**
     * Campaign source from the deep link. startHomeActivity forwards it only for the
     * "reminder_screen" path.
     */
    var utmSource: String? = null
    /**
     * Copied from the launch intent in onCreate, together with the two fields below. They reach
     * HomeActivity only when an advertisement item is passed along.
     */
    var intentFlatId: String? = null
    var intentSocietyId: String? = null
    var kairosEnabled: String? = null
    /**
     * Value of the launch Uri's "access-key" query parameter, kept across recreation by
     * onSaveInstanceState. While it is non-null, performNavigation skips deep link handling
     * entirely.
     */
    @JvmField var accessKey: String? = null
    /**
     * Saved and restored with the instance state, alongside accessKey.
     */
    @JvmField var isOngoingLogin = false
    @JvmField var loginFlag: Boolean? = null

    /**
     * Set to false when a required drawable cannot be loaded in onCreate. onStart returns at once
     * while it is false, so the view model is never touched on that path.
     */
    @JvmField var isSetupValid = false
    /**
     * Created on the first onStart that needs a check, then reused on later starts of this
     * instance.
     */
    var playServiceHelper: PlayServiceSetupHelper? = null
    /**
     * Built from launch extras in onCreate. It is cleared when it has no notification id (unless
     * it is a campaign), when it is an action notification, or when it carries the approval click
     * action.
     */
    var notificationPayload: NotificationPayload? = null
    /**
     * Set only for the "selrivo_pac" click action. When non-null, startHomeActivity opens
     * NotificationCampaignActivity instead of HomeActivity.
     */
    var approvalNotification: ApprovalNotification? = null
    /**
     * Assigned in onCreate only after the setup check passes, so an early return there leaves it
     * uninitialised.
     */
    lateinit var viewModel: SplashViewModel
    /**
     * Data Uri of the launch intent. It is read only on a fresh start, not when the activity is
     * restored from saved state.
     */
    @JvmField var deeplinkUri: Uri? = null

    /**
     * The "launch_source" extra, added to the outgoing intent even when it is null.
     */
    var launchSource: String? = null

    /**
     * Reacts to the view model's active flat id. A null id sends the user to home with no extras,
     * and any other id restarts the splash flow.
     */
    val flatObserver: Observer<String?> =
        object : Observer<String?> {
            override fun onChanged(flatId: String?) {
                Log.d(
                    "SplashActivity",
                    "setActiveFlatObserver: onChanged: $flatId"
                )
                if (flatId == null) {
                    navigateToHome(null, null, null, null)
                } else {
                    viewModel.startSplashFlow()
                }
            }
        }

    /**
     * Play Services check passed. This queues the version task and submits the check task
     * singleton on the view model's business executor.
     */
    override fun onSuccess() {
        Log.i(
            "SplashActivity",
            "::onNotifyPlayServiceVersion::"
        )
        viewModel.businessExecutor.execute(PlayServiceVersionTask(viewModel))
        viewModel.businessExecutor.submit(PlayServiceCheckTask.instance)
    }

    /**
     * Flat id waiting for the user's answer in the flat change dialog. The confirm button passes
     * it to FlatChangeTask.
     */
    @JvmField var pendingFlatId: String? = null
    /**
     * Set when a deep link names a different society. The splash flow is then restarted instead of
     * showing the dialog.
     */
    @JvmField var pendingSocietyId: String? = null
    /**
     * Handles the flat change dialog. Cancel drops the pending target and goes home with no
     * extras. Confirm queues FlatChangeTask with pendingFlatId. Both buttons dismiss the dialog
     * first.
     */
    val flatChangeListener: AlertDialogButtonClickListener =
        object : AlertDialogButtonClickListener {
            override fun onCancelClick(dialog: Dialog) {
                dialog.dismiss()
                navigateToHome(null, null, null, null)
            }

            override fun onConfirmClick(dialog: Dialog) {
                dialog.dismiss()
                val flat = pendingFlatId
                viewModel.businessExecutor.execute(FlatChangeTask(viewModel, flat))
            }
        }

    /**
     * Parses the link into a DeeplinkModel and may send a click metric. It then stops early when
     * the link points at another society or flat; otherwise it copies the parsed fields and routes
     * on deeplinkPath.
     */
    fun handleDeeplink(data: Uri) {
        val deeplinkObject: DeeplinkModel =
            KotlinUtils.parseDeeplink(data)
        Log.d(
            "SplashActivity",
            "getQueryParameter: " + deeplinkObject.toString()
        )
        // The click metric is sent only when utm_source is present. For
        // ?utm_source=mail&flat_id=5&ref=x, restParams is [ref] and extra_parameters becomes
        // {"ref":"x"}.
        if (!TextUtils.isEmpty(deeplinkObject.utmSource)) {
            val deeplinkMetricsMap: MutableMap<String, String?> = HashMap()
            deeplinkMetricsMap["actions"] = "CLICKED"
            deeplinkMetricsMap["utm_source"] =
                deeplinkObject.utmSource
            val queryParameterNames = data.queryParameterNames
            val restParams = ArrayList<String>()
            // queryParameterNames lists the distinct keys of a hierarchical Uri and may be empty.
            if (queryParameterNames != null && !queryParameterNames.isEmpty()) {
                for (key in queryParameterNames) {
                    // These keys are never copied into extra_parameters; every other key is
                    // reported under that entry.
                    if ("helpid" != key && "society_id" != key && "flat_id" != key && "utm_source" != key && "campaign_id" != key && "authorization" != key && "user_id" != key
                    ) {
                        restParams.add(key)
                    }
                }
            }
            if (!restParams.isEmpty()) {
                val params = JsonObject()
                for (key in restParams) {
                    // getQueryParameter returns the first decoded value of a key, so repeated keys
                    // report only their first value.
                    params.addProperty(key, data.getQueryParameter(key))
                }
                deeplinkMetricsMap.put("extra_parameters", params.toString())
            }
            if (!TextUtils.isEmpty(
                    deeplinkObject.campaignId
                )
            ) {
                deeplinkMetricsMap["campaign_id"] =
                    deeplinkObject.campaignId
            }
            viewModel.businessExecutor.execute(
                MetricsSendTask(
                    "email campaign click",
                    deeplinkMetricsMap
                )
            )
        }

        // The mismatch check runs only when an active flat exists and the link names a society or
        // a flat.
        if (activeFlat != null) {
            if (deeplinkObject.societyId != null || deeplinkObject.flatId != null) {
                if (deeplinkObject.societyId != null) {
                    // A different society takes precedence over a flat difference. For an active
                    // society 10 and a link society 12, pendingSocietyId becomes 12 and the splash
                    // flow restarts without a dialog.
                    if (activeFlat?.getSocietyid() != null && !activeFlat!!.getSocietyid()
                            .equals(deeplinkObject.societyId)
                    ) {
                        pendingSocietyId = deeplinkObject.societyId
                        viewModel.startSplashFlow()
                        return
                    } else if (deeplinkObject.flatId != null && !activeFlat!!.getFlatId()
                            .equals(deeplinkObject.flatId)
                    ) {
                        pendingFlatId = deeplinkObject.flatId
                        showFlatChangeDialog()
                        return
                    }
                } else if (!activeFlat!!.getFlatId().equals(deeplinkObject.flatId)) {
                    pendingFlatId = deeplinkObject.flatId
                    showFlatChangeDialog()
                    return
                }
            }
        }
        // These fields are set only when no mismatch caused an early return.
        ulPath = deeplinkObject.url
        deeplinkPath = deeplinkObject.deeplinkPath
        dailyHelpId = deeplinkObject.dailyHelpId
        utmSource = deeplinkObject.utmSource
        Log.d(
            "SplashActivity",
            "deepLinkPath : $deeplinkPath mDailyHelpId $dailyHelpId ulPath $ulPath"
        )
        // A link without a path opens home with no extras.
        if (deeplinkPath == null) {
            navigateToHome(null, null, null, null)
        } else if (activeFlat == null || "-1" == activeFlat!!.getFlatId()) {
            when (deeplinkPath) {
                "addhome", "admindashboard", "securityalert", "chat", "plans", "testnotification", "reminder_screen" -> navigateToHome(
                    null, deeplinkPath, null, null
                )

                "stores", "homes" -> openWebPage(deeplinkPath, ulPath)
                "infocentre" -> startHomeActivity(
                    null,
                    "infocentre",
                    null,
                    null,
                    null,
                    false,
                    null
                )

                "appstore" -> {
                    // The market scheme opens the store app. If no activity can handle it, the web
                    // store url is used instead, and the screen finishes either way.
                    try {
                        startActivity(buildStoreIntent("market://details"))
                    } catch (e: ActivityNotFoundException) {
                        startActivity(buildStoreIntent("https://play.google.com/store/apps/details"))
                    }
                    finish()
                }

                else -> navigateToHome(null, null, null, null)
            }
        } else {
            // Full route table, used when a real active flat exists.
            when (deeplinkPath) {
                "deliverypreapproval", "communications", "allowfutureentry", "activity", "inviteguest", "prepaidMeter", "residentprofile", "addhome", "helpdesk", "payment", "admindashboard", "securityalert", "tab_neighbourhood", "chat", "home", "viewdailyhelpprofile", "plans", "amenities", "tab_stores", "addfamily", "addvehicle", "document", "household", "rentparking", "eintercomsetup1", "eintercomsetup2", "testnotification", "cabpreapproval", "reminder_screen", "tab_homes", "apartment", "tab_buy_and_sell" -> navigateToHome(
                    null, deeplinkPath, null, null
                )

                "residentdirectory" -> {
                    startActivity(
                        Intent(
                            AppController.getAppContext(), ResDirCatalogActivity::class.java
                        )
                    )
                    finish()
                }

                "dailyhelprating", "dailyhelpprofile", "openhelpprofile", "validatedentry", "dailyhelpattendance" -> navigateWithHelpId(
                    null, deeplinkPath, null, dailyHelpId, null
                )

                "ulcommunity" -> navigateToHome(null, "ulcommunity", ulPath, null)
                "stores", "homes" -> openWebPage(deeplinkPath, ulPath)
                "notificationsettings" -> {
                    startActivity(Intent(this, NotificationSettingActivity::class.java))
                    finish()
                }

                "noticeboard" -> {
                    // Opens the community notice list for the active flat's society and flat.
                    NoticeRedirectionUtil.openNoticeListing(
                        this, NoticeScreenReference.COMMUNITY, activeFlat!!.getSocietyid(),
                        activeFlat!!.getFlatId()
                    )
                    finish()
                }

                "localdailyhelp" -> {
                    // A passport flag of "1" opens the category list, and any other value opens
                    // the start screen.
                    if ("1" == activeFlat!!.getIsPassportEnabled()) startActivity(
                        Intent(
                            AppController.getAppContext(),
                            LocalServicesCategoryListActivity::class.java
                        )
                    )
                    else startActivity(
                        Intent(
                            AppController.getAppContext(), LocalServicesStartActivity::class.java
                        )
                    )
                    finish()
                }

                "infocentre" -> {
                    startActivity(
                        Intent(
                            AppController.getAppContext(),
                            SocietyInfoCentreActivity::class.java
                        )
                    )
                    finish()
                }

                "lib" -> {
                    // Routes through the flutter feed with the full launch Uri taken from the
                    // deeplinkUri field. An "add_pet" marker anywhere in that Uri also records a
                    // metric with source "deeplink".
                    if (deeplinkUri.toString().contains("add_pet")) {
                        val petAttr: MutableMap<String, String?> = HashMap()
                        petAttr["source"] = "deeplink"
                        savePropertyForMetrics("add_pet", petAttr)
                    }
                    navigateToHome(
                        null,
                        "com.selrivo.user.action.flutter_feed",
                        deeplinkUri.toString(),
                        null
                    )
                }

                "emrgencycontacts" -> {
                    // A guard-calling flag other than "0" opens the guard contact screen with
                    // argument 0. A flag of "0" opens the full contact list.
                    if (activeFlat != null && !activeFlat!!.getResidentToGuardCalling()
                            .equals("0")
                    ) {
                        startActivity(
                            EmergencyContactsActivity.newIntent(
                                AppController.getAppContext(), 0
                            )
                        )
                    } else {
                        startActivity(
                            EmergencyAllContactsActivity.newIntent(
                                AppController.getAppContext()
                            )
                        )
                    }
                    finish()
                }

                "appstore" -> {
                    try {
                        startActivity(buildStoreIntent("market://details"))
                    } catch (e: ActivityNotFoundException) {
                        startActivity(buildStoreIntent("https://play.google.com/store/apps/details"))
                    }
                    finish()
                }

                else -> navigateToHome(null, null, null, null)
            }
        }
    }

    /**
     * Marks the notification through MessageTask when it has a real id (not "-1"), then routes on
     * click_action_v2. A flat mismatch stops routing and shows the flat change dialog.
     */
    @Throws(MalformedURLException::class)
    fun handleNotificationPayload(notification: NotificationPayload) {
        if (notificationPayload != null && notificationPayload!!.getNotification_id() != null &&
            "-1" != notificationPayload!!.getNotification_id()
        ) {
            viewModel.businessExecutor.execute(
                MessageTask(viewModel, notificationPayload!!.getNotification_id())
            )
        }
        // True when the active flat has no real id yet, so the notification's flat is switched to
        // without asking the user.
        var showPopup = false
        // A notification without click_action_v2 opens home, passing only ulPath.
        if (notification.getClick_action_v2() == null) {
            navigateToHome(null, null, ulPath, null)
            return
        } else {
            Log.d(
                "SplashActivity",
                "activeFlat.getFlatId() " + activeFlat!!.getFlatId()
            )
            Log.d(
                "SplashActivity",
                "notification.getFlatId() " + notification.getFlatId()
            )
            val flat = activeFlat
            // The active flat is not set up yet: switch to the notification's flat before navigating
            if (flat == null || "-1" == flat.getFlatId() && ("-1" == flat.getTempFlatId() || (notification.getFlatId() != null) && (notification.getFlatId() == flat.getTempFlatId()))) showPopup =
                true
            // Routing proceeds when the flats match, when the notification names no flat, or when
            // a direct switch was chosen above.
            if ((flat != null && flat.getFlatId() == notification.getFlatId()) || notification.getFlatId() == null || showPopup) {
                if (showPopup) {
                    // The flat switch is queued on the business executor before the target screen
                    // is started.
                    viewModel.businessExecutor.execute(FlatChangeTask(viewModel, notification.getFlatId()))
                }
                when (notification.getClick_action_v2()) {
                    "selrivo_feed" -> {
                        startHomeActivity(
                            null,
                            "selrivo_feed",
                            ulPath,
                            null,
                            null,
                            true,
                            null
                        )
                    }

                    "selrivo_home", "com.selrivo.user.action.selrivo_home_tab", "com.selrivo.user.action.selrivo_kid" -> {
                        navigateToHome(
                            null,
                            "com.selrivo.user.action.selrivo_home_tab",
                            ulPath,
                            null
                        )
                    }

                    "com.selrivo.user.action.selrivo_feed" -> {
                        // The notice id is preferred over the notification id as the
                        // "notification_id" extra, and the payload travels as the activity feed.
                        startHomeActivity(
                            if (notificationPayload!!.getNotice_id() != null) notificationPayload!!.getNotice_id() else notificationPayload!!.getNotification_id(),
                            "com.selrivo.user.action.selrivo_feed",
                            ulPath,
                            null,
                            null,
                            true,
                            null
                        )
                    }

                    "com.selrivo.user.action.selrivo_home" -> {
                        navigateToHome(
                            null,
                            "com.selrivo.user.action.selrivo_home",
                            ulPath,
                            null
                        )
                    }

                    "com.selrivo.user.action.selrivo_dhelp_profile" -> {
                        // Records the profile open for metrics before choosing between the two
                        // profile screens.
                        savePropertyForMetrics(
                            "Local services",
                            CommonUtility.buildNavigationMap(null, null, null, "open profile")
                        )

                        val intent: Intent
                        // A passport flag of "1" selects the enhanced profile, and anything else
                        // selects the revamp screen.
                        if ("1" == activeFlat!!.getIsPassportEnabled()) {
                            intent = Intent(
                                AppController.getAppContext(),
                                DailyHelpProfileEnhancedActivity::class.java
                            )
                        } else {
                            intent = Intent(
                                AppController.getAppContext(),
                                DailyHelpProfileRevampActivity::class.java
                            )
                        }
                        intent.putExtra("helpid", notificationPayload!!.getDhelp_id())
                        startActivity(intent)
                        finish()
                    }

                    "com.selrivo.user.action.selrivo_dhelp_profile_pay_now" -> {
                        navigateWithHelpId(
                            notificationPayload!!.getNotification_id(),
                            "com.selrivo.user.action.selrivo_dhelp_profile_pay_now",
                            null,
                            notificationPayload!!.getDhelp_id(),
                            null
                        )
                    }

                    "com.selrivo.user.action.selrivo_dhelp_profile_rate_now" -> {
                        navigateWithHelpId(
                            notificationPayload!!.getNotification_id(),
                            "com.selrivo.user.action.selrivo_dhelp_profile_rate_now",
                            null,
                            notificationPayload!!.getDhelp_id(),
                            null
                        )
                    }

                    "com.selrivo.user.action.selrivo_household" -> {
                        navigateToHome(
                            null,
                            "com.selrivo.user.action.selrivo_household",
                            ulPath,
                            null
                        )
                    }

                    "selrivo_visit", "com.selrivo.user.action.selrivo_visit" -> {
                        val intent = Intent(this, SeekingInviteList::class.java)
                        // SINGLE_TOP reuses the invite list if it already sits on top of the
                        // stack.
                        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                        intent.putExtra("source", "notification")
                        savePropertyForMetrics(
                            "MyPasses",
                            CommonUtility.buildActionSourceMap(
                                "notification_click",
                                null,
                                "notification"
                            )
                        )
                        startActivity(intent)
                        finish()
                    }

                    "selrivo_vehicle_log" -> {
                        startActivity(
                            VehicleHistoryActivity.createIntentWithDetails(
                                this,
                                notificationPayload!!.getPrai(),
                                notificationPayload!!.getVehicle_name(),
                                notificationPayload!!.getVehicle_type(),
                                notificationPayload!!.getVehicle_pic()
                            )
                        )
                        finish()
                    }

                    "com.selrivo.user.action.selrivo_notice_board" -> {
                        NoticeRedirectionUtil.openNoticeListing(
                            this, NoticeScreenReference.COMMUNITY, activeFlat!!.getSocietyid(),
                            activeFlat!!.getFlatId()
                        )
                        finish()
                    }

                    "com.selrivo.user.action.selrivo_manage_user_request" -> {
                        val i = Intent(
                            AppController.getAppContext(),
                            AdminManageUsersActivity::class.java
                        )
                        // The society id from the payload wins, and the active flat's society is
                        // used only when the payload has none.
                        if (!TextUtils.isEmpty(notificationPayload!!.getSociety_id())) i.putExtra(
                            "societyId",
                            notificationPayload!!.getSociety_id()
                        )
                        else i.putExtra("societyId", activeFlat!!.getSocietyid())
                        startActivity(i)
                        finish()
                    }

                    "com.selrivo.user.action.selrivo_dhelp_attendance" -> {
                        val intent = Intent(this, DailyHelpAttendanceActivity::class.java)
                        intent.putExtra("dhelpId", notificationPayload!!.getDhelp_id())
                        intent.putExtra(
                            "dhelpName",
                            notificationPayload!!.getDhelp_name()
                        )
                        startActivity(intent)
                        finish()
                    }

                    "selrivo_campaign" -> {
                        // The click metric is sent only for the "metric_campaign" category with a
                        // non-empty campaign id. The campaign action is still forwarded in every
                        // case.
                        if ("metric_campaign" == notificationPayload!!.getCategory() && !TextUtils.isEmpty(
                                notificationPayload!!.getCampaignId()
                            )
                        ) {
                            val notificationClickMetricMap: MutableMap<String, String?> =
                                HashMap()
                            notificationClickMetricMap["campaign_id"] =
                                notificationPayload!!.getCampaignId()
                            notificationClickMetricMap["actions"] = "CLICKED"
                            viewModel.businessExecutor.execute(
                                MetricsSendTask(
                                    "pn campaign",
                                    notificationClickMetricMap
                                )
                            )
                        }

                        startHomeActivity(
                            null,
                            "selrivo_campaign",
                            null,
                            null,
                            null,
                            false,
                            notificationPayload!!.getCampaignAction()
                        )
                    }

                    "com.selrivo.user.action.selrivo_intercom_step2" -> {
                        navigateToHome(
                            null,
                            "com.selrivo.user.action.selrivo_intercom_step2",
                            ulPath,
                            null
                        )
                    }

                    "com.selrivo.user.action.open_web_post", "com.selrivo.user.action.open_web_get" -> {
                        // The open_web url is handled by openWebPage, which picks GET or POST from
                        // the action name.
                        openWebPage(notification.getClick_action_v2(), notification.getOpen_web())
                    }

                    "com.selrivo.user.action.flutter_feed" -> {
                        navigateToHome(
                            null,
                            notification.getClick_action_v2(),
                            notification.getOpen_web(),
                            null
                        )
                    }

                    "com.selrivo.user.action.mg_web_view", "com.selrivo.user.action.mg_web_view_erp" -> {
                        // These web-view actions send the mg_web_view url, not ulPath, to home.
                        navigateToHome(
                            null,
                            notification.getClick_action_v2(),
                            notification.getMg_web_view(),
                            null
                        )
                    }

                    else -> navigateToHome(null, null, ulPath, null)
                }
            } else {
                // The flats differ, so the notification's flat is saved as pending and the user is
                // asked. Routing stops here and resumes only through flatChangeListener.
                pendingFlatId = notificationPayload!!.getFlatId()
                showFlatChangeDialog()
                return
            }
        }
    }

    /**
     * Shows the flat change confirmation. The user's choice is handled by flatChangeListener,
     * which reads pendingFlatId.
     */
    fun showFlatChangeDialog() {
        Log.d(
            "SplashActivity",
            "openFlatChangePopUp " + System.currentTimeMillis()
        )
        showAlertDialog(
            this,
            getString(R.string.flat_change_title),
            getString(R.string.flat_change_desc),
            "Change",
            "Cancel",
            flatChangeListener
        )
    }

    /**
     * Opens a web page in CustomWebviewActivity with the user's credentials attached. Any failed
     * precondition or builder result falls back to home with the raw url.
     */
    fun openWebPage(feedActionType: String?, url: String?) {
        // the user's key and flat go only to pages of the app's own domains
        if (url == null || AppController.getInstance().userProfile == null || !CustomWebviewActivity.isWhiteListed(url)) {
            navigateToHome(null, feedActionType, url, null)
            return
        }
        // GET-style actions put credentials into the url. The POST action sends them as an encoded
        // body instead.
        when (feedActionType) {
            "stores", "com.selrivo.user.action.open_web_get", "homes" -> {
                if (url != null) {
                    val finalUrl: String? =
                        CommonUtility.buildAuthenticatedUrl(
                            url,
                            activeFlat,
                            AppController.getInstance().userProfile
                        )
                    Log.d(
                        "SplashActivity",
                        "finalUrl get $finalUrl"
                    )
                    // A null url from the builder means it could not be built, so the raw url goes
                    // to home instead.
                    if (finalUrl == null) {
                        navigateToHome(null, feedActionType, url, null)
                    } else {
                        startActivity(
                            CustomWebviewActivity.createStartHomeIntent(
                                this,
                                finalUrl,
                                null
                            )
                        )
                        finish()
                    }
                }
            }

            "com.selrivo.user.action.open_web_post" -> {
                // buildEncodedQueryParams may throw UnsupportedEncodingException, which is caught
                // below.
                try {
                    val postData: String? =
                        CommonUtility.buildEncodedQueryParams(activeFlat, AppController.getInstance().userProfile)
                    Log.d(
                        "SplashActivity",
                        "finalUrl postData $postData"
                    )
                    // Without a body the page cannot be posted, so home handles the url.
                    if (postData == null) {
                        navigateToHome(null, feedActionType, url, null)
                        return
                    }
                    startActivity(CustomWebviewActivity.createStartHomeIntent(this, url, postData))
                    finish()
                } catch (ue: UnsupportedEncodingException) {
                    // On an encoding error the user sees a toast and is still sent on to home.
                    Log.e("SplashActivity", ue.message)
                    CommonUtility.showCompleteToast(
                        AppController.getAppContext().resources
                            .getString(R.string.error_encoding_data)
                    )
                    navigateToHome(null, feedActionType, url, null)
                }
            }
        }
    }

    /**
     * Routes in a fixed priority: no active flat, a home still to be added, a notification
     * payload, an approval notification, a deep link, and finally plain home. Only the first
     * matching case runs.
     */
    fun performNavigation() {
        if (activeFlat == null) navigateToHome(null, null, null, null)
        else if ("-1" == activeFlat!!.getTempFlatId()) {
            // A temp flat id of "-1" means the user has no home yet. Onboarding starts at the
            // country step as a resident.
            val i = AddYourHomeActivity.createIntent(
                this, true, FragmentType.COUNTRY, SocietyType.RESIDENT
            )
            i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            startActivity(i)
            finish()
        } else if (notificationPayload != null) {
            try {
                handleNotificationPayload(notificationPayload!!)
            } catch (me: MalformedURLException) {
                Log.e(
                    "SplashActivity",
                    "performNavigation:error " + me.message
                )
            }
        } else if (approvalNotification != null) {
            startHomeActivity(null, null, null, null, null, false, null)
        } else {
            // Deep links are followed only on launches without an access key.
            if (deeplinkUri != null && accessKey == null) {
                val pathSegments: List<String> =
                    deeplinkUri!!.pathSegments
                // A "dl" path segment means the link carries its data directly and can be parsed
                // without a lookup.
                if (pathSegments.contains("dl")) {
                    handleDeeplink(deeplinkUri!!)
                } else if (KotlinUtils.isRedirectionExcluded(
                        deeplinkUri!!.host ?: ""
                    )
                ) {
                    KotlinUtils.openUrlInBrowser(deeplinkUri.toString())
                    finish()
                } else {
                    // Any other link is resolved through Firebase Dynamic Links. Passing the
                    // activity scopes both listeners to its lifecycle.
                    FirebaseDynamicLinks.getInstance().getDynamicLink(
                        deeplinkUri!!
                    ).addOnSuccessListener(
                        this,
                        DynamicLinkSuccessListener(this@SplashActivity)
                    ).addOnFailureListener(
                        this,
                        DynamicLinkFailureListener(this@SplashActivity)
                    )
                }
            } else {
                navigateToHome(null, null, null, null)
            }
        }
    }

    fun buildStoreIntent(storeUrlPrefix: String): Intent {
        val i = Intent(
            Intent.ACTION_VIEW,
            Uri.parse(
                String.format(
                    "%s?id=%s",
                    storeUrlPrefix, "com.selrivo.user"
                )
            )
        )
        // NO_HISTORY keeps the store page out of the back stack, and MULTIPLE_TASK with
        // NEW_DOCUMENT opens it as its own document task.
        i.addFlags(
            Intent.FLAG_ACTIVITY_NO_HISTORY
                    or Intent.FLAG_ACTIVITY_MULTIPLE_TASK
                    or Intent.FLAG_ACTIVITY_NEW_DOCUMENT
        )
        return i
    }

    /**
     * Connectivity error prompt. Try again restarts the splash flow, and Ok closes the screen.
     */
    fun showNoInternetDialog() {
        showAlertDialog(
            this,
            "Connectivity Issue",
            getString(R.string.mg_no_internet),
            getString(R.string.tryAgain),
            "Ok",
            object : AlertDialogButtonClickListener {
                override fun onCancelClick(dialog: Dialog) {
                    finish()
                    dialog.dismiss()
                }

                override fun onConfirmClick(dialog: Dialog) {
                    viewModel.startSplashFlow()
                    dialog.dismiss()
                }
            })
    }

    /**
     * Shortcut into startHomeActivity that forwards only the deep link path and url, with the
     * activity feed off.
     */
    fun navigateToHome(
        notificationId: String?,
        deepLinkPath: String?,
        urlPath: String?,
        advertisementImageItem: CampaignItem?
    ) {
        startHomeActivity(null, deepLinkPath, urlPath, null, null, false, null)
    }

    /**
     * Shortcut that forwards the notification id, help id and advertisement item, with no campaign
     * action.
     */
    fun navigateWithHelpId(
        notificationId: String?, deepLinkPath: String?, urlPath: String?,
        helpId: String?, advertisementImageItem: CampaignItem?
    ) {
        startHomeActivity(
            notificationId,
            deepLinkPath,
            null,
            helpId,
            advertisementImageItem,
            false,
            null
        )
    }

    /**
     * Restarts the splash flow and queues StartHomeTask, then builds the target intent and its
     * extras. Afterwards it stops the splash performance trace and finishes this screen.
     */
    fun startHomeActivity(
        notificationId: String?,
        deepLinkPath: String?,
        urlPath: String?,
        helpId: String?,
        advertisementImageItem: CampaignItem?,
        showActivityFeed: Boolean,
        campaignAction: String?
    ) {
        Log.d("SplashActivity", "startHomeActivity")
        viewModel.startSplashFlow()
        viewModel.businessExecutor.execute(StartHomeTask(viewModel))
        var intent = Intent(this, HomeActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        val args = Bundle()
        if (notificationId != null) {
            args.putString("notification_id", notificationId)
        }
        if (deepLinkPath != null) args.putString("deeplinkpath", deepLinkPath)
        // utm_source travels only with the "reminder_screen" path.
        if (utmSource != null && "reminder_screen" == deepLinkPath) args.putString(
            "utm_source",
            utmSource
        )
        if (urlPath != null) args.putString("ulPath", urlPath)
        if (helpId != null) args.putString("helpid", helpId)
        // The advertisement item goes together with the flat, society and kairos values read from
        // the launch intent.
        if (advertisementImageItem != null) {
            args.putParcelable("advertisementImageItem", advertisementImageItem)
            args.putString("flatid", intentFlatId)
            args.putString("societyid", intentSocietyId)
            args.putString("kairos_enabled", kairosEnabled)
        }
        // The notification payload is sent as the activity feed only when requested and when an
        // active flat exists.
        if (showActivityFeed && activeFlat != null) {
            args.putParcelable("activity_feed", notificationPayload)
        }
        if (campaignAction != null) args.putString("campaign_action", campaignAction)
        // An approval notification replaces the target with NotificationCampaignActivity, which
        // still receives the extras assembled above.
        if (approvalNotification != null) {
            intent = Intent(this, NotificationCampaignActivity::class.java)
            intent.putExtra("approvalNotification", approvalNotification)
        }
        intent.putExtras(args)
        // Carries the launch intent's showPopup flag over to the next screen.
        if (getIntent().getBooleanExtra("showPopup", false)) {
            intent.putExtra("showPopup", true)
        }
        intent.putExtra("launch_source", launchSource)
        startActivity(intent)

        // The trace is stopped and cleared here so that onDestroy does not stop it a second time.
        if (FirebasePerformanceUtil.perfTrace2 != null) {
            FirebasePerformanceUtil.perfTrace2!!.stop()
        }
        FirebasePerformanceUtil.perfTrace2 = null
        finish()
    }

    override fun supportsInAppUpdate(): Boolean {
        return false
    }

    /**
     * Play Services are unavailable, so the splash closes without navigating anywhere.
     */
    override fun onUnavailable() {
        Log.i(
            "SplashActivity",
            "::onFinish::"
        )
        finish()
    }

    /**
     * Sets up the splash, validates resources and creates the view model. It then reads the launch
     * data and registers observers, in that order. The SplashScreen API requires
     * installSplashScreen before super.onCreate, so the system splash is configured first.
     */
    @AddTrace(name = "oncreate_trace_splash_activity")
    public override fun onCreate(savedInstanceState: Bundle?) {
        val performanceTrace =
            FirebasePerformance.startTrace("oncreate_trace_splash_activity")
        val flavour = AppController.getInstance().appConfig.splashTheme
        val currentapiVersion = Build.VERSION.SDK_INT
        val daySplashScreen: SplashScreen
        if (currentapiVersion >= Build.VERSION_CODES.S) {
            daySplashScreen = installSplashScreen()

            if (flavour == 2)
                // splashScreen here is the platform Activity.getSplashScreen() object, separate
                // from the compat daySplashScreen. A splashTheme of 2 selects the secondary theme.
                splashScreen.setSplashScreenTheme(R.style.SplashThemeSecondary)
            else
                splashScreen.setSplashScreenTheme(R.style.SplashThemePrimary)
            // The system splash stays visible for as long as this condition reports that it
            // should.
            daySplashScreen.setKeepOnScreenCondition(SplashKeepOnScreenCondition.INSTANCE)
        }

        Log.d(
            "SplashActivity",
            "onCreate " + System.currentTimeMillis()
        )
        super.onCreate(savedInstanceState)

        isSetupValid = true
        // Before API 31 there is no system splash, so the screen inflates its own layout and sets
        // the logo itself.
        if (currentapiVersion < Build.VERSION_CODES.S) {
            setTheme(R.style.ThemeSelriVo_NoActionBar)
            val view = layoutInflater.inflate(R.layout.splash_act, null, false)
            val ivIcon = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_icon)
            // A missing icon view fails fast with the same message a generated view binding would
            // give.
            if (ivIcon == null) {
                val resourceName = view.resources.getResourceName(R.id.iv_icon)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
            setContentView(view as ConstraintLayout)

            // A logo resource that cannot be found marks the setup invalid rather than crashing.
            try {
                if (flavour == 2)
                    ivIcon.setImageResource(R.drawable.ic_splash_logo_theme_2)
                else
                    ivIcon.setImageResource(R.drawable.ic_app_icon_splash)
            } catch (ignore: Resources.NotFoundException) {
                isSetupValid = false
            }
        }

        // The drawable is loaded only to prove it exists. A missing resource sends the user to the
        // error screen.
        try {
            ContextCompat.getDrawable(
                this,
                R.drawable.abd_logo_notification
            )
        } catch (ignore: Resources.NotFoundException) {
            isSetupValid = false
        }
        // Invalid setup opens AppErrorActivity, stops the onCreate trace and returns before the
        // view model is created.
        if (!isSetupValid) {
            val appErrorIntent = Intent(this, AppErrorActivity::class.java)
            startActivity(appErrorIntent)
            finish()
            performanceTrace.stop()
            return
        }

        // Stored in the shared FirebasePerformanceUtil holder so that startHomeActivity or
        // onDestroy can stop it later.
        val firebasePerfTrace: Trace =
            FirebasePerformanceUtil.firebasePerformance!!.newTrace("app_splash_screen_start_time")
        FirebasePerformanceUtil.perfTrace2 = firebasePerfTrace
        firebasePerfTrace.start()
        viewModel = ViewModelProvider(
            this,
            SharedViewModelFactory.instance
        ).get(
            SplashViewModel::class.java
        )
        // Registers the view model as a lifecycle observer so it receives this activity's
        // lifecycle events.
        lifecycle.addObserver(viewModel)
        val mainHandler = Handler()
        // After recreation only the access key and login flag come back. deeplinkUri and
        // notificationPayload stay null, so routing then ignores the original link and
        // notification.
        if (savedInstanceState != null) {
            accessKey = savedInstanceState.getString("access-key")
            isOngoingLogin = savedInstanceState.getBoolean("isOngoingLogin")
        } else {
            if (intent.data != null) {
                deeplinkUri = intent.data
                Log.d(
                    "SplashActivity",
                    "uri: $deeplinkUri"
                )
                accessKey = deeplinkUri!!.getQueryParameter("access-key")
                Log.d(
                    "SplashActivity",
                    "access-key present: " + (accessKey != null)
                )
            }
            Log.d(
                "SplashActivity",
                "action: " + intent.action
            )
            // Any non-empty extras produce a payload first. The checks further down decide whether
            // it is kept.
            if (intent.extras != null && !intent.extras!!.isEmpty) {
                launchSource = intent.getStringExtra("launch_source")
                val extras = intent.extras
                notificationPayload = NotificationPayload()
                notificationPayload!!.setAttachment_name(extras!!.getString("attachment_name"))
                notificationPayload!!.setAttachment_url(extras.getString("attachment_url"))
                notificationPayload!!.setDhelp_id(extras.getString("dhelp_id"))
                notificationPayload!!.setVehicle_name(extras.getString("vehicle_name"))
                notificationPayload!!.setDhelp_name(extras.getString("dhelp_name"))
                notificationPayload!!.setVisitorId(extras.getString("visitor_id"))
                notificationPayload!!.setVisitorName(extras.getString("visitor_name"))
                notificationPayload!!.setFlatId(extras.getString("flat_id"))
                notificationPayload!!.setNotice_desc(extras.getString("notice_desc"))
                notificationPayload!!.setNotice_id(extras.getString("notice_id"))
                notificationPayload!!.setNotice_time(extras.getString("notice_time"))
                notificationPayload!!.setNotice_title(extras.getString("notice_title"))
                notificationPayload!!.setParcel_id(extras.getString("parcel_id"))
                notificationPayload!!.setPrai(extras.getString("prai"))
                notificationPayload!!.setVehicle_pic(extras.getString("vehicle_pic"))
                notificationPayload!!.setVehicle_status(extras.getString("vehicle_status"))
                notificationPayload!!.setVehicle_type(extras.getString("vehicle_type"))
                notificationPayload!!.setNotification_id(extras.getString("notification_id"))
                notificationPayload!!.setClick_action_v2(extras.getString("click_action_v2"))
                notificationPayload!!.setMg_web_view(extras.getString("mg_web_view"))
                notificationPayload!!.setSociety_id(extras.getString("society_id"))
                notificationPayload!!.setOpen_web(extras.getString("open_web"))
                notificationPayload!!.setCardType(extras.getString("cardType"))
                notificationPayload!!.setStatus(extras.getString("status"))
                notificationPayload!!.setStatusText(extras.getString("statusText"))
                notificationPayload!!.setStatusColor(extras.getString("status_color"))
                notificationPayload!!.setPic(extras.getString("pic"))
                notificationPayload!!.setDay_id(extras.getString("day_id"))
                notificationPayload!!.setPersonnelTypeTitle(extras.getString("personnel_type_title"))
                notificationPayload!!.setMessageType(extras.getString("MESSAGE_TYPE"))
                notificationPayload!!.setCampaignAction(extras.getString("campaign_action"))
                notificationPayload!!.setCampaignId(extras.getString("campaign_id"))
                notificationPayload!!.setCategory(extras.getString("category"))
                notificationPayload!!.setCardId(extras.getString("card_id"))
                val gson = Gson()
                val actalFeedDescription = extras.getString("desc")
                var feedDescriptionArray: MutableList<FeedDescription>
                // "desc" holds a JSON list of feed descriptions. A parse failure is logged and
                // leaves the list unset.
                if (actalFeedDescription != null && !TextUtils.isEmpty(actalFeedDescription)) {
                    try {
                        val type = object :
                            TypeToken<List<FeedDescription>>() {}.type
                        feedDescriptionArray =
                            gson.fromJson<MutableList<FeedDescription>>(
                                actalFeedDescription,
                                type
                            )
                        notificationPayload!!.setFeedDescriptionList(feedDescriptionArray as ArrayList<FeedDescription>)
                    } catch (e: Exception) {
                        Log.e("SplashActivity", e.message)
                    }
                }
                val actalFeedAction = extras.getString("actions")
                var arrayFeedAction: MutableList<FeedAction>
                // "actions" is parsed the same way into feed actions. A failure is logged and the
                // list stays unset.
                if (actalFeedAction != null && !TextUtils.isEmpty(actalFeedAction)) {
                    try {
                        val type = object :
                            TypeToken<List<FeedAction>>() {}.type
                        arrayFeedAction =
                            gson.fromJson<MutableList<FeedAction>>(
                                actalFeedAction,
                                type
                            )
                        notificationPayload!!.setFeedActionList(arrayFeedAction as ArrayList<FeedAction>)
                    } catch (e: Exception) {
                        Log.e("SplashActivity", e.message)
                    }
                }
                // The visitor status click action is rewritten to the feed action, so it routes
                // like a feed notification.
                if ("com.selrivo.user.action.selrivo_validate_visitor_status" == extras.getString("click_action")) {
                    notificationPayload!!.setClick_action_v2("com.selrivo.user.action.selrivo_feed")
                }
                val notification_type =
                    extras.getString("notification_type")
                if ("com.selrivo.user.action.selrivo_action_notification" == notification_type) {
                    notificationPayload!!.setNotificationType(notification_type)
                }
                Log.d("SplashActivity", notificationPayload.toString())
                // Example: extras holding only "launch_source" produce a payload with no id and no
                // campaign action, so it is dropped.
                if (notificationPayload!!.getNotification_id() == null && ("selrivo_campaign" != notificationPayload!!.getClick_action_v2())) {
                    notificationPayload = null
                }
                if (notificationPayload != null) {
                    if ("com.selrivo.user.action.selrivo_action_notification" == notificationPayload!!.getNotificationType()) {
                        notificationPayload = null
                    }
                }
                if (notificationPayload != null) {
                    // For "selrivo_pac" the payload is dropped and every extra is converted to a
                    // string map, from which the approval notification is built.
                    if ("selrivo_pac" == notificationPayload!!.getClick_action_v2()) {
                        notificationPayload = null
                        val extras1 =
                            HashMap<String, String>()
                        val bundle = intent.extras
                        for (key in bundle!!.keySet()) {
                            extras1[key] = bundle.get(key)!!.toString()
                        }
                        approvalNotification =
                            ApprovalNotification.getApprovalNotificationFromMap(extras1)
                        Log.d(
                            "SplashActivity",
                            "approvalNotification: $approvalNotification"
                        )
                    }
                }
            }
        }
        // Observers are registered after the launch data is read. LiveData delivers values only
        // once the activity is started, so callbacks already see these fields.
        viewModel.noAccessFlats.observe(
            this,
            AccessObserver(this)
        )
        viewModel.activeFlatId.observe(
            this, flatObserver
        )
        viewModel.userInfoFailure.observe(
            this,
            NetworkResponseObserver(this)
        )
        viewModel.userInfoResult.observe(this, UserInfoObserver(this))
        viewModel.loginResult.observe(this, LoginResponseObserver(this))
        viewModel.logoutResult.observe(this, LogoutResponseObserver(this))
        viewModel.activeFlat.observe(this, SplashStatusObserver(this))
        viewModel.splashState.observe(this, AppErrorObserver(this))
        // An advertisement item in the extras sends the user straight to home with that item.
        if (intent.extras != null) {
            val advertisementImageItem =
                intent.getParcelableExtra<CampaignItem>("advertisementImageItem")
            intentFlatId = intent.getStringExtra("flatid")
            intentSocietyId = intent.getStringExtra("societyid")
            kairosEnabled = intent.getStringExtra("kairos_enabled")
            if (advertisementImageItem != null) {
                navigateWithHelpId(null, null, null, null, advertisementImageItem)
            }
        }

        SavePref().setNewApartmentAdded(false)

        // Counts as on only when notifications are enabled and full-screen intents are allowed.
        val isNotficationOn =
            if (CommonUtility.areNotificationsEnabled(applicationContext) &&
                CommonUtility.canUseFullScreenIntent(applicationContext)
            ) 1 else 0
        // Report the notification setting whenever it is unknown or differs from the stored state
        if (AppController.getInstance().appConfig.notificationSettingsEnabled == -1 || (AppController.getInstance().appConfig.notificationSettingsEnabled == 0 && isNotficationOn == 1) ||
            (AppController.getInstance().appConfig.notificationSettingsEnabled == 1 && isNotficationOn == 0)
        ) {
            // Stores the new state in both the app config and the preferences, so the next launch
            // reports again only if it changes. Example: stored 0, now on, so 1 is stored and "on"
            // is sent.
            if (CommonUtility.areNotificationsEnabled(applicationContext)
                && CommonUtility.canUseFullScreenIntent(applicationContext)
            ) {
                AppController.getInstance().appConfig.notificationSettingsEnabled = 1
                val prefs =
                    SavePref().prefs
                prefs.edit().putInt("notificationSettingsEnabled", 1).apply()
            } else {
                AppController.getInstance().appConfig.notificationSettingsEnabled = 0
                val prefs =
                    SavePref().prefs
                prefs.edit().putInt("notificationSettingsEnabled", 0).apply()
            }
            val map: MutableMap<String, String> = HashMap()
            if (isNotficationOn == 1) {
                map["status"] = "on"
            } else {
                map["status"] = "off"
            }
            viewModel.businessExecutor.execute(
                MetricsSendTask(
                    "app notification setting",
                    map
                )
            )
        }
        // Stops the trace started at the top of onCreate on the normal path.
        performanceTrace.stop()
    }

    override fun onDestroy() {
        // Stops the shared trace only if startHomeActivity has not already stopped and cleared it.
        if (FirebasePerformanceUtil.perfTrace2 != null) {
            FirebasePerformanceUtil.perfTrace2!!.stop()
        }
        FirebasePerformanceUtil.perfTrace2 = null
        super.onDestroy()
    }

    override fun setupViews() {}
    /**
     * Reapplies the themed system splash whenever the screen resumes on API 31 and above.
     */
    override fun onResume() {
        super.onResume()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val flavour = AppController.getInstance().appConfig.splashTheme
            if (flavour == 2)
                splashScreen.setSplashScreenTheme(R.style.SplashThemeSecondary)
            else
                splashScreen.setSplashScreenTheme(R.style.SplashThemePrimary)
        }
    }

    /**
     * Keeps the access key and login flag, which onCreate restores when savedInstanceState is
     * non-null.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("access-key", accessKey)
        outState.putBoolean("isOngoingLogin", isOngoingLogin)
    }

    /**
     * Decides whether Play Services must be checked again, or whether to go straight to the
     * version task.
     */
    override fun onStart() {
        super.onStart()
        if (!isSetupValid)
            return
        // Defaults to checking, so a missing or unreadable stored date leads to a check.
        var isCheckForPlayServiceAvailability = true
        val readPref: ReadPref?
        try {
            readPref = ReadPref()
            var playServiceAvailabilityCheckDate: Long = 0
            try {
                // A value stored under another type throws ClassCastException and is treated as 0,
                // meaning never checked.
                playServiceAvailabilityCheckDate =
                    readPref.prefs.getLong(
                        "playServiceAvailabilityCheckDate",
                        0
                    )
            } catch (ignore: ClassCastException) {
            }
            // Play Services are checked again only when the last check is older than 180 days
            if (playServiceAvailabilityCheckDate > 0) {
                // 8.64E7 is the number of milliseconds in a day. A check made 200 days ago gives
                // 200 > 180 and runs again, while 30 days skips it.
                isCheckForPlayServiceAvailability =
                    ((System.currentTimeMillis() - playServiceAvailabilityCheckDate) /
                            8.64E7f) > 180.0f
            }
        } catch (ignore: ClassCastException) {
        }
        if (isCheckForPlayServiceAvailability) {
            if (playServiceHelper == null) {
                playServiceHelper =
                    PlayServiceSetupHelper(
                        this, GoogleApiAvailability.getInstance(), this
                    )
            }
            val helper = playServiceHelper!!
            // The check runs on the helper's own executor, and its result comes back through
            // onSuccess or onUnavailable.
            helper.executor.submit(
                CheckPlayServicesTask(helper)
            )
        } else {
            // A recent check exists, so only the version task is queued on the business executor.
            viewModel.businessExecutor.execute(PlayServiceVersionTask(viewModel))
        }
    }
}
