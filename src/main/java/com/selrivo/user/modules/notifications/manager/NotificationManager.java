/*
 * Coordinates user notifications by sitting between callers and the notification engine. Request
 * methods forward settings, test, visitor-validation, reminder, acknowledgement and status calls
 * to the engine, along with the stored user profile and app config. Most @Subscribe handlers take
 * an engine-level success or failure event and re-post it on the event bus as the matching
 * manager-level event; a few instead capture a metric, start background work, cancel a system
 * notification or cache reminder data. The bus, executor and database controllers are only
 * assigned in onStart, so onStart must run before any handler or reminder lookup. PAC and PAS
 * reminders are cached locally with an expiry and a daily view count, and acknowledgements are
 * de-duplicated against the last notification id saved in preferences.
 */
package com.selrivo.user.modules.notifications.manager;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.selrivo.user.app.AppController;
import com.selrivo.user.app.pojo.AppConfig;
import com.selrivo.user.common.interfaces.business.IManager;
import com.selrivo.user.common.interfaces.platform.ISendNotificationStatusEvent;
import com.selrivo.user.common.preferences.ReadPref;
import com.selrivo.user.common.preferences.SavePref;
import com.selrivo.user.lib.SelriVoConstant;
import com.selrivo.user.modules.metrics.entity.MetricData;
import com.selrivo.user.modules.metrics.entity.MetricRequest;
import com.selrivo.user.modules.metrics.manager.MetricsManager;
import com.selrivo.user.modules.notifications.engine.INotificationEngine;
import com.selrivo.user.modules.notifications.engine.NotificationEngine;
import com.selrivo.user.modules.notifications.entity.AdvertisementDbController;
import com.selrivo.user.modules.notifications.entity.ApprovalNotification;
import com.selrivo.user.modules.notifications.entity.IAcknowlegmentService;
import com.selrivo.user.modules.notifications.entity.IAdvertisementDbController;
import com.selrivo.user.modules.notifications.entity.INotificationDelivered;
import com.selrivo.user.modules.notifications.entity.Reminder;
import com.selrivo.user.modules.notifications.events.engine.IAdvertisementCampaignDataEngineFailureEvent;
import com.selrivo.user.modules.notifications.events.engine.IAdvertisementCampaignDataEngineSuccessEvent;
import com.selrivo.user.modules.notifications.events.engine.IGetAppNotificationSettingFailure;
import com.selrivo.user.modules.notifications.events.engine.IGetAppNotificationSettingSuccess;
import com.selrivo.user.modules.notifications.events.engine.INetworkSlowEngineEvent;
import com.selrivo.user.modules.notifications.events.engine.INotificationCountEngineEvent;
import com.selrivo.user.modules.notifications.events.engine.INotificationIssueEngineFailureEvent;
import com.selrivo.user.modules.notifications.events.engine.INotificationIssueEngineSuccessEvent;
import com.selrivo.user.modules.notifications.events.engine.INotificationListEngineFailureEvent;
import com.selrivo.user.modules.notifications.events.engine.INotificationListEngineSuccessEvent;
import com.selrivo.user.modules.notifications.events.engine.INotificationResponseEngineFailureEvent;
import com.selrivo.user.modules.notifications.events.engine.INotificationResponseEngineSuccessEvent;
import com.selrivo.user.modules.notifications.events.engine.INotificationSettingsEngineFailureEvent;
import com.selrivo.user.modules.notifications.events.engine.INotificationSettingsEngineSuccessEvent;
import com.selrivo.user.modules.notifications.events.engine.IReminderDetailsEngineFailure;
import com.selrivo.user.modules.notifications.events.engine.IReminderDetailsEngineSuccess;
import com.selrivo.user.modules.notifications.events.engine.IReminderUpdateActionEngineFailure;
import com.selrivo.user.modules.notifications.events.engine.IReminderUpdateActionEngineSuccess;
import com.selrivo.user.modules.notifications.events.engine.ISetIntercomEngineFailureEvent;
import com.selrivo.user.modules.notifications.events.engine.ISetIntercomEngineSuccessEvent;
import com.selrivo.user.modules.notifications.events.engine.ISetNotificationSettingFailureEvent;
import com.selrivo.user.modules.notifications.events.engine.ISetNotificationSettingSuccessEvent;
import com.selrivo.user.modules.notifications.events.engine.ITestCallEngineFailureEvent;
import com.selrivo.user.modules.notifications.events.engine.ITestCallEngineSuccessEvent;
import com.selrivo.user.modules.notifications.events.engine.ITestNotificationEngineFailureEvent;
import com.selrivo.user.modules.notifications.events.engine.ITestNotificationEngineSuccessEvent;
import com.selrivo.user.modules.notifications.events.engine.IUpdateNotificationSettingFailure;
import com.selrivo.user.modules.notifications.events.engine.IUpdateNotificationSettingSuccess;
import com.selrivo.user.modules.notifications.events.manager.IAdvertisementCampaignDataManagerFailureEvent;
import com.selrivo.user.modules.notifications.events.manager.IFetchReminderDetailsManagerEvent;
import com.selrivo.user.modules.notifications.events.manager.IGetAppNotificationSettingManagerFailure;
import com.selrivo.user.modules.notifications.events.manager.IGetAppNotificationSettingManagerSuccess;
import com.selrivo.user.modules.notifications.events.manager.INetworkSlowManagerEvent;
import com.selrivo.user.modules.notifications.events.manager.INotificationApprovalActionHandleEvent;
import com.selrivo.user.modules.notifications.events.manager.INotificationCountEvent;
import com.selrivo.user.modules.notifications.events.manager.INotificationIssueManagerFailureEvent;
import com.selrivo.user.modules.notifications.events.manager.INotificationIssueManagerSuccessEvent;
import com.selrivo.user.modules.notifications.events.manager.INotificationListManagerFailureEvent;
import com.selrivo.user.modules.notifications.events.manager.INotificationListManagerSuccessEvent;
import com.selrivo.user.modules.notifications.events.manager.INotificationResponseManagerFailureEvent;
import com.selrivo.user.modules.notifications.events.manager.INotificationResponseManagerSuccessEvent;
import com.selrivo.user.modules.notifications.events.manager.INotificationSettingsManagerFailureEvent;
import com.selrivo.user.modules.notifications.events.manager.INotificationSettingsManagerSuccessEvent;
import com.selrivo.user.modules.notifications.events.manager.INotificationUpdateListingActionHandleEvent;
import com.selrivo.user.modules.notifications.events.manager.IReminderDetailManagerFailure;
import com.selrivo.user.modules.notifications.events.manager.IReminderUpdateActionManagerFailure;
import com.selrivo.user.modules.notifications.events.manager.IReminderUpdateActionManagerSuccess;
import com.selrivo.user.modules.notifications.events.manager.ISetIntercomManagerFailureEvent;
import com.selrivo.user.modules.notifications.events.manager.ISetIntercomManagerSuccessEvent;
import com.selrivo.user.modules.notifications.events.manager.ISetNotificationSettingFailure;
import com.selrivo.user.modules.notifications.events.manager.ISetNotificationSettingSuccess;
import com.selrivo.user.modules.notifications.events.manager.ITestCallManagerFailureEvent;
import com.selrivo.user.modules.notifications.events.manager.ITestCallManagerSuccessEvent;
import com.selrivo.user.modules.notifications.events.manager.ITestNotificationManagerFailureEvent;
import com.selrivo.user.modules.notifications.events.manager.ITestNotificationManagerSuccessEvent;
import com.selrivo.user.modules.notifications.events.manager.IUpdateNotificationSettingManagerFailure;
import com.selrivo.user.modules.notifications.events.manager.IUpdateNotificationSettingManagerSuccess;
import com.selrivo.user.modules.notifications.ui.remindercaching.IReminderDbController;
import com.selrivo.user.modules.notifications.ui.remindercaching.ReminderDbController;
import com.selrivo.user.modules.notifications.ui.remindercaching.ReminderDbEntity;
import com.selrivo.user.modules.shared.viewmodels.MessageTag;
import com.selrivo.user.modules.userprofile.entity.UserProfile;
import com.selrivo.user.utilities.CommonUtility;
import com.selrivo.user.utilities.eventbus.EventbusImpl;
import com.selrivo.user.utilities.eventbus.IEventbus;
import com.selrivo.user.utilities.logging.Log;
import com.selrivo.user.utilities.threading.BusinessExecutor;
import com.selrivo.user.utilities.threading.IBusinessExecutor;

