/*
 * Runs as an Android foreground service that turns visitor-approval payloads into call-style
 * notifications with approve, deny, Leave@Gate or view-details buttons, and sends a tapped choice
 * back to the app through the event bus. Each command arrives in onStartCommand, and its intent
 * action selects the step. start_service shows the notification and keeps the service in the
 * foreground. approve, deny and delegate come from the notification's own buttons, which target
 * this same service. A tapped choice posts an approval-handle event, and the success and failure
 * subscribers then post a result notification and stop the service. The validationId field ties a
 * later status payload to the approval on screen, and stopRunnable on the main-thread handler
 * stops the service after a keep-alive delay, or one second after a command that carries no
 * payload.
 */
package com.selrivo.user.common.platform;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.selrivo.user.app.AppController;
import com.selrivo.user.bah.R;
import com.selrivo.user.modules.metrics.entity.MetricData;
import com.selrivo.user.modules.metrics.entity.MetricRequest;
import com.selrivo.user.modules.notifications.entity.ApprovalNotification;
import com.selrivo.user.modules.notifications.events.manager.INotificationApprovalActionHandleEvent;
import com.selrivo.user.modules.notifications.events.manager.INotificationResponseManagerFailureEvent;
import com.selrivo.user.modules.notifications.events.manager.INotificationResponseManagerSuccessEvent;
import com.selrivo.user.modules.notifications.ui.NotificationEcomResponseActivity;
import com.selrivo.user.modules.notifications.ui.NotificationResponseActivity;
import com.selrivo.user.modules.shared.SplashActivity;
import com.selrivo.user.modules.userprofile.events.manager.ILogoutEvent;
import com.selrivo.user.modules.visitors.ui.SeekInviteFullScreenNotificationActivity;
import com.selrivo.user.modules.visitors.ui.SeekingInviteList;
import com.selrivo.user.utilities.CommonUtility;
import com.selrivo.user.utilities.ParcelableUtil;
import com.selrivo.user.utilities.eventbus.EventbusImpl;
import com.selrivo.user.utilities.eventbus.EventPostRunnable;
import com.selrivo.user.utilities.logging.Log;
import com.selrivo.user.utilities.threading.BusinessExecutor;

import app.startup.CustomMetricEvent;
import app.startup.AnalyticsEventTask;
import app.notifications.ApprovalMetricRequestProvider;
import app.notifications.ForegroundApprovalExists;
import app.notifications.ForegroundServiceExists;

