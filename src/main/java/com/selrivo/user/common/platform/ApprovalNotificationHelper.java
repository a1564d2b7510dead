/*
 * Turns an incoming approval push into a system notification and tells the rest of the app about
 * it through event-bus events. showNotification is the entry point: validation-status pushes get
 * an emergency or default notification from NotificationHelper, and every other push gets a
 * call-style notification with action buttons that is posted here through NotificationManager.
 * lastValidationId carries state between calls: it is recorded when a request notification is
 * built and checked when a later validation-status push arrives. Each request also cancels and
 * reschedules timeoutRunnable on the main looper, and getNotificationBitmap and
 * getServicePendingIntent supply the large icon and the pending intents for the buttons.
 */
package com.selrivo.user.common.platform;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.google.firebase.perf.metrics.Trace;
import com.selrivo.user.app.AppController;
import com.selrivo.user.bah.R;
import com.selrivo.user.common.exception.NotificationTrackerLog;
import com.selrivo.user.common.interfaces.platform.ISendNotificationStatusEvent;
import com.selrivo.user.modules.notifications.entity.ApprovalNotification;
import com.selrivo.user.modules.notifications.ui.NotificationEcomResponseActivity;
import com.selrivo.user.modules.notifications.ui.NotificationResponseActivity;
import com.selrivo.user.modules.shared.SplashActivity;
import com.selrivo.user.modules.testnotification.ui.TestNotificationActivity;
import com.selrivo.user.modules.visitors.ui.SeekInviteFullScreenNotificationActivity;
import com.selrivo.user.utilities.ParcelableUtil;
import com.selrivo.user.utilities.eventbus.IEventbus;
import com.selrivo.user.utilities.logging.Log;
import com.selrivo.user.utilities.threading.IBusinessExecutor;

import app.notifications.ApprovedNotificationExists;
import app.notifications.HelperNotificationExists;
import app.notifications.NoNotificationExists;
import app.notifications.PendingApprovalExists;

import java.util.ArrayList;

public class ApprovalNotificationHelper {
    public IBusinessExecutor businessExecutor;
    public IEventbus eventBus;
    public Handler mainHandler;
    /**
     * Builds every notification object; this class only chooses intents and actions and posts the
     * result.
     */
    public NotificationHelper notificationHelper;
    /**
     * Resolved once from the application context, so it does not depend on any activity's
     * lifetime.
     */
    public final NotificationManager notificationManager;
    /**
     * Validation id of the last request notification, or null until one is shown. It is set before
     * the invite branch can replace the id, so it keeps the push's original validation id.
     */
    public String lastValidationId;


