/*
 * Routes incoming push notifications to the right Android notification, foreground service or
 * in-app event. It also keeps a first-in-first-out queue of approval notifications that wait while
 * another approval is on screen. sendNotification chooses a path from the action string and
 * payload fields: ordinary, rating, payment, action-button, vehicle, campaign and emergency
 * notifications are built here or through NotificationHelper, while visitor-approval types go to
 * ApprovalNotificationSaveTask or to the queue. The event-bus subscribers track whether an
 * approval is showing, drain the queue when it closes, queue approvals that arrive in the
 * meantime, and clear the queue on logout. onStart must run first, because it registers with the
 * bus and creates the helpers the other methods use.
 */
package com.selrivo.user.common.platform

import android.app.Notification
import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import app.notifications.ApprovalNotificationSaveTask
import app.notifications.GuestAllowInviteProvider
import app.notifications.NotificationDataHolder
import com.selrivo.user.app.AppController
import com.selrivo.user.bah.R
import com.selrivo.user.common.exception.NotificationTrackerLog
import com.selrivo.user.common.interfaces.platform.IFcmMessagingHandler
import com.selrivo.user.common.interfaces.platform.IPlatform
import com.selrivo.user.common.interfaces.platform.IRemovePartnersData
import com.selrivo.user.common.interfaces.platform.ITestNotificationReceivedEvent
import com.selrivo.user.common.preferences.SavePref
import com.selrivo.user.modules.notifications.entity.ApprovalNotification
import com.selrivo.user.modules.notifications.entity.IAcknowlegmentService
import com.selrivo.user.modules.notifications.entity.IDoesNotificationExists
import com.selrivo.user.modules.notifications.entity.NotificationExistsModel
import com.selrivo.user.modules.notifications.entity.UpdateListingActionsPayload
import com.selrivo.user.modules.notifications.events.engine.IPushNotificationToQueue
import com.selrivo.user.modules.notifications.ui.NotificationCampaignActivity
import com.selrivo.user.modules.shared.SplashActivity
import com.selrivo.user.modules.testnotification.ui.TestNotificationActivity
import com.selrivo.user.modules.userprofile.events.manager.ILogoutEvent
import com.selrivo.user.modules.userprofile.events.manager.IUserInfoRefreshEvent
import com.selrivo.user.modules.dashboard.events.IClearCarouselDataEvent
import com.selrivo.user.modules.dashboard.events.IClearLaunchPadDataEvent
import com.selrivo.user.common.interfaces.platform.ISyncNetworkInfoEvent
import com.selrivo.user.utilities.BusinessException
import com.selrivo.user.utilities.CommonUtility
import com.selrivo.user.utilities.eventbus.EventbusImpl
import com.selrivo.user.utilities.eventbus.IEventbus
import com.selrivo.user.utilities.logging.Log
import com.selrivo.user.utilities.threading.BusinessExecutor
import com.selrivo.user.utilities.threading.IBusinessExecutor
import com.selrivo.user.utilities.threading.MainExecutor
import java.util.Calendar
import java.util.Locale
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * A singleton object, so the queue, the helpers and the shown-notification state are shared by
 * every caller and every event delivered to it.
 */
object FcmMessagingHandler : IFcmMessagingHandler, IPlatform {
    private const val TAG: String = "FcmMessagingHandler"

    /**
     * The same bus is used both to receive events (after onStart registers this object) and to
     * post the app events built below.
     */
    private val eventBus: IEventbus = EventbusImpl.instance
    private val businessExecutor: IBusinessExecutor = BusinessExecutor.instance

    /**
     * Set only in onStart. Reading it before then throws UninitializedPropertyAccessException,
     * which OnNotificationChangeRecieved and OnNotificationRecieved would hit.
     */
    lateinit var approvalNotificationHelper: ApprovalNotificationHelper
    /**
     * Pending approvals in arrival order. Entries are added at the end and taken from index 0, and
     * a validationid already present is never added twice.
     */
    private var pendingApprovals: ArrayList<ApprovalNotification> = ArrayList()
    /**
     * Set in onStart. Every non-approval path in sendNotification goes through it.
     */
    private lateinit var notificationHelper: NotificationHelper
    /**
     * Last state reported over the bus. doesNotificationExists says whether an approval
     * notification is on screen, and validationId names that notification so a repeat of it is not
     * queued.
     */
    private var notificationExistsModel = NotificationExistsModel(false, null, TAG)