import app.text.AppHelpers;
import notifications.manager.callbacks.RemindersSuccess;
import notifications.manager.callbacks.CampaignDataUpdater;
import notifications.manager.callbacks.DataNotFoundFailure;
import notifications.manager.callbacks.ReminderEngineSuccess;
import notifications.manager.callbacks.DailyLimitFailure;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;

public class NotificationManager implements INotificationManager, IManager {
    private static final String TAG = "NotificationManager";

    /**
     * One eagerly created shared instance; all fields are public and mutable, so every holder of
     * this instance sees the same profile, config and controllers.
     */
    public static final NotificationManager instance = new NotificationManager();
    /**
     * Created together with the manager and never replaced; onStart forwards to its onStart after
     * this manager has registered on the bus.
     */
    public final INotificationEngine notificationEngine = new NotificationEngine();
    /**
     * Null until onStart; every handler and the cached-reminder path post through it, so a call
     * made before onStart throws NullPointerException.
     */
    public IEventbus eventbus;
    public IBusinessExecutor businessExecutor;
    /**
     * Also assigned in onStart; initialize calls removeAll on it, so initialize must not run
     * before onStart.
     */
    public IReminderDbController reminderDbController;
    public IAdvertisementDbController advertisementDbController;
    /**
     * Null until onUserProfileLoaded and cleared again by initialize; some methods return early
     * while it is null, others pass it straight to the engine.
     */
    public UserProfile userProfile;
    /**
     * Null until applyConfig; it is read at each engine call, so a new config applies from the
     * next request onward.
     */
    public AppConfig appConfig;