    public ApprovalNotificationHelper(IBusinessExecutor businessExecutor, IEventbus eventBus, NotificationHelper notificationHelper) {
        this.businessExecutor = businessExecutor;
        this.eventBus = eventBus;
        this.notificationHelper = notificationHelper;
        this.notificationManager = (NotificationManager) AppController.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE);
        this.mainHandler = new Handler(Looper.getMainLooper());
    }


    /**
     * The order of checks decides the icon. An e-commerce early-hour or subscription flag wins
     * over everything. Next a guest with ecom_request "1" gets that same drawable. Otherwise the
     * guest's usertypeid picks one of three drawables, and an unlisted id falls back to the
     * visiting-help drawable. Without a guest, the kid click action gets the dependent drawable,
     * and anything else gets the guest drawable. Example: no e-commerce flags and a guest with
     * usertypeid "1008" gives ic_delivery. Every test is written as "1".equals(field), so a null
     * field just fails that test.
     */
    public final Bitmap getNotificationBitmap(ApprovalNotification approvalNotification) {
        if ("1".equals(approvalNotification.getEcom_request_earlyhour()) || "1".equals(approvalNotification.getEcom_request_subscription())) {
            return BitmapFactory.decodeResource(AppController.getAppContext().getResources(), R.drawable.mygatehologooo);
        } else if (approvalNotification.getGuest() != null) {
            if (approvalNotification.getGuest() != null && "1".equals(approvalNotification.getGuest().getEcom_request())) {
                return BitmapFactory.decodeResource(AppController.getAppContext().getResources(), R.drawable.mygatehologooo);
            } else if ("1022".equals(approvalNotification.getGuest().getUsertypeid())) {
                return BitmapFactory.decodeResource(AppController.getAppContext().getResources(), R.drawable.ic_cab);
            } else if ("1008".equals(approvalNotification.getGuest().getUsertypeid())) {
                return BitmapFactory.decodeResource(AppController.getAppContext().getResources(), R.drawable.ic_delivery);
            } else if ("1213".equals(approvalNotification.getGuest().getUsertypeid())) {
                return BitmapFactory.decodeResource(AppController.getAppContext().getResources(), R.drawable.ic_guest);
            } else {
                return BitmapFactory.decodeResource(AppController.getAppContext().getResources(), R.drawable.ic_visiting_help);
            }
        } else if ("com.selrivo.user.action.selrivo_kid".equals(approvalNotification.getClick_action())) {
            return BitmapFactory.decodeResource(AppController.getAppContext().getResources(), R.drawable.ic_dependent);
        } else {
            return BitmapFactory.decodeResource(AppController.getAppContext().getResources(), R.drawable.ic_guest);
        }
    }

    /**
     * One final instance is reused so that removeCallbacks can cancel a timeout scheduled by an
     * earlier request before a new one is posted.
     */
    public final Runnable timeoutRunnable = () -> {
        eventBus.postAsync(NoNotificationExists.instance);
    };


    public void showNotification(final ApprovalNotification approvalNotification) {
        // Trace of the notification steps, only recorded while the test notification screen has started one
        String testTrace = TestNotificationActivity.notificationTrace;
        // The trace is overwritten rather than appended to, so each run starts fresh. Later
        // markers test and extend the local copy, not the static field.
        if (testTrace != null) {
            testTrace = "StrApvlTgr;";
            TestNotificationActivity.notificationTrace = "StrApvlTgr;";
        }
        // Stays 0 in the validation-status branch, so the active-notification scan at the end then
        // looks for id 0.
        int notificationId = 0;
        // Validation-status pushes never build a call notification. They either raise an emergency
        // alert or close out the helper flow with a default notification.
        if ("com.selrivo.user.action.selrivo_validate_visitor_status".equals(approvalNotification.getClick_action())) {
            // Only the exact sound name "emergency.wav" takes the emergency path.
            if (approvalNotification.getSound() != null && "emergency.wav".equals(approvalNotification.getSound())) {
                Intent intent = new Intent(AppController.getAppContext(), SplashActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

                // Equal validation ids always give the same notifyId, and a missing id gives 0.
                int notifyId = approvalNotification.getValidationid() == null ? 0
                        : approvalNotification.getValidationid().hashCode();

                String body = "";
                // isEmpty covers both null and "", so trim only runs on real text.
                if (!TextUtils.isEmpty(approvalNotification.getBody())) {
                    body = approvalNotification.getBody().trim();
                }
                notificationHelper.sendEmergencyNotification(approvalNotification.getSubtitle(), body, notifyId,
                        approvalNotification.getSound(), approvalNotification.getVolume(), intent);
            } else {
                Log.logger.info(ApprovalNotificationHelper.class.getSimpleName(), "startForeGroundService validation status: " + lastValidationId);
                // The service is stopped only when no request has been shown yet, or when the
                // status refers to the last request shown. Example: after a request with id "A", a
                // status for "B" leaves the service running and posts no event.
                if (lastValidationId == null || lastValidationId.equals(approvalNotification.getValidationid())) {
                    try {
                        AppController.getAppContext().stopService(new Intent(AppController.getAppContext(), NotificationForegroundService.class));
                    } catch (IllegalStateException illegalStateException) {
                        Log.logger.info(ApprovalNotificationHelper.class.getSimpleName(), illegalStateException.getMessage());
                    }
                    eventBus.postAsync(new HelperNotificationExists(this));

                }
                Intent intent = new Intent(AppController.getAppContext(), SplashActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

                int notifyId = approvalNotification.getValidationid() == null ? 0
                        : approvalNotification.getValidationid().hashCode();
                // The default notification is always sent with an empty body; the push body is not
                // passed on in this branch.
                String body = "";
                notificationHelper.sendDefaultNotification(approvalNotification.getSubtitle(), body, notifyId,
                        approvalNotification.getSound(), approvalNotification.getVolume(), intent);
            }
        } else {
            // The event and lastValidationId are recorded before any intent or notification is
            // built, so both happen even if building or posting fails later.
            Log.logger.error(ApprovalNotificationHelper.class.getSimpleName(), "approval notification start: " + approvalNotification, new NotificationTrackerLog("approval notification start", approvalNotification.toString()));
            eventBus.postAsync(new ApprovedNotificationExists(approvalNotification));
            lastValidationId = approvalNotification.getValidationid();
            // activityIntent carries only the marshalled payload, while clickIntent also sets
            // shouldStopForeground and notification_clicked. Both go to sendCallNotification, and
            // the branches below may replace either one.
            Intent activityIntent = new Intent(AppController.getAppContext(), NotificationResponseActivity.class);
            activityIntent.putExtra("approvalNotification", ParcelableUtil.marshall(approvalNotification));
            activityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

            Intent clickIntent = new Intent(AppController.getAppContext(), NotificationResponseActivity.class);
            clickIntent.putExtra("approvalNotification", ParcelableUtil.marshall(approvalNotification));
            clickIntent.putExtra("shouldStopForeground", true);
            clickIntent.putExtra("notification_clicked", true);
            clickIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

            String title = "";
            String body = "";
            if (!TextUtils.isEmpty(approvalNotification.getTitle())) {
                title = approvalNotification.getTitle().trim();
            }

            if (!TextUtils.isEmpty(approvalNotification.getBody())) {
                body = approvalNotification.getBody().trim();
            }
            Notification notification = null;

            ArrayList<NotificationCompat.Action> actions = new ArrayList<>();
            // The remainder stays below 100,000,000, so it fits in an int. Each pending intent
            // below takes ++notifyId as its request code, which keeps their requests distinct so
            // FLAG_UPDATE_CURRENT does not merge them. Example: a remainder of 42000000 gives deny
            // 42000001 and accept 42000002, and sendCallNotification then receives 42000002.
            int notifyId = (int) (System.currentTimeMillis() % 100000000L);
            // Invite pushes open the full-screen invite activity instead of the response activity.
            if (approvalNotification.getInvite_validation() != null && approvalNotification.getInvite_validation().size() > 0) {
                // The first invite's id replaces the validation id before any marshalling, so
                // every intent built below, and the later system notification id, use the invite
                // id.
                approvalNotification.setValidationid(approvalNotification.getInvite_validation().get(0).getInviteValidationId());
                clickIntent = new Intent(AppController.getAppContext(), SeekInviteFullScreenNotificationActivity.class);
                clickIntent.putExtra("approvalNotification", ParcelableUtil.marshall(approvalNotification));
                clickIntent.putExtra("shouldStopForeground", true);
                clickIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

                activityIntent = new Intent(AppController.getAppContext(), SeekInviteFullScreenNotificationActivity.class);
                activityIntent.putExtra("approvalNotification", ParcelableUtil.marshall(approvalNotification));
                activityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);


                // Any non-null value other than "0" means a single View details button opens the
                // activity with viewdetailskey. Otherwise deny and accept buttons call the
                // foreground service.
                if (approvalNotification.getViewDetailOnlyApprovalNotification() != null && !"0".equals(approvalNotification.getViewDetailOnlyApprovalNotification())) {
                    final Intent detailsintent = new Intent(AppController.getAppContext(), SeekInviteFullScreenNotificationActivity.class);
                    detailsintent.putExtra("approvalNotification", ParcelableUtil.marshall(approvalNotification));
                    detailsintent.putExtra("shouldStopForeground", true);
                    detailsintent.putExtra("viewdetailskey", true);
                    PendingIntent pendingViewDetailsIntent;
                    // FLAG_IMMUTABLE exists only from API 23, so older versions pass
                    // FLAG_UPDATE_CURRENT alone.
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                        pendingViewDetailsIntent = PendingIntent.getActivity(AppController.getAppContext(), ++notifyId, detailsintent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                    } else {
                        pendingViewDetailsIntent = PendingIntent.getActivity(AppController.getAppContext(), ++notifyId, detailsintent, PendingIntent.FLAG_UPDATE_CURRENT);
                    }
                    actions.add(new NotificationCompat.Action(0, AppController.getAppContext().getString(R.string.view_details_ns_action), pendingViewDetailsIntent));
                } else {
                    // Deny is added before accept, which fixes their button order. Each button is
                    // added only when its label from the payload is non-empty.
                    if (!TextUtils.isEmpty(approvalNotification.getAction2())) {
                        final Intent denyIntent = new Intent(AppController.getAppContext(), NotificationForegroundService.class);
                        denyIntent.setAction("com.selrivo.user.action.deny");
                        // Service actions attach the object itself, unlike the activity intents,
                        // which carry the marshalled form.
                        denyIntent.putExtra("approvalNotification", approvalNotification);

                        PendingIntent pendingDenyIntent;
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                            pendingDenyIntent = getServicePendingIntent(++notifyId, denyIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                        } else {
                            pendingDenyIntent = getServicePendingIntent(++notifyId, denyIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                        }
                        actions.add(new NotificationCompat.Action(R.drawable.ic_decline, approvalNotification.getAction2(), pendingDenyIntent));
                    }
                    if (!TextUtils.isEmpty(approvalNotification.getAction1())) {
                        final Intent acceptIntent = new Intent(AppController.getAppContext(), NotificationForegroundService.class);
                        acceptIntent.setAction("com.selrivo.user.action.approve");
                        acceptIntent.putExtra("approvalNotification", approvalNotification);

                        PendingIntent pendingAcceptIntent;
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                            pendingAcceptIntent = getServicePendingIntent(++notifyId, acceptIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                        } else {
                            pendingAcceptIntent = getServicePendingIntent(++notifyId, acceptIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                        }
                        actions.add(new NotificationCompat.Action(R.drawable.ic_accept, approvalNotification.getAction1(), pendingAcceptIntent));
                    }
                }
                notification = notificationHelper.sendCallNotification(title, body,
                        approvalNotification.getSound(), approvalNotification.getVolume(), getNotificationBitmap(approvalNotification),
                        activityIntent, clickIntent, actions, notifyId,
                        approvalNotification.getKeep_alive());

            } else if ("0".equals(approvalNotification.getEcom_request())
                    && ("1".equals(approvalNotification.getEcom_request_earlyhour())
                    || "1".equals(approvalNotification.getEcom_request_subscription()))
            ) {
                clickIntent = new Intent(AppController.getAppContext(), NotificationEcomResponseActivity.class);
                clickIntent.putExtra("approvalNotification", ParcelableUtil.marshall(approvalNotification));
                clickIntent.putExtra("shouldStopForeground", true);
                clickIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

                activityIntent = new Intent(AppController.getAppContext(), NotificationEcomResponseActivity.class);
                activityIntent.putExtra("approvalNotification", ParcelableUtil.marshall(approvalNotification));
                // shouldStopForeground is set explicitly to false here, while the click intent
                // sets it to true.
                activityIntent.putExtra("shouldStopForeground", false);
                activityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                notification = notificationHelper.sendCallNotification(title, body,
                        approvalNotification.getSound(), approvalNotification.getVolume(), getNotificationBitmap(approvalNotification),
                        activityIntent, clickIntent, actions, notifyId,
                        approvalNotification.getKeep_alive());

            } else {
                // A guest e-commerce request only gets a fresh click intent with no buttons.
                // activityIntent stays the response-activity intent built above.
                if (approvalNotification.getGuest() != null && "1".equals(approvalNotification.getGuest().getEcom_request())) {
                    clickIntent = new Intent(AppController.getAppContext(), NotificationResponseActivity.class);
                    clickIntent.putExtra("approvalNotification", ParcelableUtil.marshall(approvalNotification));
                    clickIntent.putExtra("shouldStopForeground", true);
                    clickIntent.putExtra("notification_clicked", true);
                    clickIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                } else if (approvalNotification.getViewDetailOnlyApprovalNotification() != null && !"0".equals(approvalNotification.getViewDetailOnlyApprovalNotification())) {
                    final Intent detailsintent = new Intent(AppController.getAppContext(), NotificationResponseActivity.class);
                    detailsintent.putExtra("approvalNotification", ParcelableUtil.marshall(approvalNotification));
                    detailsintent.putExtra("shouldStopForeground", true);
                    detailsintent.putExtra("viewdetailskey", true);
                    PendingIntent pendingViewDetailsIntent;
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                        pendingViewDetailsIntent = PendingIntent.getActivity(AppController.getAppContext(), ++notifyId, detailsintent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                    } else {
                        pendingViewDetailsIntent = PendingIntent.getActivity(AppController.getAppContext(), ++notifyId, detailsintent, PendingIntent.FLAG_UPDATE_CURRENT);
                    }
                    actions.add(new NotificationCompat.Action(0, AppController.getAppContext().getString(R.string.view_details_ns_action), pendingViewDetailsIntent));
                } else {
                    if (!TextUtils.isEmpty(approvalNotification.getAction2())) {
                        final Intent denyIntent = new Intent(AppController.getAppContext(), NotificationForegroundService.class);
                        denyIntent.setAction("com.selrivo.user.action.deny");
                        denyIntent.putExtra("approvalNotification", approvalNotification);
                        PendingIntent pendingDenyIntent;
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                            pendingDenyIntent = getServicePendingIntent(++notifyId, denyIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                        } else {
                            pendingDenyIntent = getServicePendingIntent(++notifyId, denyIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                        }
                        actions.add(new NotificationCompat.Action(R.drawable.ic_decline, approvalNotification.getAction2(), pendingDenyIntent));
                    }
                    // When it is added, the delegate button sits between deny and accept and has a
                    // fixed label.
                    if ("1".equals(approvalNotification.getDelegate_delivery())) {
                        final Intent delegateIntent = new Intent(AppController.getAppContext(), NotificationForegroundService.class);
                        delegateIntent.setAction("com.selrivo.user.action.delegate");
                        delegateIntent.putExtra("approvalNotification", approvalNotification);
                        PendingIntent pendingDelegateIntent;
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                            pendingDelegateIntent = getServicePendingIntent(++notifyId, delegateIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                        } else {
                            pendingDelegateIntent = getServicePendingIntent(++notifyId, delegateIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                        }
                        actions.add(new NotificationCompat.Action(R.drawable.ic_group_delivery, "Leave@Gate", pendingDelegateIntent));
                    }
                    if (!TextUtils.isEmpty(approvalNotification.getAction1())) {
                        final Intent acceptIntent = new Intent(AppController.getAppContext(), NotificationForegroundService.class);
                        acceptIntent.setAction("com.selrivo.user.action.approve");
                        acceptIntent.putExtra("approvalNotification", approvalNotification);

                        PendingIntent pendingAcceptIntent;
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                            pendingAcceptIntent = getServicePendingIntent(++notifyId, acceptIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                        } else {
                            pendingAcceptIntent = getServicePendingIntent(++notifyId, acceptIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                        }
                        actions.add(new NotificationCompat.Action(R.drawable.ic_accept, approvalNotification.getAction1(), pendingAcceptIntent));
                    }
                }
                notification = notificationHelper.sendCallNotification(title, body,
                        approvalNotification.getSound(), approvalNotification.getVolume(), getNotificationBitmap(approvalNotification),
                        activityIntent, clickIntent, actions, notifyId,
                        approvalNotification.getKeep_alive());
            }
            // Reported as soon as the notification is built and before notify is attempted, so it
            // is posted even when the notify calls below fail.
            eventBus.postAsync(new ISendNotificationStatusEvent() {
                @Override
                public String getNotificationId() {
                    return approvalNotification.getNotification_id();
                }

                @Override
                public String getNotificationStatus() {
                    return "SENT_TO_OS_NOTIFICATION";
                }
            });

            // The system notification id differs from notifyId. Subscription requests are keyed by
            // request_id and all others by validation id, and a missing key gives 0. Notifying
            // again with the same id replaces the earlier notification instead of stacking a new
            // one.
            if ("1".equals(approvalNotification.getEcom_request_subscription())) {
                notificationId = (approvalNotification.getRequest_id() != null) ? approvalNotification.getRequest_id().hashCode() : 0;
            } else {
                notificationId = (approvalNotification.getValidationid() != null) ? approvalNotification.getValidationid().hashCode() : 0;
            }


            // Any pending timeout from an earlier request is cancelled, even when this push sets
            // no keep_alive.
            mainHandler.removeCallbacks(timeoutRunnable);
            if (!TextUtils.isEmpty(approvalNotification.getKeep_alive())) {
                // keep_alive is in seconds, so "30" becomes 30000 ms. The long multiplier avoids
                // int overflow. A non-numeric value throws NumberFormatException out of
                // showNotification, because this line is outside the try block.
                long timeoutMillis = Integer.parseInt(approvalNotification.getKeep_alive()) * 1000L;
                mainHandler.postDelayed(timeoutRunnable, timeoutMillis);
            }


            Notification finalNotification1 = notification;
            try {
                // If the helper returned null, toString throws here and the generic catch below
                // takes over.
                Log.logger.error(ApprovalNotificationHelper.class.getSimpleName(), "Notify_Notification: 1. " + finalNotification1, new NotificationTrackerLog("Notify_Notification 1", finalNotification1.toString()));

                if (testTrace != null) {
                    testTrace = "NotifyTgr1;";
                    TestNotificationActivity.notificationTrace = "NotifyTgr1;";
                }
                notificationManager.notify(notificationId, finalNotification1);
            } catch (SecurityException securityException) {
                Log.logger.error(ApprovalNotificationHelper.class.getSimpleName(), "Notify_SecurityException: 1. " + securityException.getMessage(), securityException);
                if (testTrace != null) {
                    testTrace = "NotifySE1Tgr;";
                    TestNotificationActivity.notificationTrace = "NotifySE1Tgr;";
                }
                Log.logger.error(ApprovalNotificationHelper.class.getSimpleName(), securityException.getMessage(), securityException);
                // After a SecurityException the approval channel is reset, and the notification is
                // rebuilt from the same title, body, intents, action list and notifyId before one
                // retry.
                notificationHelper.resetApprovalChannel();
                notification = notificationHelper.sendCallNotification(title, body,
                        approvalNotification.getSound(), approvalNotification.getVolume(), getNotificationBitmap(approvalNotification),
                        activityIntent, clickIntent, actions, notifyId,
                        approvalNotification.getKeep_alive());
                Notification finalNotification2 = notification;
                try {
                    Log.logger.error(ApprovalNotificationHelper.class.getSimpleName(), "Notify_Notification: 2. " + finalNotification2, new NotificationTrackerLog("Notify_Notification 2", finalNotification2.toString()));
                    if (testTrace != null) {
                        testTrace = testTrace + "NotifyTgr2;";
                        TestNotificationActivity.notificationTrace = testTrace;
                    }
                    notificationManager.notify(notificationId, finalNotification2);
                } catch (SecurityException securityException2) {
                    Log.logger.error(ApprovalNotificationHelper.class.getSimpleName(), "Notify_SecurityException: 2. " + securityException2.getMessage(), securityException2);
                    if (testTrace != null) {
                        TestNotificationActivity.notificationTrace = testTrace + "NotifySE2Tgr;";
                    }
                    // When the retry also fails, the request is handed on as a
                    // PendingApprovalExists event instead of being shown.
                    eventBus.postAsync(new PendingApprovalExists(approvalNotification));
                }
            } catch (Exception exception) {
                // Any other exception is only logged and traced; no event is posted.
                Log.logger.error(ApprovalNotificationHelper.class.getSimpleName(), "Notify_Exception: " + exception.getMessage(), exception);
                if (testTrace != null) {
                    TestNotificationActivity.notificationTrace = testTrace + "NotifyExcTgr;";
                }
            }
        }

        // Runs for both branches. The shared performance trace is stopped and cleared, so it is
        // stopped at most once.
        final Trace notificationTrace6 = FirebasePerformanceUtil.perfTrace6;
        if (notificationTrace6 != null) {
            notificationTrace6.stop();
        }
        FirebasePerformanceUtil.perfTrace6 = null;

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            // This only appends a marker to the test trace when a notification with notificationId
            // is active, and the method ends either way.
            StatusBarNotification[] currentnotificationlist = notificationManager.getActiveNotifications();
            if (currentnotificationlist == null) {
                return;
            }
            for (StatusBarNotification sbn : currentnotificationlist) {
                if (sbn.getId() == notificationId) {
                    if (TestNotificationActivity.notificationTrace != null) {
                        TestNotificationActivity.notificationTrace += "NotifExst";
                    }
                    return;
                }
            }
        }


    }

    /**
     * From Android O, background service starts are restricted, so the action intent goes through
     * getForegroundService. Older versions use a plain service PendingIntent. Despite its
     * parameter name, it wraps the deny and delegate intents as well as accept.
     */
    public final PendingIntent getServicePendingIntent(int notifyId, Intent acceptIntent, int flags) {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return PendingIntent.getForegroundService(AppController.getAppContext(), notifyId
                    , acceptIntent, flags);
        } else {
            return PendingIntent.getService(AppController.getAppContext(), notifyId, acceptIntent, flags);
        }
    }
}