    /**
     * Runs each time the shown approval notification appears or goes away. It stores the new state
     * and, when the screen is free, shows the next queued approval, so the queue drains one entry
     * per close.
     */
    @Subscribe
    fun OnNotificationChangeRecieved(accept: IDoesNotificationExists) {
        this.notificationExistsModel = accept.notificationExistsModel
        Log.instance.debug(TAG, "handleCallback: ")
        // Once NotificationResponseActivity reports that the notification is showing, the helper's
        // pending timeout callback is removed so it does not fire for a notification that is
        // already displayed.
        if (this.notificationExistsModel.doesNotificationExists && "NotificationResponseActivity" == this.notificationExistsModel.source) {
            val helper = this.approvalNotificationHelper
            helper.mainHandler.removeCallbacks(helper.timeoutRunnable)
        }

        Log.instance.debug(TAG, "OnNotificationChangeRecieved ${this.notificationExistsModel.doesNotificationExists}")
        // The queue drains only when nothing is shown and a user profile is loaded. After logout
        // the queue is also emptied by onLogoutReceived.
        if (!notificationExistsModel.doesNotificationExists && AppController.getInstance().userProfile != null
            && pendingApprovals.size > 0
        ) {
            // Takes the oldest entry. Exactly one is shown per event, and the next one waits for
            // the following "no notification" report.
            val removeAt = pendingApprovals.removeAt(0)
            if (removeAt != null) {
                this.approvalNotificationHelper.showNotification(removeAt)
            }
        }
    }

    /**
     * Receives approvals pushed to the queue engine. It shows the approval at once when the screen
     * is free; otherwise it queues it unless it duplicates one already pending or the one on
     * screen.
     */
    @Subscribe
    fun OnNotificationRecieved(queue: IPushNotificationToQueue) {
        Log.instance.debug(TAG, "OnNotificationRecieved")
        if (!notificationExistsModel.doesNotificationExists) {
            val approvalNotification = queue.approvalNotification
            Log.instance.error(TAG, "approval notification shown $approvalNotification",
                NotificationTrackerLog("approval notification shown", approvalNotification.toString()))

            this.approvalNotificationHelper.showNotification(approvalNotification)
        } else {
            // The loop sets validationid to null when a queued entry has the same id. For example,
            // with queued ids ["a1","b2"] an incoming "b2" becomes null and is dropped, while "c3"
            // passes on to the next check.
            var validationid: String? = queue.approvalNotification.validationid
            if (!pendingApprovals.isEmpty()) {
                for (approvalNotification2: ApprovalNotification in pendingApprovals) {
                    if (validationid != null && validationid == approvalNotification2.validationid) {
                        validationid = null
                    }
                }
            }

            // A null id is treated like a duplicate: approvals without a validationid are never
            // queued here, and neither is a repeat of the approval currently displayed.
            if (validationid == null || validationid == notificationExistsModel.validationId) {
                Log.instance.debug(TAG, "approval notification was same, hence not adding to queue")
            } else {
                val approvalNotification = queue.approvalNotification
                Log.instance.error(TAG, "approval notification added to queue $approvalNotification",
                    NotificationTrackerLog("approval notification added to queue", approvalNotification.toString()))
                this.pendingApprovals.add(approvalNotification)
            }
        }
    }