    /**
     * This subscribe method is to handle Acknowledgement received for a notification
     */
    @Subscribe
    public void OnAcknowlegmentRecieved(IAcknowlegmentService event){
        // Stamps the acknowledgement with the current wall-clock time in milliseconds and the
        // carrier name, then leaves the duplicate check to acknowledgeNotification.
        Log.instance.debug(TAG, "OnAcknowlegmentRecieved");
        acknowledgeNotification(Calendar.getInstance(Locale.ENGLISH).getTimeInMillis(), event.getNotificationAttempt(), event.getNotificationId(), CommonUtility.getCarrierName());
    }

    /**
     * Resets per-user state. With the profile dropped, the guarded methods return early until
     * onUserProfileLoaded runs again, and removeAll clears the reminder cache so later lookups
     * start from the API.
     */
    @Override
    public void initialize() {
        Log.instance.debug(TAG, "onAuthenticationLost");
        // clearing the user profile and removing cached reminders from db
        userProfile = null;
        reminderDbController.removeAll();
    }

    @Override
    public void onUserProfileLoaded(UserProfile userProfile) {
        Log.instance.debug(TAG, "onAuthenticated");

        // Only the reference is replaced; nothing cached is rebuilt, and onUserProfileUpdated
        // below does exactly the same.
        this.userProfile = userProfile;
    }

    @Override
    public void onUserProfileUpdated(UserProfile userProfile) {
        Log.instance.debug(TAG, "onUserProfileUpdated");
        this.userProfile = userProfile;
    }

    @Override
    public void applyConfig(AppConfig appConfig) {
        Log.instance.debug(TAG, "onAppConfigUpdated");
        // Stored as-is and passed to later engine requests; nothing already in flight is changed.
        this.appConfig = appConfig;
    }

    public void acknowledgeNotification(long acknowledgeTime,
                                        String notificationAttempt, String notificationId, String carrierName) {
        // Stays true unless the stored id equals the incoming one; it alone decides whether the
        // engine is called.
        boolean showNotification = true;
        // checking in preference if same notification has come earlier
        ReadPref readPref = new ReadPref();
        String notificationPreferenceId = null;
        try {
            // A ClassCastException here means the key holds a non-string value; it is reported and
            // treated as no prior id, so the acknowledgement goes ahead.
            notificationPreferenceId = readPref.prefs.getString("notification_id", null);
        } catch (ClassCastException e) {
            CommonUtility.reportException("notification_id", e);
        }
        // Only the single most recent id is kept, so only back-to-back repeats are suppressed. For
        // the sequence A, B, A, both A deliveries are acknowledged, because B has replaced A in
        // preferences by the time A returns.
        if (notificationPreferenceId != null) {
            if (notificationPreferenceId.equals(notificationId)) {
                showNotification = false;
            }
        }
        if (showNotification) {
            // The id is saved before acknowledgeNotification runs, so if that fails, a redelivery of
            // the same id is still suppressed.
            AppHelpers.putStringPreference(new SavePref().prefs, "notification_id", notificationId);// saving notification id for next time

            Log.instance.debug(TAG, "acknowlegeNotification");
            // The engine receives whatever profile and config are stored at this moment, and this
            // method does not check them.
            notificationEngine.acknowledgeNotification(acknowledgeTime, notificationAttempt, notificationId, carrierName, userProfile, appConfig);
        }
    }