import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NotificationForegroundService extends Service {

    public static final int NO_FLAGS = 0;
    /** Id of the approval notification in the foreground, 0 while none is shown. */
    public static int notificationId;
    /**
     * Created in onCreate, which runs on the main thread, so stopRunnable posted to it runs on the
     * main looper.
     */
    public Handler handler;
    public NotificationHelper notificationHelper;
    /**
     * Validation id of the approval last shown by start_service, or null before any is shown and
     * after onDestroy. A validate_visitor_status payload only ends the foreground when this is
     * null or matches the payload's validation id.
     */
    public String validationId;
    public EventbusImpl eventbus;

    /**
     * Labels the visitor for the approval-alert metric map. With a guest, usertypeid 1022 gives
     * "cab", 1008 gives "delivery", 1213 gives "guest", and any other value, null included, gives
     * "visiting help". Without a guest, the kid click action gives "kid" and anything else gives
     * "guest".
     */
    public final String getVisitorType(ApprovalNotification mApprovalNotification) {
        String visitortype;
        if (mApprovalNotification.getGuest() != null) {
            if ("1022".equals(mApprovalNotification.getGuest().getUsertypeid())) {
                visitortype = "cab";
            } else if ("1008".equals(mApprovalNotification.getGuest().getUsertypeid())) {
                visitortype = "delivery";
            } else if ("1213".equals(mApprovalNotification.getGuest().getUsertypeid())) {
                visitortype = "guest";
            } else {
                visitortype = "visiting help";
            }
        } else if ("com.selrivo.user.action.selrivo_kid".equals(mApprovalNotification.getClick_action())) {
            visitortype = "kid";
        } else {
            visitortype = "guest";
        }
        return visitortype;
    }

    /**
     * Picks the large icon for the call notification. The early-hour or subscription ecom flags
     * are checked first, then a guest flagged as an ecom request, then the guest's usertypeid with
     * the same codes and fallback as getVisitorType. A guestless kid payload gets the dependent
     * icon, and every remaining case gets the guest icon.
     */
    public final Bitmap getNotificationIcon(ApprovalNotification mApprovalNotification) {
        if ("1".equals(mApprovalNotification.getEcom_request_earlyhour()) || "1".equals(mApprovalNotification.getEcom_request_subscription())) {
            return BitmapFactory.decodeResource(getResources(), R.drawable.ic_gategpt);
        } else {
            if (mApprovalNotification.getGuest() != null) {
                if (mApprovalNotification.getGuest() != null && "1".equals(mApprovalNotification.getGuest().getEcom_request())) {
                    return BitmapFactory.decodeResource(getResources(), R.drawable.ic_gategpt);
                }
                if ("1022".equals(mApprovalNotification.getGuest().getUsertypeid())) {
                    return BitmapFactory.decodeResource(getResources(), R.drawable.ic_cab);
                } else if ("1008".equals(mApprovalNotification.getGuest().getUsertypeid())) {
                    return BitmapFactory.decodeResource(getResources(), R.drawable.ic_delivery);
                } else if ("1213".equals(mApprovalNotification.getGuest().getUsertypeid())) {
                    return BitmapFactory.decodeResource(getResources(), R.drawable.ic_guest);
                }
                return BitmapFactory.decodeResource(getResources(), R.drawable.ic_visiting_help);
            } else if ("com.selrivo.user.action.selrivo_kid".equals(mApprovalNotification.getClick_action())) {
                return BitmapFactory.decodeResource(getResources(), R.drawable.ic_dependent);
            }
            return BitmapFactory.decodeResource(getResources(), R.drawable.ic_guest);
        }
    }

    /**
     * From Android O on, the pending intent starts this service with startForegroundService, which
     * requires the service to call startForeground soon after. onCreate does that with id 1. Older
     * versions use a plain service start.
     */
    public final PendingIntent createServiceIntent(int requestCode, Intent intent, int flag) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return PendingIntent.getForegroundService(this,
                    requestCode,
                    intent,
                    flag);
        } else {
            return PendingIntent.getService(this,
                    requestCode,
                    intent,
                    flag);
        }
    }

    /**
     * Returns "yes" only when a guest is present and either the guest's ecom_request is "1", or
     * the payload's ecom_request is "0" with the early-hour or subscription flag set to "1". A
     * guestless payload always gives "no". Example: guest ecom_request "0", payload ecom_request
     * "0" and subscription "1" gives "yes".
     */
    public final String isEcomRequest(ApprovalNotification mApprovalNotification) {
        return (mApprovalNotification.getGuest() != null
                && ("1".equals(mApprovalNotification.getGuest().getEcom_request())
                || ("0".equals(mApprovalNotification.getEcom_request())
                    && ("1".equals(mApprovalNotification.getEcom_request_earlyhour())
                        || "1".equals(mApprovalNotification.getEcom_request_subscription()))))) ? "yes" : "no";
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The service is only started, never bound, so any bind attempt throws.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onCreate() {

        Log.instance.log("NotificationForegroundService", "onCreate");

        BusinessExecutor businessExecutor = BusinessExecutor.instance;
        eventbus = EventbusImpl.instance;
        // Registers before the rest of the setup so the subscribers receive events for the
        // service's whole life; onDestroy unregisters.
        eventbus.register(this);
        handler = new Handler();
        validationId = null;
        notificationHelper = new NotificationHelper(this);

        super.onCreate();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On Android O and later the channels must exist before a notification on the silent
            // channel is built and shown.
            notificationHelper.createDefaultChannels();
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "selrivo_bah_silent_channel")
                    .setContentTitle("Acmehome")
                    .setSmallIcon(R.drawable.abd_logo_notification)
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setContentText("Acmehome app is running");
            Notification notification = builder.build();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // From Android Q the foreground service type is passed explicitly. Id 1 is the
                // placeholder "app is running" notification; start_service later calls
                // startForeground with the approval's own id.
                startForeground(1, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_PHONE_CALL);
            } else {
                startForeground(1, notification);
            }
        }

    }

    @Override
    public void onDestroy() {

        validationId = null;
        EventbusImpl.instance.unregister(this);
        // Drops a pending delayed stop so it cannot run against a destroyed service.
        handler.removeCallbacks(stopRunnable);
        super.onDestroy();
        Log.instance.log("NotificationForegroundService", "onDestroy");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogoutReceived(ILogoutEvent event) {
        Log.instance.log("NotificationForegroundService", "onLogoutReceived");
        // Logout removes the foreground notification, stops the service and posts
        // ForegroundServiceExists.
        stopForegroundService(true, true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotificationApprovalResponseManagerFailureEvent(INotificationResponseManagerFailureEvent event) {

        // The tag names the sender of the failed response. It is either this service, via a
        // notification button, or one of the two response activities.
        if ("NotificationForegroundService".equalsIgnoreCase(event.getMessageTag().tag)) {
            stopForegroundService(true, true);

            // dismissNotification returns a Boolean, and null counts as false. When it is true,
            // the approval notification keyed by its notification_id hash is cancelled. Otherwise
            // the failure message is posted under that same id, except for the test
            // validate-visitor click action, which gets nothing.
            if (event.dismissNotification() != null && event.dismissNotification()) {
                notificationHelper.notificationManager.cancel(event.getApprovalNotification().getNotification_id().hashCode());
            } else if (!"test_selrivo_validate_visitor".equals(event.getApprovalNotification().getClick_action())) {
                final Intent i = new Intent(this, SplashActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                notificationHelper.sendDefaultNotification(event.getMessageTag().message,
                        "",
                        event.getApprovalNotification().getNotification_id().hashCode(),
                        event.getApprovalNotification().getSound(),
                        event.getApprovalNotification().getVolume(),
                        i);
            }
        } else if ("NotificationResponseActivity".equalsIgnoreCase(event.getMessageTag().tag) ||
                "NotificationEcomResponseActivity".equalsIgnoreCase(event.getMessageTag().tag)) {
            // For the response activities, the service stops without posting
            // ForegroundServiceExists.
            stopForegroundService(true, false);

        } else {

            // Any other tag still removes the notification, stops the service and posts
            // ForegroundServiceExists.
            stopForegroundService(true, true);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotifictaionApprovalResponseManagerSuccessEvent(INotificationResponseManagerSuccessEvent event) {
        Log.instance.log("NotificationForegroundService", "onNotifictaionApprovalResponseManagerSuccessEvent: " + event.getValidationStatus().message + ", " + event.getValidationStatus().tag);
        // Analytics run for every tag, but only when the payload has a guest. Message "A" logs
        // entry_approved and "D" logs entry_denied, with the guest's nature as category, or an
        // empty string when it is empty.
        if (event.getApprovalNotification() != null && event.getApprovalNotification().getGuest() != null) {
            StringBuilder nature = new StringBuilder("");
            if (!TextUtils.isEmpty(event.getApprovalNotification().getGuest().getNature())) {
                nature.append(event.getApprovalNotification().getGuest().getNature());
            }

            if ("A".equals(event.getValidationStatus().message)) {
                saveActionForAnalytics("entry_approved", nature.toString(), "gcm_notification");
            } else if ("D".equals(event.getValidationStatus().message)) {
                saveActionForAnalytics("entry_denied", nature.toString(), "gcm_notification");
            }
        }
        // Same tag scheme as the failure handler: only a response sent from this service's buttons
        // posts a follow-up notification.
        if ("NotificationForegroundService".equalsIgnoreCase(event.getValidationStatus().tag)) {
            stopForegroundService(true, true);


            // Action-type notifications get a silent notification plus a default one with the
            // status message. Other payloads get a default notification whose text falls back to
            // the thank-you string when the status message is empty. The test click action gets no
            // notification.
            if ("com.selrivo.user.action.selrivo_action_notification".equals(event.getApprovalNotification().getNotificationType())) {
                final Intent i = new Intent(this, SplashActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                event.getApprovalNotification().getNotification_id().hashCode();
                Notification notification = notificationHelper.sendSilentNotification(event.getValidationStatus().message, "", i, false);
                notificationHelper.sendDefaultNotification(event.getValidationStatus().message,
                        "",
                        event.getApprovalNotification().getNotification_id().hashCode(),
                        event.getApprovalNotification().getSound(),
                        event.getApprovalNotification().getVolume(),
                        i);
            } else if (!"test_selrivo_validate_visitor".equals(event.getApprovalNotification().getClick_action())) {
                String message = !TextUtils.isEmpty(event.getValidationStatus().message) ?
                        event.getValidationStatus().message : getResources().getString(R.string.thank_you_message);
                final Intent i;
                // A visit click action in either field, with or without the package prefix, opens
                // the seeking-invite list; anything else opens the splash screen.
                if ("com.selrivo.user.action.selrivo_visit".equals(event.getApprovalNotification().getClick_action()) ||
                        "com.selrivo.user.action.selrivo_visit".equals(event.getApprovalNotification().getClick_action_v2()) ||
                        "selrivo_visit".equals(event.getApprovalNotification().getClick_action()) ||
                        "selrivo_visit".equals(event.getApprovalNotification().getClick_action_v2()))
                    i = new Intent(this, SeekingInviteList.class);
                else
                    i = new Intent(this, SplashActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                notificationHelper.sendDefaultNotification(message,
                        "",
                        event.getApprovalNotification().getNotification_id().hashCode(),
                        event.getApprovalNotification().getSound(),
                        event.getApprovalNotification().getVolume(),
                        i);
            }
        } else if ("NotificationResponseActivity".equalsIgnoreCase(event.getValidationStatus().tag) ||
                "NotificationEcomResponseActivity".equalsIgnoreCase(event.getValidationStatus().tag)) {
            stopForegroundService(true, false);

        } else {
            stopForegroundService(true, true);
        }
    }


    /**
     * The only delayed stop in this class. It is posted after keep_alive or after the one-second
     * grace, and removed before each new approval, in sendApprovalAction and in onDestroy.
     */
    public Runnable stopRunnable = new Runnable() {
        @Override
        public void run() {

            stopForegroundService(true, true);
        }
    };

    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
        Log.instance.log("NotificationForegroundService", "onStartCommand");
        // A command needs an action and extras. Anything else schedules a full stop one second
        // later, so an empty restart does not leave the service running.
        if (intent != null && intent.getAction() != null && intent.getExtras() != null) {
            Bundle extras = intent.getExtras();
            // Read back as a Parcelable because the button intents built below put the payload in
            // as one. The activity intents instead carry the output of ParcelableUtil.marshall.
            final ApprovalNotification approvalNotification = extras.getParcelable("approvalNotification");
            String updateListingKey = extras.getString("updateListing_key");
            String updateListingValue = extras.getString("updateListing_value");
            if (approvalNotification != null) {
                // An action string that matches no case does nothing and schedules no stop.
                switch (intent.getAction()) {
                    case "com.selrivo.user.action.start_service":
                        // A status-update payload never shows a call notification; it only reports
                        // the status and may end the approval currently shown.
                        if ("com.selrivo.user.action.selrivo_validate_visitor_status".equals(approvalNotification.getClick_action())) {
                            Log.instance.log("NotificationForegroundService", "startForeGroundSerivce validation status: " + validationId);
                            // The current approval ends only when none is recorded or the
                            // validation ids match. A status for a different validation leaves
                            // that approval in the foreground. A blank silent notification is put
                            // in the foreground just before the stop.
                            if ((validationId == null || (validationId != null && validationId.equals(approvalNotification.getValidationid())))) {
                                notificationHelper.createDefaultChannels();
                                NotificationCompat.Builder builder = new NotificationCompat.Builder(AppController.getAppContext(), "selrivo_bah_silent_channel")
                                        .setContentTitle("Acmehome")
                                        .setSmallIcon(R.drawable.abd_logo_notification)
                                        .setContentText("");


                                Notification notification = builder.build();

                                startForeground(1, notification);
                                stopForegroundService(true, true);
                            }
                            final Intent i = new Intent(this, SplashActivity.class);
                            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                    | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            // Local variable, separate from the static field. The status
                            // notification is keyed by the validation id hash, or 0 when there is
                            // none.
                            int notificationId = approvalNotification.getValidationid() == null ? 0 : approvalNotification.getValidationid().hashCode();
                            notificationHelper.sendDefaultNotification(approvalNotification.getSubtitle(),
                                    "",
                                    notificationId,
                                    approvalNotification.getSound(),
                                    approvalNotification.getVolume(),
                                    i);
                        } else {
                            // Announces that an approval is in the foreground before its
                            // notification is built.
                            eventbus.executor.execute(new EventPostRunnable(eventbus, new ForegroundApprovalExists(approvalNotification)));
                            // Recorded here, before an invite id can replace the payload's
                            // validation id below.
                            validationId = approvalNotification.getValidationid();
                            Notification notification;
                            Intent contentIntent = new Intent(this, NotificationResponseActivity.class);
                            contentIntent.putExtra("approvalNotification", ParcelableUtil.marshall(approvalNotification));
                            contentIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                    | Intent.FLAG_ACTIVITY_CLEAR_TOP);


                            // Carries notification_clicked and shouldStopForeground set to true;
                            // the content intent carries neither.
                            Intent fullScreenIntent = new Intent(this, NotificationResponseActivity.class);
                            fullScreenIntent.putExtra("approvalNotification", ParcelableUtil.marshall(approvalNotification));
                            fullScreenIntent.putExtra("notification_clicked", true);
                            fullScreenIntent.putExtra("shouldStopForeground", true);


                            String title = "";
                            if (!TextUtils.isEmpty(approvalNotification.getTitle())) {
                                title = approvalNotification.getTitle().trim();
                            }

                            String subTitle = "";
                            if (!TextUtils.isEmpty(approvalNotification.getBody())) {
                                subTitle = approvalNotification.getBody().trim();
                            }

                            ArrayList<NotificationCompat.Action> actions = new ArrayList<>();
                            // each pending intent takes the next request code
                            int requestCode = (int) (System.currentTimeMillis() % 100000000L);
                            // A seek-invite payload switches both intents to the invite activity
                            // and takes the first invite's validation id as its own. The
                            // marshalled extras, the button payloads and the foreground id below
                            // all use that id.
                            if (approvalNotification.getInvite_validation() != null && approvalNotification.getInvite_validation().size() > 0) {

                                approvalNotification.setValidationid(approvalNotification.getInvite_validation().
                                        get(0).getInviteValidationId());

                                fullScreenIntent = new Intent(this, SeekInviteFullScreenNotificationActivity.class);
                                fullScreenIntent.putExtra("approvalNotification", ParcelableUtil.marshall(approvalNotification));
                                fullScreenIntent.putExtra("shouldStopForeground", true);
                                fullScreenIntent.putExtra("notification_clicked", true);
                                fullScreenIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                        | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                contentIntent = new Intent(this, SeekInviteFullScreenNotificationActivity.class);
                                contentIntent.putExtra("approvalNotification", ParcelableUtil.marshall(approvalNotification));
                                contentIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                        | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                // Any view-detail value other than null or "0" gives a single View
                                // details button that opens the invite activity. Otherwise deny
                                // and approve buttons are added in that order, each only when its
                                // label is non-empty.
                                if (approvalNotification.getViewDetailOnlyApprovalNotification() != null && !"0".equals(approvalNotification.getViewDetailOnlyApprovalNotification())) {
                                    Intent i = new Intent(this, SeekInviteFullScreenNotificationActivity.class);
                                    i.putExtra("approvalNotification", ParcelableUtil.marshall(approvalNotification));
                                    i.putExtra("shouldStopForeground", true);
                                    i.putExtra("viewdetailskey", true);
                                    PendingIntent viewActionIntent;
                                    // FLAG_IMMUTABLE exists only from Android M, so older versions
                                    // pass FLAG_UPDATE_CURRENT alone.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                                        viewActionIntent = PendingIntent
                                                .getActivity(this, ++requestCode,
                                                        i, PendingIntent.FLAG_UPDATE_CURRENT
                                                                | PendingIntent.FLAG_IMMUTABLE);
                                    } else {

                                        viewActionIntent = PendingIntent
                                                .getActivity(this, ++requestCode,
                                                        i, PendingIntent.FLAG_UPDATE_CURRENT);
                                    }
                                    actions.add(new NotificationCompat.Action(NotificationCompat.Action.SEMANTIC_ACTION_NONE, AppController.getAppContext().getString(R.string.view_details_ns_action),
                                            viewActionIntent));
                                } else {

                                    if (!TextUtils.isEmpty(approvalNotification.getAction2())) {
                                        // The button starts this service again with the deny
                                        // action, which lands in the deny case of this switch.
                                        Intent denyActionIntent = new Intent(this, NotificationForegroundService.class);
                                        denyActionIntent.setAction("com.selrivo.user.action.deny");
                                        denyActionIntent.putExtra("approvalNotification", approvalNotification);
                                        PendingIntent denyPendingIntent;
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                            denyPendingIntent = createServiceIntent(++requestCode, denyActionIntent, PendingIntent.FLAG_UPDATE_CURRENT
                                                    | PendingIntent.FLAG_IMMUTABLE);
                                        } else {
                                            denyPendingIntent = createServiceIntent(++requestCode, denyActionIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                                        }
                                        actions.add(new NotificationCompat.Action(R.drawable.deny, approvalNotification.getAction2(), denyPendingIntent));
                                    }

                                    if (!TextUtils.isEmpty(approvalNotification.getAction1())) {
                                        Intent approveActionIntent = new Intent(this, NotificationForegroundService.class);
                                        approveActionIntent.setAction("com.selrivo.user.action.approve");
                                        approveActionIntent.putExtra("approvalNotification", approvalNotification);
                                        PendingIntent approvePendingIntent;
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                            approvePendingIntent = createServiceIntent(++requestCode, approveActionIntent, PendingIntent.FLAG_UPDATE_CURRENT
                                                    | PendingIntent.FLAG_IMMUTABLE);
                                        } else {
                                            approvePendingIntent = createServiceIntent(++requestCode, approveActionIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                                        }
                                        actions.add(new NotificationCompat.Action(R.drawable.allow, approvalNotification.getAction1(), approvePendingIntent));
                                    }
                                }
                                notification = notificationHelper.sendCallNotification(title, subTitle, approvalNotification.getSound(), approvalNotification.getVolume(), getNotificationIcon(approvalNotification), contentIntent, fullScreenIntent, actions, requestCode);
                            } else if ("0".equals(approvalNotification.getEcom_request()) &&
                                    ("1".equals(approvalNotification.getEcom_request_earlyhour()) || "1".equals(approvalNotification.getEcom_request_subscription()))) {
                                Intent i = new Intent(this, NotificationEcomResponseActivity.class);
                                i.putExtra("approvalNotification", ParcelableUtil.marshall(approvalNotification));
                                i.putExtra("shouldStopForeground", true);
                                i.putExtra("notification_clicked", true);
                                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                        | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                fullScreenIntent = i;
                                contentIntent = new Intent(this, NotificationEcomResponseActivity.class);
                                contentIntent.putExtra("approvalNotification", ParcelableUtil.marshall(approvalNotification));
                                contentIntent.putExtra("shouldStopForeground", false);
                                contentIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                        | Intent.FLAG_ACTIVITY_CLEAR_TOP);

                                notification = notificationHelper.sendCallNotification(title, subTitle, approvalNotification.getSound(), approvalNotification.getVolume(), getNotificationIcon(approvalNotification), contentIntent, fullScreenIntent, actions, requestCode);
                            } else {
                                // Any other payload has no notification yet; the chain below
                                // decides whether one is built.
                                notification = null;
                            }

                            // An emergency sound also posts a separate emergency notification,
                            // keyed by the validation id hash or 0. The notification built above
                            // is kept for the foreground, or a silent one is used when none was built.
                            if (approvalNotification.getSound() != null && "emergency.wav".equals(approvalNotification.getSound())) {
                                final Intent i = new Intent(this, SplashActivity.class);
                                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                        | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                int notificationId = approvalNotification.getValidationid() == null ? 0 : approvalNotification.getValidationid().hashCode();
                                notificationHelper.sendEmergencyNotification(approvalNotification.getSubtitle(),
                                        subTitle,
                                        notificationId,
                                        approvalNotification.getSound(),
                                        approvalNotification.getVolume(),
                                        i);
                                if (notification == null) {
                                    notification = notificationHelper.sendSilentNotification(title, subTitle, contentIntent, false);
                                }
                            } else if (approvalNotification.getGuest() != null && "1".equals(approvalNotification.getGuest().getEcom_request())) {
                                Intent i = new Intent(this, NotificationResponseActivity.class);
                                i.putExtra("approvalNotification", ParcelableUtil.marshall(approvalNotification));
                                i.putExtra("shouldStopForeground", true);
                                i.putExtra("notification_clicked", true);
                                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                        | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                fullScreenIntent = i;

                                notification = notificationHelper.sendCallNotification(title, subTitle, approvalNotification.getSound(), approvalNotification.getVolume(), getNotificationIcon(approvalNotification), contentIntent, fullScreenIntent, actions, requestCode);
                            } else if (actions.isEmpty()) {
                                if (approvalNotification.getViewDetailOnlyApprovalNotification() != null && !"0".equals(approvalNotification.getViewDetailOnlyApprovalNotification())) {
                                    Intent i = new Intent(this, NotificationResponseActivity.class);
                                    i.putExtra("approvalNotification", ParcelableUtil.marshall(approvalNotification));
                                    i.putExtra("shouldStopForeground", true);
                                    i.putExtra("viewdetailskey", true);

                                    PendingIntent viewActionIntent;
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                                        viewActionIntent = PendingIntent
                                                .getActivity(this, ++requestCode,
                                                        i, PendingIntent.FLAG_UPDATE_CURRENT
                                                                | PendingIntent.FLAG_IMMUTABLE);
                                    } else {

                                        viewActionIntent = PendingIntent
                                                .getActivity(this, ++requestCode,
                                                        i, PendingIntent.FLAG_UPDATE_CURRENT);
                                    }

                                    actions.add(new NotificationCompat.Action(NotificationCompat.Action.SEMANTIC_ACTION_NONE, AppController.getAppContext().getString(R.string.view_details_ns_action),
                                            viewActionIntent));

                                } else {
                                    if (!TextUtils.isEmpty(approvalNotification.getAction2())) {
                                        Intent denyActionIntent = new Intent(this, NotificationForegroundService.class);
                                        denyActionIntent.setAction("com.selrivo.user.action.deny");
                                        denyActionIntent.putExtra("approvalNotification", approvalNotification);
                                        PendingIntent denyPendingIntent;
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                            denyPendingIntent = createServiceIntent(++requestCode, denyActionIntent, PendingIntent.FLAG_UPDATE_CURRENT
                                                    | PendingIntent.FLAG_IMMUTABLE);
                                        } else {
                                            denyPendingIntent = createServiceIntent(++requestCode, denyActionIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                                        }
                                        actions.add(new NotificationCompat.Action(R.drawable.deny, approvalNotification.getAction2(), denyPendingIntent));
                                    }

                                    if ("1".equals(approvalNotification.getDelegate_delivery())) {
                                        Intent delegateActionIntent = new Intent(this, NotificationForegroundService.class);
                                        delegateActionIntent.setAction("com.selrivo.user.action.delegate");
                                        delegateActionIntent.putExtra("approvalNotification", approvalNotification);
                                        PendingIntent delegatePendingIntent;
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                            delegatePendingIntent = createServiceIntent(++requestCode, delegateActionIntent, PendingIntent.FLAG_UPDATE_CURRENT
                                                    | PendingIntent.FLAG_IMMUTABLE);
                                        } else {
                                            delegatePendingIntent = createServiceIntent(++requestCode, delegateActionIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                                        }
                                        actions.add(new NotificationCompat.Action(R.drawable.delegate, "Leave@Gate", delegatePendingIntent));
                                    }

                                    if (!TextUtils.isEmpty(approvalNotification.getAction1())) {
                                        Intent approveActionIntent = new Intent(this, NotificationForegroundService.class);
                                        approveActionIntent.setAction("com.selrivo.user.action.approve");
                                        approveActionIntent.putExtra("approvalNotification", approvalNotification);
                                        PendingIntent approvePendingIntent;
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                            approvePendingIntent = createServiceIntent(++requestCode, approveActionIntent, PendingIntent.FLAG_UPDATE_CURRENT
                                                    | PendingIntent.FLAG_IMMUTABLE);
                                        } else {
                                            approvePendingIntent = createServiceIntent(++requestCode, approveActionIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                                        }
                                        actions.add(new NotificationCompat.Action(R.drawable.allow, approvalNotification.getAction1(), approvePendingIntent));
                                    }
                                }

                                notification = notificationHelper.sendCallNotification(title, subTitle, approvalNotification.getSound(), approvalNotification.getVolume(), getNotificationIcon(approvalNotification), contentIntent, fullScreenIntent, actions, requestCode);

                            }

                            // Reports SENT_TO_OS_NOTIFICATION for the payload's notification id on
                            // every path through this branch.
                            eventbus.executor.execute(new EventPostRunnable(eventbus, new SentToOsNotificationStatusEvent(this, approvalNotification)));
                            // Stops the trace in perfTrace6 if one is set, then clears it, so
                            // later approvals find it null.
                            if (FirebasePerformanceUtil.perfTrace6 != null) {
                                FirebasePerformanceUtil.perfTrace6.stop();
                            }
                            FirebasePerformanceUtil.perfTrace6 = null;
                            // Subscription requests use the request_id hash as the foreground id,
                            // and everything else uses the validation id hash; either is 0 when
                            // the id is null.
                            if ("1".equals(approvalNotification.getEcom_request_subscription())) {
                                startForeground(approvalNotification.getRequest_id() == null ? 0 : approvalNotification.getRequest_id().hashCode(), notification);
                            } else {
                                startForeground(approvalNotification.getValidationid() == null ? 0 : approvalNotification.getValidationid().hashCode(), notification);
                            }
                            // Drops any earlier delayed stop so the previous keep-alive cannot cut
                            // this approval short.
                            handler.removeCallbacks(stopRunnable);
                            if (!TextUtils.isEmpty(approvalNotification.getKeep_alive())) {
                                // keep_alive is in seconds: "30" gives 30 * 1000L = 30,000 ms. A
                                // non-numeric value makes parseInt throw. Without keep_alive no
                                // stop is scheduled, and the service waits for a response or
                                // logout event.
                                long val = Integer.parseInt(approvalNotification.getKeep_alive()) * 1000L;
                                handler.postDelayed(stopRunnable, val);
                            }
                        }

                        // Reported as NOTIFICATION_VIEWED for both start_service paths.
                        sendNotificationMetric(approvalNotification, null);
                        break;
                    case "com.selrivo.user.action.delegate":
                        // Status letters sent with the action event are L for leave at gate, A for
                        // approve and D for deny.
                        sendApprovalAction("L", approvalNotification);
                        sendNotificationMetric(approvalNotification, "LEAVE_AT_GATE");
                        savePropertyForMetrics("approval alert", CommonUtility.buildVerifyEventMap("leave at gate", getVisitorType(approvalNotification), isEcomRequest(approvalNotification), "notification"));
                        break;
                    case "com.selrivo.user.action.update_listing":
                        Log.instance.log("NotificationForegroundService", "onStartCommand: ACTION_UPDATE_LISTING - Key " + updateListingKey + ", Value " + updateListingValue);

                        Log.instance.log("NotificationForegroundService", "replyToUpdateListingServer: ");
                        // Only forwards the key and value; nothing here stops the service.
                        eventbus.executor.execute(new EventPostRunnable(eventbus,
                                new UpdateListingActionEvent(this, updateListingValue, updateListingKey, approvalNotification)));
                        break;
                    case "com.selrivo.user.action.approve":
                        sendApprovalAction("A", approvalNotification);
                        sendNotificationMetric(approvalNotification, "APPROVE");
                        savePropertyForMetrics("approval alert", CommonUtility.buildVerifyEventMap("allow", getVisitorType(approvalNotification), isEcomRequest(approvalNotification), "notification"));
                        break;
                    case "com.selrivo.user.action.deny":
                        sendApprovalAction("D", approvalNotification);
                        sendNotificationMetric(approvalNotification, "DENY");
                        savePropertyForMetrics("approval alert", CommonUtility.buildVerifyEventMap("deny", getVisitorType(approvalNotification), isEcomRequest(approvalNotification), "notification"));
                        break;
                }
            } else {
                //Stop if notification is null
                handler.postDelayed(stopRunnable, 1000);

            }
        } else {
            Log.instance.log("NotificationForegroundService", "onStartCommand: schedule close");
            handler.postDelayed(stopRunnable, 1000);
        }

        return START_NOT_STICKY;
    }

    /**
     * Cancels any delayed stop, replaces the foreground with a silent notification keyed by the
     * validation id hash (1 when there is none), then posts the approval-handle event with the
     * status letter. Stopping is left to the response subscribers or to logout.
     */
    public final void sendApprovalAction(String validationStatus, final ApprovalNotification approvalNotification) {
        handler.removeCallbacks(stopRunnable);
        Intent approvalNotificationResponseIntent = new Intent(NotificationForegroundService.this, NotificationResponseActivity.class);
        approvalNotificationResponseIntent.putExtra("approvalNotification", ParcelableUtil.marshall(approvalNotification));
        approvalNotificationResponseIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Notification notification = notificationHelper.sendSilentNotification(approvalNotification.getTitle(), "", approvalNotificationResponseIntent, true);
        startForeground(approvalNotification.getValidationid() == null ? 1 : approvalNotification.getValidationid().hashCode(), notification);
        final String finalValidationStatus = validationStatus;

        INotificationApprovalActionHandleEvent actionEvent = new INotificationApprovalActionHandleEvent() {
            @Override
            public ApprovalNotification getApprovalNotification() {
                return approvalNotification;
            }

            @Override
            public String getValidationStatus() {
                return finalValidationStatus;
            }
        };
        eventbus.executor.execute(new EventPostRunnable(eventbus, actionEvent));
    }

    /**
     * Runs the analytics task on the app's business executor; the task receives category, page and
     * action in that order.
     */
    public final void saveActionForAnalytics(String action, String category, String page) {
        AppController controller = AppController.getInstance();
        controller.businessExecutor.execute(new AnalyticsEventTask(controller, category, page, action));
        Log.instance.log("NotificationForegroundService", "saveActionForAnalyticsFirebase" + "action = " + action + " category " + category + " page " + page);
    }

    /**
     * Posts the metric directly on the application's event bus, not through this service's
     * executor.
     */
    public void savePropertyForMetrics(String action, Map valueMap) {
        AppController.getInstance().eventbus.post(new CustomMetricEvent(action, valueMap));
        Log.instance.log("NotificationForegroundService", "savePropertyForMetrics()" + "action = " + action);
    }

    /**
     * Builds the fields for one POST_APPROVAL_CAMPAIGN request. A null action gives status
     * NOTIFICATION_VIEWED, and "APPROVE" gives NOTIFICATION_CLICKED_APPROVE. Nothing is sent when
     * no user profile is loaded.
     */
    public final void sendNotificationMetric(@NonNull ApprovalNotification approvalNotification, @Nullable String action) {
        ArrayList<MetricData> metricDataArrayList = new ArrayList<>();
        metricDataArrayList.add(new MetricData("notification_id", CommonUtility.trimOrEmpty(approvalNotification.getNotification_id())));
        metricDataArrayList.add(new MetricData("notification_type", "HEADER"));
        if (action != null) {
            metricDataArrayList.add(new MetricData("status", String.format("NOTIFICATION_CLICKED_%s", action)));
        } else {
            metricDataArrayList.add(new MetricData("status", "NOTIFICATION_VIEWED"));
        }
        metricDataArrayList.add(new MetricData("call_to_action", ""));
        metricDataArrayList.add(new MetricData("device_type", "ANDROID"));
        metricDataArrayList.add(new MetricData("app_version", "4.2.0"));

        if (AppController.getInstance().userProfile != null) {
            MetricRequest metricRequest = new MetricRequest("POST_APPROVAL_CAMPAIGN", AppController.getInstance().userProfile.getUserid(), "", "", metricDataArrayList);
            eventbus.executor.execute(new EventPostRunnable(eventbus, new ApprovalMetricRequestProvider(metricRequest)));
        }

    }

    /**
     * Removes the foreground notification when the first flag is true, then requests the stop. The
     * second flag only decides whether ForegroundServiceExists is posted afterwards.
     */
    public final void stopForegroundService(boolean removeNotification, boolean stopSelf) {
        Log.instance.log("NotificationForegroundService", "stopForegroundService: notificationDismiss= " + removeNotification);
        stopForeground(removeNotification);
        stopSelf();
        if (stopSelf)
            eventbus.executor.execute(new EventPostRunnable(eventbus, new ForegroundServiceExists(this)));
    }
}