    /**
     * Builds the launch intent that every tap on a plain notification opens. The action argument
     * is only logged. NEW_TASK is needed to start an activity from the application context, and
     * CLEAR_TASK replaces any existing task so the splash screen starts fresh.
     */
    fun createSplashIntent(action: String?): Intent {
        Log.instance.debug(TAG, "getIntentToOpen =".plus(action).orEmpty())
        val intent = Intent(AppController.getAppContext(), SplashActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        return intent
    }

    /**
     * Packs delivery details into a string map and posts it as a NotificationDataHolder. Bundle
     * keys that are absent give null values in the map and are not skipped.
     */
    fun sendMyPulseEvent(incidentType: String?, data: Bundle) {
        val persistentMap = hashMapOf<String, String?>("type" to "MyPulse")
        persistentMap.put("title", data.getString("notice_desc"))
        persistentMap.put("reference_screen", "NOTIFICATION")
        persistentMap.put("notice_id", data.getString("notice_id"))
        persistentMap.put("status", "NOTIFICATION DELIVERED")
        persistentMap.put("page", incidentType)
        persistentMap.put("time", System.currentTimeMillis().toString())
        persistentMap.put("platform", "Mobile")
        persistentMap.put("app_version", "4.2.0")
        persistentMap.put("device_type", "ANDROID")
        persistentMap.put("flatid", data.getString("flatid"))
        persistentMap.put("societyid", data.getString("societyid"))
        eventBus.post(NotificationDataHolder(persistentMap))
    }

    /**
     * Cancels by recomputing the id from the notification itself: request_id for subscription
     * requests ("1"), otherwise validationid. A null id maps to 0, so it must match the id the
     * notification was posted with for the cancel to hit it.
     */
    fun cancelNotification(approvalNotification: ApprovalNotification) {
        val notificationid: Int
        val from = NotificationManagerCompat.from(AppController.getAppContext())
        val ecom_request_subscription = approvalNotification.ecom_request_subscription
        if ("1" == ecom_request_subscription) {
            notificationid = approvalNotification.request_id?.hashCode() ?: 0
        } else {
            notificationid = approvalNotification.validationid?.hashCode() ?: 0
        }
        from.cancel(notificationid)
    }

    /**
     * Main dispatcher. Payloads carrying a message are ignored. A validationid equal to the last
     * stored one is dropped unless the action is the visitor-status action. Everything else goes
     * down the plain-notification branch or the approval branch, chosen by action.
     */
    fun sendNotification(t: ApprovalNotification, action: String?, bundle: Bundle) {
        Log.instance.debug(TAG, " sendNotification: $action")
        val savePref = SavePref()
        if (t.message != null) {
            return
        }
        else {
            // Appends a trace marker to TestNotificationActivity.activeCardId only when a trace
            // string is already active. The local str is reused later when an approval is queued.
            var str: String? = TestNotificationActivity.activeCardId
            if (str != null) {
                str = str + "snd_notif_tgr;"
                TestNotificationActivity.activeCardId = str
            }
            val validationid = t.validationid
            // Duplicate guard: a second push with the same validationid as
            // appConfig.lastValidationId does nothing, except for the status action, which must
            // always get through to update an existing approval.
            if (AppController.getInstance().appConfig.lastValidationId == null || validationid != AppController.getInstance().appConfig.lastValidationId || "com.selrivo.user.action.selrivo_validate_visitor_status" == action) {
                if ("selrivo_trusted_overlay" == action) {
                    eventBus.post(object : IRemovePartnersData {})
                }
                if (!TextUtils.isEmpty(t.validationid)) {
                    val stringBuilder = StringBuilder()
                    stringBuilder.append("validkey: ").append(t.validationid)
                    Log.instance.debug(TAG, stringBuilder.toString())
                }
                // Test visitor pushes may arrive without an id. The current time in milliseconds
                // is used as one and saved to preferences. This runs after the duplicate guard,
                // which therefore saw the original null id.
                if ("test_selrivo_validate_visitor" == t.click_action && t.validationid == null) {
                    val timeInMillis = Calendar.getInstance().timeInMillis
                    t.validationid = timeInMillis.toString()
                    savePref.prefs.edit().putString("test_notification_valid_ID", t.validationid).apply()
                }
                // True only for the visit actions when both action buttons are present and the
                // payload is not a view-detail-only one (null or "0"). Such visits take the
                // approval branch instead of a plain notification.
                val intent: Intent?
                val isApprovalVisit = ((("com.selrivo.user.action.selrivo_visit" == action) ||
                        ("selrivo_visit" == action)) && (t.viewDetailOnlyApprovalNotification == null ||
                        ("0" == t.viewDetailOnlyApprovalNotification)) && !TextUtils.isEmpty(
                    t.action2
                ) && !TextUtils.isEmpty(t.action1))
                // Plain-notification branch: every action except the three visitor-validation
                // actions, the kid action and approval-style visits.
                if (("com.selrivo.user.action.selrivo_validate_visitor" != action) &&
                    ("com.selrivo.user.action.selrivo_validate_visitor_status" != action)
                    && ("test_selrivo_validate_visitor" != action) &&
                    ("com.selrivo.user.action.selrivo_kid" != action) &&
                    (!isApprovalVisit)
                ) {
                    intent = createSplashIntent(action)
                    intent.putExtras(bundle)
                    // The extras are already attached, but a payload with neither title nor body
                    // is logged as a BusinessException and shown nowhere.
                    if (TextUtils.isEmpty(t.title) && TextUtils.isEmpty(t.body)) {
                        val e = BusinessException("empty notification")
                        Log.instance.error(TAG, "notification title and body is empty", e)
                        return
                    }
                    // Rating and payment prompts compare case-insensitively and carry a labelled
                    // button. The rating prompt passes dhelp_id as its reference, while the
                    // payment prompt passes notification_id.
                    if ("com.selrivo.user.action.selrivo_dhelp_profile_rate_now".equals(action, ignoreCase = true)) {
                        notificationHelper.sendSplashNotification(
                            bundle,
                            true,
                            t.sound != null,
                            t.title,
                            t.body,
                            t.dhelp_id,
                            "Rate Now", R.drawable.rating_notification
                        )
                    } else if ("com.selrivo.user.action.selrivo_dhelp_profile_pay_now".equals(action, ignoreCase = true)) {
                        notificationHelper.sendSplashNotification(
                            bundle,
                            true,
                            t.sound != null,
                            t.title,
                            t.body,
                            t.notification_id,
                            "Pay Now",
                            R.drawable.pay_now_notification
                        )
                    } else if ("com.selrivo.user.action.selrivo_action_notification" == action) {
                        Log.instance.debug("FcmMessagingHandler", "sendNotification: $action")
                        // A base request code that fits in an Int, since the remainder is at most
                        // 99,999,999. For example, with a base of 12345678 and two actions, the
                        // actions get 12345679 and 12345680 and the content intent gets 12345681.
                        // The codes are distinct because PendingIntents that differ only in extras
                        // would otherwise be merged by FLAG_UPDATE_CURRENT.
                        var requestCode = (System.currentTimeMillis() % 100000000L).toInt()
                        val title = t.title
                        val body = t.body
                        val notificationId = t.notification_id
                        val updateListingActions: ArrayList<UpdateListingActionsPayload> = t.updateListingActions
                        val actions = ArrayList<NotificationCompat.Action>()
                        // The web link is placed as data on the splash intent, so a tap opens the
                        // splash screen with that URI.
                        if (t.open_web != null) {
                            intent.data = Uri.parse(t.open_web)
                        }
                        // Each non-null payload becomes a notification button. Its service intent
                        // carries the action key, value and the whole notification, so
                        // NotificationForegroundService can act without opening the app.
                        for (i in 0 until updateListingActions.size) {
                            if (updateListingActions[i] != null) {
                                val payload = updateListingActions[i]
                                val serviceIntent = Intent(
                                    AppController.getAppContext(),
                                    NotificationForegroundService::class.java
                                )
                                serviceIntent.action = "com.selrivo.user.action.update_listing"
                                serviceIntent.putExtra("updateListing_key", payload.action_key)
                                serviceIntent.putExtra("updateListing_value", payload.value)
                                serviceIntent.putExtra("approvalNotification", t)
                                val actionIntent: PendingIntent
                                // FLAG_IMMUTABLE exists from API 23. Both branches increment the
                                // request code the same way, so only the flags differ.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    requestCode++
                                    actionIntent = notificationHelper.getServicePendingIntent(
                                        requestCode,
                                        serviceIntent,
                                        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                                    )
                                } else {
                                    requestCode++
                                    actionIntent = notificationHelper.getServicePendingIntent(
                                        requestCode,
                                        serviceIntent,
                                        PendingIntent.FLAG_UPDATE_CURRENT
                                    )
                                }
                                actions.add(NotificationCompat.Action(2131231816, payload.display_text, actionIntent))
                            }
                        }
                        // Called before the builder below targets the
                        // "selrivo_bah_default_channel" id.
                        notificationHelper.createDefaultChannels()
                        val contentIntent: PendingIntent?
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            requestCode++
                            contentIntent = PendingIntent.getActivity(
                                AppController.getAppContext(),
                                requestCode,
                                intent,
                                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                            )
                        } else {
                            requestCode++
                            contentIntent = PendingIntent.getActivity(
                                AppController.getAppContext(),
                                requestCode,
                                intent,
                                PendingIntent.FLAG_UPDATE_CURRENT
                            )
                        }
                        val builder = NotificationCompat.Builder(
                            AppController.getAppContext(),
                            "selrivo_bah_default_channel"
                        )
                        builder.setSmallIcon(R.drawable.logo_notification)
                        builder.setColor(
                            ContextCompat.getColor(AppController.getAppContext(), com.selrivo.adsdk.R.color.white)
                        )
                        // Maximum priority with public visibility; the full body is shown through
                        // BigTextStyle.
                        builder.setPriority(NotificationCompat.PRIORITY_MAX)
                        builder.setWhen(Calendar.getInstance(Locale.ENGLISH).timeInMillis)
                        builder.setShowWhen(true)
                        builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                        builder.setDefaults(Notification.DEFAULT_VIBRATE or Notification.DEFAULT_LIGHTS)
                        builder.setContentTitle(title)
                        builder.setAutoCancel(true)
                        builder.setContentText(body)
                        builder.setContentIntent(contentIntent)
                        val style = NotificationCompat.BigTextStyle()
                        style.bigText(body)
                        builder.setStyle(style)
                        builder.setCategory("msg")
                        if (!actions.isEmpty()) {
                            for (notificationAction in actions) {
                                builder.addAction(notificationAction)
                            }
                        }
                        val actionNotification = builder.build()
                        // The id comes from notification_id, or 0 when it is null. A later push
                        // with the same notification_id replaces this notification rather than
                        // adding another.
                        val notifyId = notificationId?.hashCode() ?: 0
                        Log.instance.debug("NotificationHelper", "startApprovalNotification: validId: $notifyId")
                        // A SecurityException from notify is logged and swallowed, so
                        // sendNotification still returns normally.
                        try {
                            notificationHelper.notificationManager.notify(notifyId, actionNotification)
                        } catch (e1: SecurityException) {
                            Log.instance.error("NotificationHelper", e1.message, e1)
                        }
                    } else if ("selrivo_vehicle_log" == action) {
                        // Only a priority-1 VEHICLE_IN event goes to the foreground service. Every
                        // other vehicle log becomes a simple notification that opens the splash
                        // screen with the original extras.
                        if (t.getPriority() != 1 || "VEHICLE_IN" != t.visitStatus) {
                            val intent2 = Intent(
                                AppController.getAppContext(),
                                SplashActivity::class.java
                            )
                            intent2.putExtras(bundle)
                            notificationHelper.sendVehicleNotification(t.title, t.subtitle, null, intent2, (System.currentTimeMillis() % 100000000L).toInt())
                        } else {
                            val vehicleTitle = t.title
                            val vehicleSubtitle = t.subtitle
                            val vehicleFlatId = t.flat_id
                            val vehicleVisitStatus = t.visitStatus
                            // Optional fields are added only when present, and the raw payload
                            // bundle is always attached for the service.
                            val serviceIntent = Intent(
                                AppController.getInstance(),
                                VehicleNotificationForegroundService::class.java
                            )
                            if (vehicleTitle != null) {
                                serviceIntent.putExtra("vehicleNotificationTitle", vehicleTitle)
                            }
                            if (vehicleSubtitle != null) {
                                serviceIntent.putExtra("vehicleNotificationSubtitle", vehicleSubtitle)
                            }
                            if (vehicleFlatId != null) {
                                serviceIntent.putExtra("reminder_flat_id", vehicleFlatId)
                            }
                            if (vehicleVisitStatus != null) {
                                serviceIntent.putExtra("vehicleNotificationVisitStatus", vehicleVisitStatus)
                            }
                            serviceIntent.putExtra("vehicleNotificationPayload", bundle)
                            // If the foreground service cannot be started, the same title and
                            // subtitle are posted as a plain vehicle notification through a new
                            // NotificationHelper, so the event is still shown.
                            try {
                                ContextCompat.startForegroundService(AppController.getInstance(), serviceIntent)
                            } catch (e2: Exception) {
                                Log.instance.warn(
                                    "VehicleForegroundService",
                                    "startService: Failed to startForegroundService",
                                    e2
                                )
                                val intent4 = Intent(
                                    AppController.getAppContext(),
                                    SplashActivity::class.java
                                )
                                intent4.putExtras(bundle)
                                NotificationHelper(AppController.getAppContext()).sendVehicleNotification(
                                    vehicleTitle,
                                    vehicleSubtitle,
                                    null,
                                    intent4,
                                    (System.currentTimeMillis() % 100000000L).toInt()
                                )
                            }
                        }
                    } else if ("selrivo_pac" == action) {
                        // Campaign pushes open NotificationCampaignActivity with the whole
                        // notification attached, not the splash screen.
                        val intent5 =
                            Intent(AppController.getAppContext(), NotificationCampaignActivity::class.java)
                        intent5.putExtra("approvalNotification", t)
                        val title = t.title
                        val subtitle = t.subtitle
                        val sound = t.sound
                        val volume = t.volume
                        // The approval channel gets the payload's sound URI when getSoundUri
                        // resolves one for this sound and volume; otherwise it gets null.
                        notificationHelper.createApprovalChannel(
                            if (NotificationHelper.getSoundUri(sound, volume) != null)
                                Uri.parse(NotificationHelper.getSoundUri(sound, volume))
                            else null
                        )
                        val builder = NotificationCompat.Builder(
                            AppController.getAppContext(),
                            notificationHelper.getApprovalChannelId()
                        )
                        builder.setSmallIcon(R.drawable.logo_notification)
                        builder.setColor(
                            ContextCompat.getColor(AppController.getAppContext(), com.selrivo.adsdk.R.color.white)
                        )
                        builder.setPriority(NotificationCompat.PRIORITY_HIGH)
                        builder.setWhen(Calendar.getInstance(Locale.ENGLISH).timeInMillis)
                        builder.setShowWhen(true)
                        builder.setDefaults(Notification.DEFAULT_VIBRATE or Notification.DEFAULT_LIGHTS)
                        builder.setContentTitle(title)
                        builder.setContentText(subtitle)
                        builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                        builder.setAutoCancel(true)
                        val style = NotificationCompat.BigTextStyle()
                        style.bigText(subtitle)
                        builder.setStyle(style)
                        builder.setCategory("event")
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            builder.setContentIntent(
                                PendingIntent.getActivity(
                                    AppController.getAppContext(),
                                    (System.currentTimeMillis() % 100000000L).toInt(),
                                    intent5,
                                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                                )
                            )
                        } else {
                            builder.setContentIntent(
                                PendingIntent.getActivity(
                                    AppController.getAppContext(),
                                    (System.currentTimeMillis() % 100000000L).toInt(),
                                    intent5,
                                    PendingIntent.FLAG_UPDATE_CURRENT
                                )
                            )
                        }
                        // The id is the time in ten-second units. Two campaign pushes within the
                        // same ten seconds share an id, so the later one replaces the earlier.
                        notificationHelper.notificationManager.notify(
                            (System.currentTimeMillis() / 10000L).toInt(),
                            builder.build()
                        )
                    } else if (t.sound == null || "emergency.wav" != t.sound) {
                        if (!TextUtils.isEmpty(t.campaignId)) {
                            notificationHelper.sendNotification(
                                intent,
                                true,
                                t.sound != null,
                                t.title,
                                t.body,
                                t.campaignId,
                                t.image,
                                t.messageType
                            )
                        } else {
                            notificationHelper.sendNotification(
                                intent,
                                true,
                                t.sound != null,
                                t.title,
                                t.body,
                                t.notification_id,
                                t.image,
                                t.messageType
                            )
                        }
                    } else {
                        // Emergency path: the id is the validationid hash, or 0 when there is
                        // none, and the body is trimmed of leading and trailing control and space
                        // characters before display.
                        var str = t.validationid
                        var i: Int
                        if (str != null) {
                            i = str.hashCode()
                        } else {
                            i = 0
                        }
                        var body = ""
                        if (!TextUtils.isEmpty(t.body)) {
                            body = t.body.trim({ it <= ' ' })
                        }
                        notificationHelper.sendEmergencyNotification(
                            t.subtitle,
                            body,
                            i,
                            t.sound, t.volume, intent
                        )
                    }
                } else {
                    // Approval branch: the screen is woken for every approval-type push. Without a
                    // full_screen_mode value nothing more is shown.
                    CommonUtility.wakeScreen()
                    if ("test_selrivo_validate_visitor" == action) {
                        Log.instance.debug(TAG, "onTestNotificationReceived: ")
                        eventBus.post(object : ITestNotificationReceivedEvent {})
                    }
                    val fullScreenMode = t.full_screen_mode
                    if (!TextUtils.isEmpty(t.full_screen_mode)) {
                        // A visitor-status push that carries a status is also posted as
                        // GuestAllowInviteProvider, so open screens can update.
                        if (
                            (!TextUtils.isEmpty(t.click_action) &&
                                    ("com.selrivo.user.action.selrivo_validate_visitor_status" ==
                                    t.click_action)) &&
                            (t.status != null)
                        ) {
                            val data = GuestAllowInviteProvider(t)
                            eventBus.post(data)
                        }
                        // In full-screen mode the approval is shown at once when it is a status
                        // update or when the screen is free. This is done by posting
                        // ApprovalNotificationSaveTask to the main thread and returning.
                        if ("1" == fullScreenMode) {
                            if (("com.selrivo.user.action.selrivo_validate_visitor_status" == t.click_action) ||
                                (!notificationExistsModel.doesNotificationExists)) {
                                Log.instance.debug("FcmMessagingHandler", "NotificationResponseActivity 10 created")
                                val approvalNotificationSaveTask = ApprovalNotificationSaveTask(this, t)
                                Log.instance.error(TAG, "startApprovalNotification called",
                                    NotificationTrackerLog("startApprovalNotification called", t.toString()))

                                MainExecutor.handler.post(approvalNotificationSaveTask)
                                return
                            }
                            // Same dedupe as in OnNotificationRecieved: a null id, an id already
                            // queued or the id currently on screen is not queued.
                            var validationid2: String? = t.validationid
                            if (!pendingApprovals.isEmpty()) {
                                for (approvalNotification3 in pendingApprovals) {
                                    if (validationid2 != null && validationid2 == approvalNotification3.validationid) {
                                        validationid2 = null
                                    }
                                }
                            }
                            if (validationid2 == null || validationid2 == notificationExistsModel.validationId) {
                                Log.instance.debug(
                                    TAG,
                                    "approval notification was same, hence not adding to queue "
                                )
                            } else {
                                // When a trace string was active at entry, it is replaced by the
                                // queue marker.
                                if (str != null) {
                                    TestNotificationActivity.activeCardId = "addToQue;"
                                }
                                Log.instance.error(TAG, "approval notification added to queue",
                                    NotificationTrackerLog("approval notification added to queue", t.toString()))
                                pendingApprovals.add(t)
                                return
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs on the main thread. The pending approvals belong to the logged-out user, so they are
     * dropped, and the old size is logged first for tracking.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogoutReceived(event: ILogoutEvent) {
        Log.instance.debug(TAG, "onLogoutReceived")
        Log.instance.error(TAG, "approval notification queue cleared, old length: ${pendingApprovals.size}",
            NotificationTrackerLog("approval notification queue cleared", "old length: ${pendingApprovals.size}"))
        pendingApprovals.clear()
    }

    /**
     * Exposes a notification's attempt counter and id through IAcknowlegmentService. It reads the
     * wrapped notification on every call.
     */
    class AcknowledgmentService(
        private val approvalNotification: ApprovalNotification
    ) : IAcknowlegmentService {

        override fun getNotificationAttempt(): String {
            return approvalNotification.notification_attempt
        }

        override fun getNotificationId(): String {
            return approvalNotification.notification_id
        }
    }

    /**
     * Marker implementations of the bus event interfaces. They declare no members, and the handler
     * argument is not stored.
     */
    class UserInfoRefreshReceiver(handler: FcmMessagingHandler) :
        IUserInfoRefreshEvent

    class NetworkInfoSyncListener(handler: FcmMessagingHandler) :
        ISyncNetworkInfoEvent

    class ClearCarouselDataListener(handler: FcmMessagingHandler) :
        IClearCarouselDataEvent

    class ClearLaunchPadDataListener(handler: FcmMessagingHandler) :
        IClearLaunchPadDataEvent

    class UserInfoRefreshListener(handler: FcmMessagingHandler) :
        IUserInfoRefreshEvent

    /**
     * Must run before any event or sendNotification call. It registers with the bus, resets the
     * shown state and the queue, and then builds NotificationHelper before
     * ApprovalNotificationHelper, which is given it.
     */
    override fun onStart() {
        Log.instance.debug(TAG, "onStart")
        eventBus.register(this)
        this.notificationExistsModel = NotificationExistsModel(false, null, TAG)
        this.pendingApprovals = ArrayList()
        this.notificationHelper = NotificationHelper(AppController.getAppContext())
        this.notificationHelper.createDefaultChannels()
        this.approvalNotificationHelper = ApprovalNotificationHelper(businessExecutor, eventBus, notificationHelper)
    }

}