    /**
     * Only the PAC and PAS placements are read from the local reminder cache. Every other
     * placement always goes to getVehicleReminderDetails. Every path that calls the API needs a loaded
     * userProfile.
     */
    public void getInsuranceReminderDetails(String flatId, String placementId) {
        //fetch data from DB only for the placement ids PAC and PAS
        if ("PAC".equals(placementId) || "PAS".equals(placementId)) {
            // Looked up by the same flat and placement pair that onVehicleReminderEngineSuccess
            // uses when it inserts a cached reminder.
            ReminderDbEntity reminderDb = reminderDbController.findReminder(flatId, placementId);
            Log.instance.debug(TAG, "getInsuranceReminderDetails: DB data " + reminderDb);
            // With no cached row, the API result arrives through onVehicleReminderEngineSuccess,
            // which inserts a new row with count 1.
            if (reminderDb == null) {
                //no data in db
                notificationEngine.getVehicleReminderDetails(flatId, placementId, userProfile.getUserid());
                Log.instance.debug(TAG, "getInsuranceReminderDetails: No-Data-In-DB | Calling API");
            } else if (reminderDb.getExpiry() == null || System.currentTimeMillis() <= reminderDb.getExpiry() * 1000L) {
                // A daily limit of 0 means no limit. Otherwise the count must be present and below
                // the limit, and a null limit always lands in the daily-limit branch. With limit 3
                // and a fresh row at count 1, two cached views are served (count becomes 2, then
                // 3) and the third request posts DailyLimitFailure.
                if ((reminderDb.getDailyLimit() != null && reminderDb.getDailyLimit() == 0) || (reminderDb.getCount() != null && reminderDb.getDailyLimit() != null && reminderDb.getCount() < reminderDb.getDailyLimit())) {
                    // count this view, then serve the cached reminder
                    if (reminderDb.getCount() != null) {
                        reminderDb.setCount(reminderDb.getCount() + 1);
                        // Saved before the JSON is parsed, so the view is counted even when the
                        // stored data yields no reminder.
                        reminderDbController.saveReminder(reminderDb);
                    }
                    // Gson returns null for null or empty JSON, and that is the case handled by
                    // DataNotFoundFailure below.
                    Reminder reminder = new Gson().fromJson(reminderDb.getReminderData(), Reminder.class);
                    if (reminder != null) {
                        ArrayList<Reminder> reminders = new ArrayList<>();
                        reminders.add(reminder);
                        // The single cached reminder is posted as a one-element list in a
                        // RemindersSuccess event.
                        eventbus.post(new RemindersSuccess(reminders));
                        Log.instance.debug(TAG, "getInsuranceReminderDetails: " + placementId + " - Getting Data from DB");
                    } else {
                        eventbus.post(DataNotFoundFailure.INSTANCE);
                        Log.instance.debug(TAG, "getInsuranceReminderDetails: " + placementId + " - Data Not Found In Local DB!");
                    }
                } else {
                    // No API call is made and the row is kept until it expires; within this class
                    // only initialize's removeAll clears it earlier, and nothing resets the count.
                    eventbus.post(DailyLimitFailure.INSTANCE);
                    Log.instance.debug(TAG, "getInsuranceReminderDetails: " + placementId + " - Daily Limit Reached! Reminder Over");
                }
            } else {
                // cached data expired
                reminderDbController.deleteReminders(flatId, placementId);
                // The stale row is deleted before the fetch, so the row inserted on success starts
                // again at count 1.
                notificationEngine.getVehicleReminderDetails(flatId, placementId, userProfile.getUserid());
                Log.instance.debug(TAG, "getInsuranceReminderDetails: " + placementId + " - Data In Local DB Expired | Calling API");
            }
        } else {
            // Placements other than PAC and PAS are never read from or written to the cache, so
            // every request for them calls the API.
            notificationEngine.getVehicleReminderDetails(flatId, placementId, userProfile.getUserid());
            Log.instance.debug(TAG, "getInsuranceReminderDetails: " + placementId + " - CALLING API");
        }

    }

    public void getNotificationSettings() {
        Log.instance.debug(TAG, "getNotificationSettings");

        // The result comes back as an engine event and is re-posted by
        // onNotificationSettingsEngineSuccess or onNotificationSettingsEngineFailure.
        notificationEngine.getNotificationSettings(userProfile, appConfig);
    }

    public void getPendingValidations() {
        // Both a profile and an active flat are required; otherwise nothing is requested and no
        // event is posted, so a caller waiting for a result receives none.
        if (userProfile != null && userProfile.getActiveFlat() != null) {
            notificationEngine.getPendingValidations(userProfile.getUserid(), userProfile.getActiveFlat());
        }

    }

    public void notificationIssue() {
        Log.instance.debug(TAG, "notificationIssue");

        // The outcome is re-posted by onNotificationIssueEngineSuccess or
        // onNotificationIssueEngineFailure.
        notificationEngine.notificationIssue(userProfile, appConfig);
    }


    public void sendNotificationStatus(String notificationId, String notificationStatus) {
        // The status is dropped without any event when there is no profile or no id; a null
        // notificationStatus is still passed on.
        if (userProfile == null || notificationId == null) {
            return;
        }

        notificationEngine.sendNotificationStatus(notificationId, notificationStatus, userProfile.getUserid());
    }

    public void startTestNotification() {
        Log.instance.debug(TAG, "startTestNotification");

        // The outcome arrives through onTestNotificationEngineSuccess or
        // onTestNotificationEngineFailure, which carry the validation id on success.
        notificationEngine.startTestNotification(userProfile, appConfig);
    }

    public void updateAppNotificationSettings(String settingsKey, boolean settingsValue ,int groupIndex, SelriVoConstant.NotificationSettingsType accountSettingsGroup) {
        Log.instance.debug(TAG, "updateAppNotificationSettings");

        // A failure comes back through onUpdateNotificationFailure, which echoes the key, value,
        // group index and type, so listeners can tell which setting failed.
        notificationEngine.updateAppNotificationSettings(userProfile, appConfig, settingsKey, settingsValue, groupIndex, accountSettingsGroup);
    }

    public void validateVisitor(String validationStatus, String approvalNotification, String notificationId, String fromTag, SelriVoConstant.NotificationActionFrom notificationActionFrom) {
        // Logs under the caller's fromTag instead of TAG; the same tag is also handed to the
        // engine.
        Log.instance.debug(fromTag, "validateVisitor");

        if (userProfile == null) {
            return;
        }

        // Takes the approval notification as a String, while validateVisitorFromNotification below
        // takes an ApprovalNotification object.
        notificationEngine.validateVisitor(validationStatus, approvalNotification, notificationId, userProfile, fromTag, notificationActionFrom);
    }

    public void validateVisitorFromNotification(String validationStatus, ApprovalNotification approvalNotification, String notificationId, SelriVoConstant.NotificationActionFrom notificationActionFrom) {
        // Uses the notification id as the log tag.
        Log.instance.debug(notificationId, "validateVisitorFromNotification");

        if (userProfile == null) {
            return;
        }

        notificationEngine.validateVisitorFromNotification(validationStatus, approvalNotification, userProfile, notificationId, notificationActionFrom);
    }

    @Override
    public void onStart() {
        Log.instance.debug(TAG, "onStart");

        // The bus is assigned before register(this), which is the point where the @Subscribe
        // handlers start receiving events.
        eventbus = EventbusImpl.instance;
        businessExecutor = BusinessExecutor.instance;
        eventbus.register(this);
        advertisementDbController = AdvertisementDbController.getInstance();
        reminderDbController = ReminderDbController.instance;

        // Started last, so the manager is already registered when the engine begins its work.
        notificationEngine.onStart();
    }

    @Subscribe
    public void onAdvertisementDataFailure(IAdvertisementCampaignDataEngineFailureEvent event) {
        Log.instance.debug(TAG, "onAdvertisementDataFailure");

        // Like the other anonymous wrappers below, each getter reads from the original engine
        // event when called, so the manager event holds no copied values.
        eventbus.post(new IAdvertisementCampaignDataManagerFailureEvent() {
            @Override
            public String getErrorMessage() {
                return event.getErrorMessage();
            }
        });
    }

    @Subscribe
    public void onAdvertisementDataSuccess(IAdvertisementCampaignDataEngineSuccessEvent event) {
        Log.instance.debug(TAG, "onAdvertisementDataSuccess");
        // Campaign data is processed on the business executor rather than on the thread that
        // delivered the event, and the updater receives this manager.
        businessExecutor.execute(new CampaignDataUpdater(this, event));
    }

    @Subscribe
    public void onAppNotificationSettingsEngineFailure(IGetAppNotificationSettingFailure event) {
        Log.instance.debug(TAG, "onNotificationSettingsEngineFailure");
        eventbus.post(new IGetAppNotificationSettingManagerFailure() {

            @Override
            public String getMessage() {
                return event.getMessage();
            }
        });
    }

    @Subscribe
    public void onAppNotificationSettingsEngineSuccess(IGetAppNotificationSettingSuccess event) {
        Log.instance.debug(TAG, "onAppNotificationSettingsEngineSuccess");
        // The manager interface has a single method, so a method reference that delegates to the
        // engine event implements it.
        eventbus.post((IGetAppNotificationSettingManagerSuccess) event::getNotificationSettings);
    }

    @Subscribe
    public void onNotificationApprovalActionHandleEvent(INotificationApprovalActionHandleEvent event) {
        Log.instance.debug(TAG, "validateVisitor");

        // Approval actions raised from a notification are dropped while no profile is loaded; the
        // source is fixed to NOTIFICATION with a fixed tag.
        if (userProfile == null) {
            return;
        }

        notificationEngine.validateVisitorFromNotification(event.getValidationStatus(), event.getApprovalNotification(), userProfile,
                "NotificationForegroundService", SelriVoConstant.NotificationActionFrom.NOTIFICATION);
    }

    @Subscribe
    public void onNotificationCountEvent(INotificationCountEngineEvent event) {
        Log.instance.debug(TAG, "onNotificationCountEvent");

        // The count is passed through unchanged.
        eventbus.post(new INotificationCountEvent() {
            @Override
            public int getNotificationCount() {
                return event.getNotificationCount();
            }
        });

    }

    @Subscribe
    public void onNotificationDelivered(INotificationDelivered event) {
        // Each metric value comes from map.get, so a missing key becomes a null value in the
        // payload; the payload list is built even when no metric is sent.
        HashMap<String, String> notificationData = event.getNotificationData();
        ArrayList<MetricData> notificationTriggerPayloads = new ArrayList<>();
        notificationTriggerPayloads.add(new MetricData("type",notificationData.get("type")));
        notificationTriggerPayloads.add(new MetricData("title",notificationData.get("title")));
        notificationTriggerPayloads.add(new MetricData("reference_screen",notificationData.get("reference_screen")));
        notificationTriggerPayloads.add(new MetricData("notice_id",notificationData.get("notice_id")));
        notificationTriggerPayloads.add(new MetricData("status",notificationData.get("status")));
        notificationTriggerPayloads.add(new MetricData("page",notificationData.get("page")));
        notificationTriggerPayloads.add(new MetricData("time",notificationData.get("time")));
        notificationTriggerPayloads.add(new MetricData("platform",notificationData.get("platform")));
        notificationTriggerPayloads.add(new MetricData("app_version",notificationData.get("app_version")));
        notificationTriggerPayloads.add(new MetricData("device_type",notificationData.get("device_type")));
        // Checks the profile held by AppController, not this manager's userProfile field, so the
        // two can differ.
        if(AppController.getInstance().userProfile != null){
            MetricsManager metricsManager = MetricsManager.instance;
            // Society and flat ids come from the notification data, not from the profile; only the
            // user id is taken from the profile.
            MetricRequest mNoticeTrigger = new MetricRequest("NOTICE", AppController.getInstance().userProfile.getUserid(), notificationData.get("societyid"), notificationData.get("flatid"), notificationTriggerPayloads);
            metricsManager.getMetricsEngine().captureMetric(mNoticeTrigger);

        }

    }

    @Subscribe
    public void onNotificationIssueEngineFailure(INotificationIssueEngineFailureEvent event) {
        Log.instance.debug(TAG, "onNotificationIssueEngineFailure");

        eventbus.post(new INotificationIssueManagerFailureEvent() {
            @Override
            public String getMessage() {
                return event.getMessage();
            }
        });
    }

    @Subscribe
    public void onNotificationIssueEngineSuccess(INotificationIssueEngineSuccessEvent event) {
        Log.instance.debug(TAG, "onNotificationIssueEngineSuccess");
        // Success carries no data, so the wrapper has nothing to delegate.
        eventbus.post(new INotificationIssueManagerSuccessEvent() {
        });
    }

    @Subscribe
    public void onNotificationListEngineFailure(INotificationListEngineFailureEvent event) {
        Log.instance.debug(TAG, "onNotificationListEngineFailure");

        eventbus.post(new INotificationListManagerFailureEvent() {
            @Override
            public String getMessage() {
                return event.getMessage();
            }
        });
    }

    @Subscribe
    public void onNotificationListEngineSuccess(INotificationListEngineSuccessEvent event) {
        Log.instance.debug(TAG, "onNotificationListEngineSuccess");

        // The engine's list is handed through by reference.
        eventbus.post((INotificationListManagerSuccessEvent) event::getNotificationList);

    }

    @Subscribe
    public void onNotificationResponseEngineFailure(INotificationResponseEngineFailureEvent event) {
        Log.instance.debug(TAG, "onNotificationResponseEngineFailure");

        // Forwards the message tag, success flag, dismiss flag and approval notification from the
        // engine event.
        eventbus.post(new INotificationResponseManagerFailureEvent() {
            @Override
            public MessageTag getMessageTag() {
                return event.getMessage();
            }

            @Override
            public Boolean isSuccess() {
                return event.isSuccess();
            }

            @Override
            public Boolean dismissNotification() {
                return event.dismissNotification();
            }

            public ApprovalNotification getApprovalNotification() {
                return event.getApprovalNotification();
            }
        });
    }

    @Subscribe
    public void onNotificationResponseEngineSuccess(INotificationResponseEngineSuccessEvent event) {
        Log.instance.debug(TAG, "onNotificationResponseEngineSuccess");

        //dismiss notification
        if (!TextUtils.isEmpty(event.getValidationId())) {
            android.app.NotificationManager notificationManager = (android.app.NotificationManager) AppController.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
            // The system notification is cancelled by the validation id's hashCode, so it only
            // matches one that was posted under that same hash. An empty or null id skips the
            // cancel, but the success event below is still posted.
            notificationManager.cancel(event.getValidationId().hashCode());
        }

        eventbus.post(new INotificationResponseManagerSuccessEvent() {
            @Override
            public MessageTag getValidationStatus() {
                return event.getValidationStatus();
            }

            public ApprovalNotification getApprovalNotification() {
                return event.getApprovalNotification();
            }
        });
    }

    @Subscribe
    public void onNotificationSettingsEngineFailure(INotificationSettingsEngineFailureEvent event) {
        Log.instance.debug(TAG, "onNotificationSettingsEngineFailure");

        eventbus.post(new INotificationSettingsManagerFailureEvent() {
            @Override
            public String getMessage() {
                return event.getMessage();
            }
        });
    }

    @Subscribe
    public void onNotificationSettingsEngineSuccess(INotificationSettingsEngineSuccessEvent event) {
        Log.instance.debug(TAG, "onNotificationSettingsEngineSuccess");

        eventbus.post((INotificationSettingsManagerSuccessEvent) event::getNotificationSettings);
    }

    @Subscribe
    public void onNotificationUpdateListingActionHandleEvent(INotificationUpdateListingActionHandleEvent event) {
        Log.instance.debug(TAG, "onNotificationUpdateListingActionHandleEvent");

        // Listing-update actions raised from a notification are dropped while no profile is
        // loaded.
        if (userProfile == null) {
            return;
        }

        notificationEngine.validateUpdateListing(event.getApprovalKey(), event.getApprovalValue(), event.getApprovalNotification(), userProfile,
        "NotificationForegroundService", SelriVoConstant.NotificationActionFrom.NOTIFICATION);
    }

    @Subscribe
    public void onReminderUpdateActionEngineFailure(IReminderUpdateActionEngineFailure event) {
        Log.instance.debug(TAG, "IReminderUpdateActionEngineFailure");

        eventbus.post(new IReminderUpdateActionManagerFailure() {
            @Override
            public String getMessage() {
                return event.getMessage();
            }
        });
    }

    @Subscribe
    public void onReminderUpdateActionEngineSuccess(IReminderUpdateActionEngineSuccess event) {
        Log.instance.debug(TAG, "IReminderUpdateActionEngineSuccess");

        eventbus.post(new IReminderUpdateActionManagerSuccess() {
            @Override
            public String getMessage() {
                return event.getMessage();
            }
        });
    }

    @Subscribe
    public void onSendNotificationStatus(ISendNotificationStatusEvent event) {
        // Delegates to sendNotificationStatus, which applies the null checks on profile and id.
        sendNotificationStatus(event.getNotificationId(), event.getNotificationStatus());
    }

    @Subscribe
    public void onSetIntercomEngineFailure(ISetIntercomEngineFailureEvent event) {
        Log.instance.debug(TAG, "onSetIntercomEngineFailure");

        eventbus.post(new ISetIntercomManagerFailureEvent() {
            @Override
            public String getMessage() {
                return event.getMessage();
            }
        });
    }

    @Subscribe
    public void onSetIntercomEngineSuccess(ISetIntercomEngineSuccessEvent event) {
        Log.instance.debug(TAG, "onSetIntercomEngineSuccess");

        // The intercom value is passed through by method reference.
        eventbus.post((ISetIntercomManagerSuccessEvent) event::getIntercom);
    }

    @Subscribe
    public void onSetNotificationSettingsEngineFailure(ISetNotificationSettingFailureEvent event) {
        Log.instance.debug(TAG, "onSetNotificationSettingsEngineFailure");
        eventbus.post(new ISetNotificationSettingFailure() {
            @Override
            public String getMessage() {
                return event.getMessage();
            }
        });
    }

    @Subscribe
    public void onSetNotificationSettingsEngineSuccess(ISetNotificationSettingSuccessEvent event) {
        Log.instance.debug(TAG, "onSetNotificationSettingsEngineSuccess");
        eventbus.post((ISetNotificationSettingSuccess) event::getNotificationSettings);
    }

    @Subscribe
    public void onSlowInternetConnectionEvent(INetworkSlowEngineEvent event) {
        String logMessage= AppHelpers.newBuilderFromString("onSlowInternetConnectionEvent: ").append(event.isNetworkSlow()).toString();
        Log.instance.info(TAG, logMessage);
        // The lambda re-reads isNetworkSlow from the engine event each time it is called.
        eventbus.post((INetworkSlowManagerEvent) () -> event.isNetworkSlow());

    }

    @Subscribe
    public void onTestCallEngineFailure(ITestCallEngineFailureEvent event) {
        Log.instance.debug(TAG, "onTestCallEngineFailure");

        eventbus.post(new ITestCallManagerFailureEvent() {
            @Override
            public String getMessage() {
                return event.getMessage();
            }
        });
    }

    @Subscribe
    public void onTestCallEngineSuccess(ITestCallEngineSuccessEvent event) {
        Log.instance.debug(TAG, "onTestCallEngineSuccess");

        // The validation id from the engine event is forwarded to listeners.
        eventbus.post(new ITestCallManagerSuccessEvent() {
            @Override
            public String getValidationId() {
                return event.getValidationId();
            }
        });
    }

    @Subscribe
    public void onTestNotificationEngineFailure(ITestNotificationEngineFailureEvent event) {
        Log.instance.debug(TAG, "onTestNotificationEngineFailure");

        eventbus.post(new ITestNotificationManagerFailureEvent() {
            @Override
            public String getMessage() {
                return event.getMessage();
            }
        });
    }

    @Subscribe
    public void onTestNotificationEngineSuccess(ITestNotificationEngineSuccessEvent event) {
        Log.instance.debug(TAG, "onTestNotificationEngineSuccess");

        eventbus.post(new ITestNotificationManagerSuccessEvent() {
            @Override
            public String getValidationId() {
                return event.getValidationId();
            }
        });
    }

    @Subscribe
    public void onUpdateNotificationFailure(IUpdateNotificationSettingFailure event) {

        // The failure echoes the type, value, group index, key and message of the setting that
        // failed.
        eventbus.post(new IUpdateNotificationSettingManagerFailure() {
            @Override
            public SelriVoConstant.NotificationSettingsType getType() {
                return event.getType();
            }

            @Override
            public boolean getSettingsValue() {
                return event.getSettingsValue();
            }

            @Nullable
            @Override
            public String getMessage() {
                return event.getMessage();
            }

            @Override
            public int getGroupIndex() {
                return event.getGroupIndex();
            }

            @NonNull
            @Override
            public String getSettingsKey() {
                return event.getSettingsKey();
            }
        });
    }

    @Subscribe
    public void onUpdateNotificationSuccess(IUpdateNotificationSettingSuccess event) {
        // Success echoes only the type and message.
        eventbus.post(new IUpdateNotificationSettingManagerSuccess() {
            @NonNull
            @Override
            public SelriVoConstant.NotificationSettingsType getType() {
                return event.getType();
            }

            @Nullable
            @Override
            public String getMessage() {
                return event.getMessage();
            }
        });
    }

    @Subscribe
    public void onVehicleReminderEngineFailure(IReminderDetailsEngineFailure event) {
        Log.instance.debug(TAG, "IVehicleReminderDetailsEngineFailure");

        eventbus.post(new IReminderDetailManagerFailure() {

            @Override
            public String getMessage() {
                return event.getMessage();
            }
        });
    }

    @Subscribe
    public void onVehicleReminderEngineSuccess(IReminderDetailsEngineSuccess event) {
        Log.instance.debug(TAG, "IVehicleReminderDetailsEngineSuccess reminder: " + event.getReminderResponse().getReminders());
        // Only a non-empty result for PAC or PAS is cached, and only its first reminder. Expiry
        // comes from the response and the limit from the reminder. The count starts at 1, so with
        // limit 3 the cache serves two more views through getInsuranceReminderDetails.
        if (event.getReminderResponse().getReminders() != null && !event.getReminderResponse().getReminders().isEmpty()) {
            if ("PAC".equals(event.getPlacementId()) || "PAS".equals(event.getPlacementId())) {
                Reminder reminder = event.getReminderResponse().getReminders().get(0);
                reminderDbController.insertReminder(0, event.getFlatId(), event.getPlacementId(), event.getReminderResponse().getExpiryTime(),
                        reminder.getLimit(), 1, new Gson().toJson(reminder));
            }
        }
        // Posted for every placement and for empty results, whether or not anything was cached.
        eventbus.post(new ReminderEngineSuccess(event));
    }

    @Subscribe
    public void onVehicleReminderFetchEvent(IFetchReminderDetailsManagerEvent event) {
        Log.instance.debug(TAG, "IFetchVehicleReminderManagerEvent");

        if (userProfile == null) {
            return;
        }

        // Always uses the VEHICLE_ENTRY placement, so it never reads from or writes to the PAC and
        // PAS cache.
        notificationEngine.getVehicleReminderDetails(event.getFlatId(), "VEHICLE_ENTRY", userProfile.getUserid());
    }
}
