/*
 * Each request method builds a JSON body or query values, creates a Retrofit service through
 * ServiceGenerator against a base URL or a per-notification URL, attaches an AuthStatusFilter to
 * an anonymous callback and enqueues it. Results come back through callbacks that log and, for
 * most methods, post a success or failure event on the eventbus; nothing is returned to the
 * caller. onStart must run first, because it sets eventbus, filterFactory and deviceNumber, which
 * the methods read. The validate methods write AppController's appConfig.lastValidationId, which
 * getPendingValidations reads so it does not re-queue a validation already handled.
 */
package com.selrivo.user.modules.notifications.engine;

import android.content.SharedPreferences;
import android.os.Build;

import androidx.annotation.NonNull;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.selrivo.user.app.AppController;
import com.selrivo.user.app.pojo.AppConfig;
import com.selrivo.user.common.platform.DeviceUuidHandler;
import com.selrivo.user.common.preferences.ReadPref;
import com.selrivo.user.common.preferences.SavePref;
import com.selrivo.user.lib.SelriVoConstant;
import com.selrivo.user.modules.notifications.entity.AdvertisementCampaignData;
import com.selrivo.user.modules.notifications.entity.AppNotificationSettings;
import com.selrivo.user.modules.notifications.entity.ApprovalNotification;
import com.selrivo.user.modules.notifications.entity.InsuranceReminderResponse;
import com.selrivo.user.modules.notifications.entity.NotificationListPojo;
import com.selrivo.user.modules.notifications.entity.NotificationSettings;
import com.selrivo.user.modules.notifications.entity.SetIntercomPojo;
import com.selrivo.user.modules.notifications.entity.VisitorValidationResponse;
import com.selrivo.user.modules.notifications.events.engine.IAdvertisementCampaignDataEngineSuccessEvent;
import com.selrivo.user.modules.notifications.events.engine.INotificationIssueEngineFailureEvent;
import com.selrivo.user.modules.notifications.events.engine.INotificationIssueEngineSuccessEvent;
import com.selrivo.user.modules.notifications.events.engine.INotificationResponseEngineFailureEvent;
import com.selrivo.user.modules.notifications.events.engine.INotificationResponseEngineSuccessEvent;
import com.selrivo.user.modules.notifications.events.engine.IReminderDetailsEngineFailure;
import com.selrivo.user.modules.notifications.events.engine.IReminderDetailsEngineSuccess;
import com.selrivo.user.modules.notifications.events.engine.IUpdateNotificationSettingFailure;
import com.selrivo.user.modules.notifications.events.engine.IUpdateNotificationSettingSuccess;
import com.selrivo.user.modules.shared.viewmodels.MessageTag;
import com.selrivo.user.modules.userprofile.entity.UserProfile;
import com.selrivo.user.rest.BaseHttpCallBack;
import com.selrivo.user.rest.BaseJsonHttpCallBack;
import com.selrivo.user.rest.HttpCall;
import com.selrivo.user.rest.IFilterFactory;
import com.selrivo.user.rest.ServiceGenerator;
import com.selrivo.user.rest.filters.AuthStatusFilter;
import com.selrivo.user.rest.filters.FilterFactory;
import com.selrivo.user.rest.httpconverters.HttpConverterFactory;
import com.selrivo.user.utilities.CommonUtility;
import com.selrivo.user.utilities.ConnectivityUtil;
import com.selrivo.user.utilities.ServerAddresses;
import com.selrivo.user.utilities.eventbus.EventbusImpl;
import com.selrivo.user.utilities.eventbus.IEventbus;
import com.selrivo.user.utilities.logging.Log;
import com.selrivo.user.utilities.threading.BusinessExecutor;

import app.notification.events.ReminderUpdateActionFailureEvent;
import app.notification.events.ReminderUpdateActionFailureMessage;
import app.notification.events.NotificationListFailureEvent;
import app.notification.events.AdvertisementCampaignDataFailureEvent;
import app.notification.events.NotificationListFailureMessage;
import app.notification.events.TestCallFailureEvent;
import app.notification.events.NotificationListFailureDetail;
import app.notification.events.TestCallFailureMessage;
import app.notification.events.NotificationListSuccessEvent;
import app.notification.events.TestCallSuccessEvent;
import app.notification.events.NotificationListSuccessWrapper;
import app.notification.events.TestCallBusyFailure;
import app.notification.events.NotificationListSuccessPayload;
import app.notification.events.NotificationSettingsFailureEvent;
import app.notification.events.GetAppNotificationSettingSuccessEvent;
import app.notification.events.NotificationSettingsFailureMessage;
import app.notification.events.GetAppNotificationSettingFailureEvent;
import app.notification.events.GetAppNotificationSettingFailureMessage;
import app.notification.events.NotificationSettingsSuccessEvent;
import app.notification.events.TestNotificationSuccessEvent;
import app.notification.events.NetworkSlowEvent;
import app.notification.events.TestNotificationFailureEvent;
import app.notification.events.NetworkNotSlowEvent;
import app.notification.events.TestNotificationBusyFailure;
import app.notification.events.TestNotificationFailureMessage;
import app.notification.events.PushNotificationToQueueEvent;
import app.notification.events.SetNotificationSettingFailureEvent;
import app.notification.events.SetNotificationSettingFailureMessage;
import app.notification.events.SetNotificationSettingSuccessEvent;
import app.notification.events.SetIntercomFailureEvent;
import app.notification.events.SetIntercomSuccessEvent;
import app.notification.events.SetIntercomFailureMessage;
import app.notification.events.ReminderDetailsFailureEvent;
import app.notification.events.ReminderDetailsEmptyFailure;
import app.notification.events.ReminderDetailsFailureMessage;
import app.notification.events.ReminderUpdateActionFailureDetail;
import app.notification.events.ReminderUpdateActionSuccessEvent;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;

public class NotificationEngine implements INotificationEngine {

    /**
     * Bus that callbacks post result events to. It is null until onStart assigns it, so a callback
     * that posts before then would throw NullPointerException.
     */
    public IEventbus eventbus;
    /**
     * Source of the AuthStatusFilter added to every callback just before enqueue. Every network
     * method dereferences it, so onStart must have run.
     */
    public IFilterFactory filterFactory;
    /**
     * Device UUID read once in onStart and sent as device_number by sendNotificationStatus,
     * validateVisitorFromNotification and validateVisitor. It is also sent as deviceid for invite
     * validations. A later change to DeviceUuidHandler is not seen until onStart runs again.
     */
    public String deviceNumber;

    /**
     * Acknowledges receipt of a notification to the acknowledgement host. Every callback branch
     * only logs, so the caller gets no event and cannot learn whether the acknowledgement arrived.
     */
    @Override
    public void acknowledgeNotification(long timeMillis, String secondaryMobileNo,
                                              String validationId, String type,
                                              UserProfile userProfile,
                                              AppConfig appConfig) {
        Log.INSTANCE.debug("NotificationEngine","acknowlegeNotification");
        NotificationRestInterface restInterface = ServiceGenerator.createService(NotificationRestInterface.class, ServerAddresses.notificationAckBaseUrl);
        Gson gson = new Gson();
        JsonObject paramsJson = new JsonObject();
        // The single record is wrapped in a one-element array nested under ack, giving a body
        // shaped like {"ack":[{"userid":...,"notification_id":...}]}.
        JsonArray array = new JsonArray();
        paramsJson.addProperty("userid",userProfile.getUserid());
        paramsJson.addProperty("gcmid",appConfig.gcmToken);
        paramsJson.addProperty("deviceid",appConfig.deviceId);
        paramsJson.addProperty("notification_id",validationId);
        paramsJson.addProperty("notification_attempt",secondaryMobileNo);
        paramsJson.addProperty("appversion","4.2.0");
        // acknowledgement_time is the timeMillis argument exactly as passed, not the clock at send
        // time. The caller therefore decides which moment is reported.
        paramsJson.addProperty("acknowledgement_time",timeMillis);
        paramsJson.addProperty("carrier_name", CommonUtility.getCarrierName());
        array.add(paramsJson);
        // toJsonTree on a JsonArray yields an equivalent JsonArray, so obj ends up holding the
        // same one-element array under ack.
        JsonElement json = gson.toJsonTree(array);
        JsonObject obj  = new JsonObject();
        obj.add("ack",json);
        Log.INSTANCE.debug("NotificationEngine","obj: "+obj);
        HttpCall<JSONObject> apiCall = restInterface.acknowledgeNotification(ServerAddresses.versionL, obj);
        BaseJsonHttpCallBack callback = new BaseJsonHttpCallBack() {

            @Override
            public void handleServerError(JSONObject responseJson, String errorMessage) {
                Log.INSTANCE.debug("NotificationEngine","acknowlegeNotification: onEmptyData ");


            }

            @Override
            public void handleFailure(String responseJson, JSONObject success) {
                Log.INSTANCE.debug("NotificationEngine","acknowlegeNotification: onError "+responseJson);
            }

            @Override
            public void handleSuccess(JSONObject success, long serverCurrentTimeStamp) {
                Log.INSTANCE.debug("NotificationEngine","acknowlegeNotification: onSuccess");
            }
        };

        // The filter is added before enqueue so it is already in the callback's filter list when
        // the response arrives. The same three steps close every other network method in this
        // class.
        AuthStatusFilter statusFilter = filterFactory.getAuthStatusFilter();
        callback.filters.add(statusFilter);
        apiCall.enqueue(callback);
    }


    /**
     * Makes a blocking request to logUrl on the calling thread and discards the response; only the
     * status line is waited for. On Android this must not run on the main thread, where network
     * I/O is rejected with NetworkOnMainThreadException.
     */
    @Override
    public void hitTrackerUrl(String logUrl) {
        HttpURLConnection urlConnection = null;
        try {

            // A malformed logUrl throws MalformedURLException, which is an IOException, so it is
            // logged the same way as a connection failure.
            URL url = new URL(logUrl);
            // Firebase Performance wraps the connection to record timing for the request. The cast
            // to HttpURLConnection requires an http or https URL.
            urlConnection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
            if (urlConnection == null) {
                return;
            }
            // getResponseCode is what actually sends the request and waits for the reply; its
            // return value is ignored.
            urlConnection.getResponseCode();
        } catch (IOException exception) {
            String errorMessage = exception.getMessage();
            Log.INSTANCE.error("NotificationEngine",errorMessage);
        } finally {
            // The finally block runs on both the normal and the exception path, so a connection
            // that was opened is always disconnected.
            if(urlConnection != null)
                urlConnection.disconnect();
        }
    }


    /**
     * Fetches app-level notification settings for the user's active flat, passed as query values.
     * It posts exactly one event: GetAppNotificationSettingFailureMessage on a server error,
     * GetAppNotificationSettingFailureEvent on a transport failure, or
     * GetAppNotificationSettingSuccessEvent with the parsed settings.
     */
    @Override
    public void getAppNotificationSettings(UserProfile userProfile,
                                                   AppConfig appConfig) {


        Log.INSTANCE.debug("NotificationEngine","getAppNotificationSettings");
        NotificationRestInterface restInterface = ServiceGenerator.createService(NotificationRestInterface.class, ServerAddresses.appBaseUrl);
        HttpCall<JSONObject> apiCall = restInterface.getNotificationSettings(ServerAddresses.versionK,userProfile.getUserid(), userProfile.getActiveFlat());

        BaseJsonHttpCallBack callback = new BaseJsonHttpCallBack() {

            @Override
            public void handleServerError(JSONObject responseJson, String errorMessage) {
                Log.INSTANCE.debug("NotificationEngine","getNotificationSettings: onEmptyData ");
                // Fallback text is used when the error body is null, has no message key, or
                // message cannot be read as a string. The same fallback pattern repeats in the
                // other handleServerError methods of this class.
                String message = "Acme servers are busy, please wait for a moment and try again.";
                if (responseJson != null && responseJson.has("message")) {
                    try {

                        message = responseJson.getString("message");
                    } catch (JSONException e) {
                        Log.INSTANCE.error("NotificationEngine",e.getMessage(),e);
                    }
                }
                eventbus.post(new GetAppNotificationSettingFailureMessage(message));

            }

            @Override
            public void handleFailure(String responseJson, JSONObject success) {
                Log.INSTANCE.debug("NotificationEngine","getNotificationSettings: onError "+responseJson);
                eventbus.post(new GetAppNotificationSettingFailureEvent(responseJson));

            }

            @Override
            public void handleSuccess(JSONObject success, long serverCurrentTimeStamp) {
                Log.INSTANCE.debug("NotificationEngine","getNotificationSettings: onSuccess ");
                // A null body still produces a success event, but one carrying a null
                // AppNotificationSettings, so subscribers must allow for null.
                AppNotificationSettings result = null;
                if(success != null)
                    result = new Gson().fromJson(success.toString(),AppNotificationSettings.class);
                eventbus.post(new GetAppNotificationSettingSuccessEvent(result));
            }
        };

        AuthStatusFilter statusFilter = filterFactory.getAuthStatusFilter();
        callback.filters.add(statusFilter);
        apiCall.enqueue(callback);
    }


    /**
     * Loads vehicle reminders. A server error posts ReminderDetailsFailureEvent and a transport
     * failure posts ReminderDetailsFailureMessage. A success posts one of three events, depending
     * on what the body parses to.
     */
    @Override
    public void getVehicleReminderDetails(final String deviceId, final String type,
                                                    final String userId) {
        Log.INSTANCE.debug("NotificationEngine","getVehicleReminderDetails");
        NotificationRestInterface serviceApi = ServiceGenerator.createService(NotificationRestInterface.class, ServerAddresses.appBaseUrl);
        // The query arguments go out in the order deviceId, userId, type, then the fixed value
        // "N", after ServerAddresses.versionB.
        HttpCall<JSONObject> apiCall = serviceApi.getAppReminder(ServerAddresses.versionB,deviceId,userId,type,"N");
        BaseJsonHttpCallBack callback = new BaseJsonHttpCallBack() {

            @Override
            public void handleServerError(JSONObject responseJson, String errorMessage) {
                Log.INSTANCE.debug("NotificationEngine","getVehicleReminderDetails: onEmptyData ");
                eventbus.post(new ReminderDetailsFailureEvent(errorMessage));
            }

            @Override
            public void handleFailure(String responseJson, JSONObject success) {
                Log.INSTANCE.debug("NotificationEngine","getVehicleReminderDetails: onError "+responseJson);
                eventbus.post(new ReminderDetailsFailureMessage(responseJson));
            }

            @Override
            public void handleSuccess(JSONObject success, long serverCurrentTimeStamp) {
                Log.INSTANCE.debug("NotificationEngine","getVehicleReminderDetails: onSuccess ");
                InsuranceReminderResponse result = null;
                if(success != null)
                    result = new Gson().fromJson(success.toString(), InsuranceReminderResponse.class);

                // Final copies let the anonymous event capture these values. type is reported as
                // the placement id and deviceId as the flat id.
                final String placementId = type;
                final String flatId = deviceId;
                final InsuranceReminderResponse reminderResponse = result;
                // A null body posts the shared ReminderDetailsEmptyFailure instance. es equal to
                // "0" with a non-empty reminders list posts success. Anything else posts a failure
                // carrying the server message, including es "0" with an empty or missing reminders
                // list. Example: {"es":"0","reminders":[]} takes the failure branch.
                if(reminderResponse == null) {
                    eventbus.post(ReminderDetailsEmptyFailure.INSTANCE);
                } else if("0".equals(reminderResponse.getEs()) && reminderResponse.getReminders() != null && !reminderResponse.getReminders().isEmpty()) {
                    eventbus.post(new IReminderDetailsEngineSuccess() {
                        @NonNull
                        @Override
                        public InsuranceReminderResponse getReminderResponse() {
                            return reminderResponse;
                        }

                        @NonNull
                        @Override
                        public String getFlatId() {
                            return flatId;
                        }

                        @NonNull
                        @Override
                        public String getPlacementId() {
                            return placementId;
                        }
                    });
                } else {
                    eventbus.post(new IReminderDetailsEngineFailure() {
                        @Override
                        public String getMessage() {
                            // reminderResponse cannot be null here, because the null case is
                            // handled first; the message it returns may still be null.
                            return reminderResponse.getMessage();
                        }
                    });
                }
            }
        };

        AuthStatusFilter statusFilter = filterFactory.getAuthStatusFilter();
        callback.filters.add(statusFilter);
        apiCall.enqueue(callback);
    }


    /**
     * Asks the server to place a test call for the active flat. A success without a readable
     * validation id is reported as the busy failure rather than as success.
     */
    @Override
    public void startTestCall(UserProfile userProfile,
                                                 AppConfig appConfig) {
        Log.INSTANCE.debug("NotificationEngine","startTestCall");
        NotificationRestInterface serviceApi = ServiceGenerator.createService(NotificationRestInterface.class, ServerAddresses.appBaseUrl);
        JsonObject paramsJson = new JsonObject();
        paramsJson.addProperty("userid",userProfile.getUserid());
        paramsJson.addProperty("flatid",userProfile.getActiveFlat());
        paramsJson.addProperty("gcmid",appConfig.gcmToken);
        HttpCall<JSONObject> apiCall = serviceApi.testEintercomCall(ServerAddresses.versionK,paramsJson);
        BaseJsonHttpCallBack callback = new BaseJsonHttpCallBack() {

            @Override
            public void handleFailure(String responseJson, JSONObject success) {
                Log.INSTANCE.debug("NotificationEngine","startTestCall: onError "+responseJson);
                eventbus.post(new TestCallFailureMessage(responseJson));
            }
            @Override
            public void handleServerError(JSONObject responseJson, String errorMessage) {
                Log.INSTANCE.debug("NotificationEngine","startTestCall: onEmptyData ");
                String message = "Acme servers are busy, please wait for a moment and try again.";
                if (responseJson != null && responseJson.has("message")) {
                    try {
                        message = responseJson.getString("message");
                    } catch (JSONException e) {
                        Log.INSTANCE.error("NotificationEngine",e.getMessage(),e);
                    }
                }
                eventbus.post(new TestCallFailureEvent(message));
            }

            @Override
            public void handleSuccess(JSONObject success, long serverCurrentTimeStamp) {
                Log.INSTANCE.debug("NotificationEngine","startTestCall: onSuccess ");
                // t stays null when the body is null, lacks validationid, or holds a value that
                // getString cannot read. Each of those cases reaches the busy branch below.
                String t = null;
                if(success != null) {
                    try {
                        if (success.has("validationid")) {
                            t = success.getString("validationid");

                        }
                    } catch (JSONException e) {
                        Log.INSTANCE.error("NotificationEngine",e.getMessage(),e);
                    }
                }
                // Example: a success body of {} leaves t null and posts TestCallBusyFailure.
                // {"validationid":"v7"} posts TestCallSuccessEvent("v7").
                if(t == null) {
                    eventbus.post(TestCallBusyFailure.INSTANCE);
                    return;
                }
                eventbus.post(new TestCallSuccessEvent(t));
            }
        };
        AuthStatusFilter statusFilter = filterFactory.getAuthStatusFilter();
        callback.filters.add(statusFilter);
        apiCall.enqueue(callback);
    }

    /**
     * Reports a notification status to trillUrl through a Retrofit instance built for this call
     * instead of ServiceGenerator.createService. That instance carries only the timestamp and
     * logging interceptors. Every callback branch only logs.
     */
    @Override
    public void sendNotificationStatus(String reason, String actionId, String contentId) {
        Log.INSTANCE.debug("NotificationEngine", "sendNotificationStatus");
        String url = ServerAddresses.trillUrl;
        HttpLoggingInterceptor logger = new HttpLoggingInterceptor(ServiceGenerator.logger);
        // BASIC logs the request and response lines only, without headers or bodies.
        logger.setLevel(HttpLoggingInterceptor.Level.BASIC);
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        // OkHttp runs application interceptors in the order they were added, so the timestamp
        // interceptor sees the request before the logger does.
        httpClient.addInterceptor(new ServiceGenerator.TimestampInterceptor());
        httpClient.addInterceptor(logger);

        // The adapter factory and converter come from the same classes ServiceGenerator uses, so
        // the call still returns HttpCall and JSON results. BusinessExecutor's executor is set as
        // the callback executor.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(url)
                .addCallAdapterFactory(new ServiceGenerator.ErrorHandlingCallAdapterFactory<>())
                .addConverterFactory(HttpConverterFactory.create())
                .callbackExecutor(BusinessExecutor.INSTANCE.executor)
                .client(httpClient.build())
                .build();


        NotificationRestInterface restInterface = retrofit.create(NotificationRestInterface.class);

        JsonObject paramsJson = new JsonObject();
        // Parameters map to body fields in a crossed order: contentId goes out as userid, actionId
        // as status and reason as notification_id. Keep this mapping in mind when changing
        // callers.
        paramsJson.addProperty("userid", contentId);
        paramsJson.addProperty("status", actionId);
        paramsJson.addProperty("device_number",deviceNumber);
        paramsJson.addProperty("notification_id",reason);

        // time is the device clock in epoch milliseconds at the moment the body is built.
        paramsJson.addProperty("time", System.currentTimeMillis());


        HttpCall<JSONObject> apiCall = restInterface.updateNotificationStatus(ServerAddresses.versionT, paramsJson);
        BaseJsonHttpCallBack callback = new BaseJsonHttpCallBack() {

            @Override
            public void handleFailure(String responseJson, JSONObject success) {
                Log.INSTANCE.debug("NotificationEngine","sendNotificationStatus: onError "+responseJson);

            }
            @Override
            public void handleServerError(JSONObject responseJson, String errorMessage) {
                Log.INSTANCE.debug("NotificationEngine","sendNotificationStatus: onEmptyData ");


            }

            @Override
            public void handleSuccess(JSONObject success, long serverCurrentTimeStamp) {
                Log.INSTANCE.debug("NotificationEngine","sendNotificationStatus: onSuccess");

            }
        };
        AuthStatusFilter statusFilter = filterFactory.getAuthStatusFilter();
        callback.filters.add(statusFilter);
        apiCall.enqueue(callback);
    }


    /**
     * Sends the user's chosen action for a reminder. A server error posts
     * ReminderUpdateActionFailureEvent and a transport failure posts
     * ReminderUpdateActionFailureDetail. The success path decides success from the es field.
     */
    @Override
    public void getVehicleReminderUpdateAction(
            final String actionId, final String reminderId,
            final String userId) {
        Log.INSTANCE.debug("NotificationEngine","getVehicleReminderUpdateAction");
        NotificationRestInterface restInterface = ServiceGenerator.createService(NotificationRestInterface.class, ServerAddresses.appBaseUrl);
        JsonObject paramsJson = new JsonObject();
        paramsJson.addProperty("userid", userId);
        paramsJson.addProperty("reminder_id", reminderId);
        paramsJson.addProperty("action_id", actionId);
        // device_type is the same fixed "N" that getVehicleReminderDetails sends as its last query
        // value.
        paramsJson.addProperty("device_type", "N");
        HttpCall<JSONObject> apiCall = restInterface.sendReminderAction(ServerAddresses.versionB, paramsJson);
        BaseJsonHttpCallBack callback = new BaseJsonHttpCallBack() {

            @Override
            public void handleServerError(JSONObject responseJson, String errorMessage) {
                Log.INSTANCE.debug("NotificationEngine","getVehicleReminderUpdateAction: onEmptyData ");
                eventbus.post(new ReminderUpdateActionFailureEvent(errorMessage));
            }

            @Override
            public void handleFailure(String responseJson, JSONObject success) {
                Log.INSTANCE.debug("NotificationEngine","getVehicleReminderUpdateAction: onError "+responseJson);
                eventbus.post(new ReminderUpdateActionFailureDetail(responseJson));
            }

            @Override
            public void handleSuccess(JSONObject success, long serverCurrentTimeStamp) {
                Log.INSTANCE.debug("NotificationEngine","getVehicleReminderUpdateAction: onSuccess ");

                // Both reads share one try block. A missing es therefore also skips reading
                // message, which stays empty, and an empty es then selects the failure branch.
                String es = "";
                String message = "";
                try {

                    es = success.getString("es");
                    message = success.getString("message");
                } catch (JSONException e) {
                    Log.INSTANCE.error("NotificationEngine",e.getMessage(),e);
                }

                // Example: {"es":"0","message":"done"} posts
                // ReminderUpdateActionSuccessEvent("done"). {"es":"1","message":"x"} posts
                // ReminderUpdateActionFailureMessage("x"). {"message":"x"} posts a failure with an
                // empty message, because es could not be read.
                if("0".equals(es)) {
                    eventbus.post(new ReminderUpdateActionSuccessEvent(message));
                } else {
                    eventbus.post(new ReminderUpdateActionFailureMessage(message));
                }

            }
        };

        AuthStatusFilter statusFilter = filterFactory.getAuthStatusFilter();
        callback.filters.add(statusFilter);
        apiCall.enqueue(callback);
    }


    /**
     * Marks the given notification ids as read for the given type. Every callback branch only
     * logs, so no event follows.
     */
    @Override
    public void setNotificationRead(UserProfile userProfile,
                                                          String type, String[] notificationIds) {

        Log.INSTANCE.debug("NotificationEngine","setNotificationRead");
        NotificationRestInterface restInterface = ServiceGenerator.createService(NotificationRestInterface.class, ServerAddresses.appBaseUrl);
        JsonObject itemObj = new JsonObject();
        itemObj.addProperty("userid",userProfile.getUserid());
        itemObj.addProperty("type", type);
        JsonArray array = new JsonArray();
        // Ids are added in array order. An empty array still sends notificationids as []. A null
        // array throws NullPointerException before any request is made.
        for (String notificationId : notificationIds) {
            array.add(notificationId);
        }

        JsonElement idsJson = new Gson().toJsonTree(array);
        itemObj.add("notificationids",idsJson);

        // The body is {"userid":...,"type":...,"notificationids":[...]}, sent with
        // ServerAddresses.versionK.
        HttpCall<JSONObject> apiCall = restInterface.captureState(ServerAddresses.versionK,itemObj);
        BaseJsonHttpCallBack callback = new BaseJsonHttpCallBack() {

            @Override
            public void handleFailure(String responseJson, JSONObject success) {
                Log.INSTANCE.debug("NotificationEngine","setNotificationRead: onError "+responseJson);
            }

            @Override
            public void handleServerError(JSONObject responseJson, String errorMessage) {
                Log.INSTANCE.debug("NotificationEngine","setNotificationRead: onEmptyData ");
            }

            @Override
            public void handleSuccess(JSONObject success, long serverCurrentTimeStamp) {
                Log.INSTANCE.debug("NotificationEngine","setNotificationRead: onSuccess");
            }
        };
        AuthStatusFilter statusFilter = filterFactory.getAuthStatusFilter();
        callback.filters.add(statusFilter);
        apiCall.enqueue(callback);

    }


    /**
     * Sends an allow-once approval to the acknowledgement host. notificationType goes out under
     * the flatid key and validationId under validation_id. Every callback branch only logs.
     */
    @Override
    public void notifyApproveOnce(String validationId,
                                                           String notificationType, String userId) {
        Log.INSTANCE.debug("NotificationEngine","notifyApproveOnce");
        NotificationRestInterface serviceApi = ServiceGenerator.createService(NotificationRestInterface.class, ServerAddresses.notificationAckBaseUrl);
        JsonObject paramsJson = new JsonObject();
        paramsJson.addProperty("userid", userId);
        paramsJson.addProperty("flatid", notificationType);
        paramsJson.addProperty("validation_id", validationId);

        HttpCall<JSONObject> apiCall = serviceApi.allowApprovalOnce(ServerAddresses.versionM, paramsJson);

        BaseJsonHttpCallBack callback = new BaseJsonHttpCallBack() {

            @Override
            public void handleServerError(JSONObject responseJson, String errorMessage) {
                Log.INSTANCE.debug("NotificationEngine","notifyAllowOnce: onEmptyData ");

            }

            @Override
            public void handleFailure(String responseJson, JSONObject success) {
                Log.INSTANCE.debug("NotificationEngine","notifyAllowOnce: onError "+responseJson);
            }

            @Override
            public void handleSuccess(JSONObject success, long serverCurrentTimeStamp) {
                Log.INSTANCE.debug("NotificationEngine","notifyAllowOnce: onSuccess");
            }
        };

        AuthStatusFilter statusFilter = filterFactory.getAuthStatusFilter();
        callback.filters.add(statusFilter);
        apiCall.enqueue(callback);

    }


    /**
     * Fills user, device and build fields into the caller's NotificationSettings object in place,
     * then sends it. The caller's instance is left changed even if the request fails. Results are
     * posted as set-setting events.
     */
    @Override
    public void saveNotificationSettings(UserProfile userProfile,
                                                            AppConfig appConfig,
                                                            NotificationSettings sets) {

        Log.INSTANCE.debug("NotificationEngine","setNotificationSettings");
        NotificationRestInterface restInterface = ServiceGenerator.createService(NotificationRestInterface.class, ServerAddresses.appBaseUrl);
        // userid is always overwritten from the profile, whatever the caller placed in sets.
        sets.setUserid(userProfile.getUserid());
        // gcmid is overwritten only when the token has non-blank text. A null or whitespace token
        // keeps whatever gcmid sets already held.
        if(appConfig.gcmToken != null && appConfig.gcmToken.trim().length() > 0) {
            sets.setGcmid(appConfig.gcmToken);
        }
        // osversion is the numeric API level as text, for example "33", not the release name.
        sets.setOsversion(String.valueOf(Build.VERSION.SDK_INT));
        sets.setModel(Build.MODEL);
        sets.setAppversion("4.2.0");
        sets.setType("N");
        // flatid always comes from the profile's active flat, replacing any flat id the caller
        // set.
        sets.setFlatid(userProfile.getActiveFlat());
        sets.setDeviceid(appConfig.deviceId);
        HttpCall<JSONObject> apiCall = restInterface.updateNotificationSettings(ServerAddresses.versionK,sets);

        BaseJsonHttpCallBack callback = new BaseJsonHttpCallBack() {

            @Override
            public void handleFailure(String responseJson, JSONObject success) {
                Log.INSTANCE.debug("NotificationEngine","setNotificationSettings: onError "+responseJson);
                eventbus.post(new SetNotificationSettingFailureMessage(responseJson));
            }
            @Override
            public void handleServerError(JSONObject responseJson, String errorMessage) {
                Log.INSTANCE.debug("NotificationEngine","setNotificationSettings: onEmptyData ");
                String message = "Acme servers are busy, please wait for a moment and try again.";
                if (responseJson != null && responseJson.has("message")) {
                    try {
                        message = responseJson.getString("message");
                    } catch (JSONException e) {
                        Log.INSTANCE.error("NotificationEngine",e.getMessage(),e);
                    }
                }
                eventbus.post(new SetNotificationSettingFailureEvent(message));

            }

            @Override
            public void handleSuccess(JSONObject success, long serverCurrentTimeStamp) {
                Log.INSTANCE.debug("NotificationEngine","setNotificationSettings: onSuccess");
                // As in the other settings calls, a null body yields a success event carrying
                // null.
                NotificationSettings result = null;
                if(success != null)
                    result = new Gson().fromJson(success.toString(),NotificationSettings.class);
                eventbus.post(new SetNotificationSettingSuccessEvent(result));
            }
        };

        AuthStatusFilter statusFilter = filterFactory.getAuthStatusFilter();
        callback.filters.add(statusFilter);
        apiCall.enqueue(callback);

    }


    /**
     * Probes url with a blocking request on the calling thread, using timeout in milliseconds for
     * both connect and read. A 200 posts NetworkNotSlowEvent. Any exception, timeouts included,
     * posts NetworkSlowEvent. Other status codes post nothing.
     */
    @Override
    public void checkInternetConnection(String url, int timeout) {
        HttpURLConnection urlc = null;
        try {
            urlc = (HttpURLConnection) FirebasePerfUrlConnection.instrument(new URL(url).openConnection());
            // Each phase gets the full timeout separately, so the worst case before an exception
            // is about twice the value. Example: 3000 can take roughly 6000 ms.
            urlc.setConnectTimeout(timeout);
            urlc.setReadTimeout(timeout);
            urlc.connect();
            int responseCode = urlc.getResponseCode();
            urlc.disconnect();
            // A non-200 reply such as 204 or 500 posts no event, so a subscriber waiting for one
            // of the two events receives neither.
            if(responseCode == 200) {
                Log.INSTANCE.debug("NotificationEngine","checkInternetConnection: ");
                eventbus.post(NetworkNotSlowEvent.INSTANCE);
            }
        } catch (Exception e) {
            // Exception is caught broadly, covering a bad URL, a failed cast or an I/O failure;
            // all of them are reported as slow network.
            Log.INSTANCE.debug("NotificationEngine","checkInternetConnection: Exception");
            eventbus.post(NetworkSlowEvent.INSTANCE);
        }
    }

    /**
     * Registers primary and secondary contact numbers for selectedFlatId rather than the profile's
     * active flat. A server error posts SetIntercomFailureMessage, a transport failure posts
     * SetIntercomFailureEvent, and a success posts SetIntercomSuccessEvent.
     */
    @Override
    public void setIntercom(String phoneNumber, String alternatePhoneNumber, UserProfile userProfile, String selectedFlatId) {
        Log.INSTANCE.debug("NotificationEngine", "setIntercom");
        NotificationRestInterface restInterface = ServiceGenerator.createService(NotificationRestInterface.class, ServerAddresses.appBaseUrl);

        JsonObject paramsJson = new JsonObject();
        paramsJson.addProperty("userid", userProfile.getUserid());
        paramsJson.addProperty("flatid", selectedFlatId);
        paramsJson.addProperty("primarycontactno", phoneNumber);
        paramsJson.addProperty("secondarycontactno", alternatePhoneNumber);

        HttpCall<JSONObject> apiCall = restInterface.requestEintercomNumber(ServerAddresses.versionK, paramsJson);
        BaseJsonHttpCallBack callback = new BaseJsonHttpCallBack() {

            @Override
            public void handleServerError(JSONObject responseJson, String errorMessage) {
                Log.INSTANCE.debug("NotificationEngine", "setIntercom: onEmptyData ");
                String message = "Acme servers are busy, please wait for a moment and try again.";
                if (responseJson != null && responseJson.has("message")) {
                    try {
                        message = responseJson.getString("message");
                    } catch (JSONException e) {
                        Log.INSTANCE.error("NotificationEngine", e.getMessage(), e);
                    }
                }
                eventbus.post(new SetIntercomFailureMessage(message));

            }

            @Override
            public void handleFailure(String responseJson, JSONObject success) {
                Log.INSTANCE.debug("NotificationEngine", "setIntercom: onError " + responseJson);
                eventbus.post(new SetIntercomFailureEvent(responseJson));
            }

            @Override
            public void handleSuccess(JSONObject success, long serverCurrentTimeStamp) {
                Log.INSTANCE.debug("NotificationEngine", "setIntercom: onSuccess");
                Log.INSTANCE.debug("NotificationEngine", "result: ");
                SetIntercomPojo result = null;
                if (success != null)
                    result = new Gson().fromJson(success.toString(), SetIntercomPojo.class);
                // The parsed SetIntercomPojo is null when the body was null, and the success event
                // is posted either way.
                eventbus.post(new SetIntercomSuccessEvent(result));

            }
        };

        AuthStatusFilter statusFilter = filterFactory.getAuthStatusFilter();
        callback.filters.add(statusFilter);
        apiCall.enqueue(callback);
    }

    /**
     * Fetches campaign data. userId, flatId, appVersion, deviceType, plc and pll go out in that order
     * after ServerAddresses.homePath.
     */
    @Override
    public void getAdvertisementCampaignData(String userId, String flatId, String appVersion,
                                                         String deviceType, String plc, String pll) {
        // Unlike the other methods, this one logs nothing on entry. The call passes
        // ServerAddresses.homePath where other calls pass a version value.
        NotificationRestInterface restInterface = ServiceGenerator.createService(NotificationRestInterface.class, ServerAddresses.appBaseUrl);
        HttpCall<JSONObject> apiCall = restInterface.getApprovalCampaign(ServerAddresses.homePath, userId, flatId, appVersion, deviceType, plc, pll);

        BaseJsonHttpCallBack callback = new BaseJsonHttpCallBack() {

            @Override
            public void handleServerError(JSONObject responseJson, String errorMessage) {
                Log.INSTANCE.debug("NotificationEngine","getAdvertisementCampaignData: onEmptyData ");



                // A server error is posted as the success event type with null campaign data, not
                // as a failure. Subscribers therefore see the same type for a server error and for
                // a null success body. Only handleFailure posts
                // AdvertisementCampaignDataFailureEvent.
                eventbus.post(new IAdvertisementCampaignDataEngineSuccessEvent() {
                    @NotNull
                    @Override
                    public String getFlatId() {
                        // Both this event and the success-path one report flatId as the flat id and
                        // userId as the user id.
                        return flatId;
                    }

                    @NotNull
                    @Override
                    public String getUserId() {
                        return userId;
                    }

                    @Nullable
                    @Override
                    public AdvertisementCampaignData getAdvertisementCampaignData() {
                        return null;
                    }
                });
            }

            @Override
            public void handleFailure(String responseJson, JSONObject success) {
                Log.INSTANCE.debug("NotificationEngine","getAdvertisementCampaignData: onError "+responseJson);
                eventbus.post(new AdvertisementCampaignDataFailureEvent(responseJson));
            }

            @Override
            public void handleSuccess(JSONObject success, long serverCurrentTimeStamp) {
                Log.INSTANCE.debug("NotificationEngine","getAdvertisementCampaignData: onSuccess ");
                AdvertisementCampaignData result = null;
                if(success != null)
                     result = new Gson().fromJson(success.toString(),AdvertisementCampaignData.class);

                // Final copy so the anonymous event can capture it. It is null when the success
                // body was null.
                final AdvertisementCampaignData campaignData = result;

                eventbus.post(new IAdvertisementCampaignDataEngineSuccessEvent() {
                    @NotNull
                    @Override
                    public String getFlatId() {
                        return flatId;
                    }

                    @NotNull
                    @Override
                    public String getUserId() {
                        return userId;
                    }

                    @Nullable
                    @Override
                    public AdvertisementCampaignData getAdvertisementCampaignData() {
                        return campaignData;
                    }
                });
            }
        };


        AuthStatusFilter statusFilter = filterFactory.getAuthStatusFilter();
        callback.filters.add(statusFilter);
        apiCall.enqueue(callback);
    }

    /**
     * Posts eventKey=eventValue plus the user id to the notification's replyto URL, with the
     * profile's API key as the access-key header. The callback is a BaseHttpCallBack, whose three
     * handlers map to outcome events as below. eventName is used as the log tag for the entry line
     * and as the tag on every MessageTag.
     */
    @Override
    public void validateUpdateListing(String eventKey, String eventValue, final ApprovalNotification notification, UserProfile userProfile, String eventName, SelriVoConstant.NotificationActionFrom actionFrom) {
        Log.INSTANCE.debug(eventName, "validateUpdateListingFromNotification: ");
        NotificationRestInterface restInterface = ServiceGenerator.createService(NotificationRestInterface.class, ServerAddresses.appBaseUrl);
        JsonObject paramsJson = new JsonObject();
        // The key here is userId in camel case, unlike the userid key used by the other bodies in
        // this class.
        paramsJson.addProperty("userId", userProfile.getUserid());
        // addProperty replaces an existing key. An eventKey of userId would therefore overwrite
        // the value set just above.
        paramsJson.addProperty(eventKey, eventValue);
        HashMap<String,String> headers = new HashMap<>();
        // The header map carries only access-key. The URL is taken from the notification, so no
        // base-URL path is added here.
        headers.put("access-key", userProfile.getApiKey());
        HttpCall<JSONObject> apiCall = restInterface.postWithHeaders(headers,notification.getReplyto(), paramsJson);
        BaseHttpCallBack callback = new BaseHttpCallBack() {
            @Override
            public void handleJsonResponse(JSONObject responseJson) {
                Log.INSTANCE.debug("NotificationEngine", "validateUpdateListing: onEmptyData ");
                String errorMessage = "Acme servers are busy, please wait for a moment and try again.";
                if (responseJson != null && responseJson.has("message")) {
                    try {
                        errorMessage = responseJson.getString("message");
                    } catch (JSONException e) {
                        Log.INSTANCE.error("NotificationEngine", e.getMessage());
                    }
                }

                // The flag pair separates the outcomes. This server-error path reports isSuccess
                // true with dismissNotification null. handleError reports false and true. The
                // null-result branch of handleResponse reports true and null.
                final MessageTag message = new MessageTag(errorMessage, eventName);
                eventbus.post(new INotificationResponseEngineFailureEvent() {
                    @Override
                    public MessageTag getMessage() {
                        return message;
                    }

                    @Override
                    public Boolean isSuccess() {
                        return true;
                    }

                    @Override
                    public Boolean dismissNotification() {
                        return null;
                    }

                    @Override
                    public ApprovalNotification getApprovalNotification() {
                        return notification;
                    }
                });
            }

            @Override
            public void handleError(String errorMessage) {
                Log.INSTANCE.debug("NotificationEngine", "validateUpdateListing: onError " + errorMessage);

                // A transport error reuses errorMessage from the base callback as the tag text,
                // and dismissNotification is true only on this path of this method.
                final MessageTag message = new MessageTag(errorMessage, eventName);
                eventbus.post(new INotificationResponseEngineFailureEvent() {
                    @Override
                    public MessageTag getMessage() {
                        return message;
                    }

                    @Override
                    public Boolean isSuccess() {
                        return false;
                    }

                    @Override
                    public Boolean dismissNotification() {
                        return true;
                    }

                    @Override
                    public ApprovalNotification getApprovalNotification() {
                        return notification;
                    }
                });
            }

            @Override
            public void handleResponse(JSONObject success, long serverCurrentTimeStamp) {
                Log.INSTANCE.debug("NotificationEngine", "validateUpdateListing: onSuccess ");
                // The body is parsed into VisitorValidationResponse. A null body leaves result
                // null, which sends the flow to the failure branch.
                VisitorValidationResponse result = null;
                if (success != null)
                    result = new Gson().fromJson(success.toString(), VisitorValidationResponse.class);

                final VisitorValidationResponse finalResult = result;

                // Any non-null es counts as success here, unlike validateVisitorFromNotification, which
                // requires "0".
                if (finalResult != null && finalResult.getEs() != null) {
                    // The server's message becomes the tag text, not the action value;
                    // validateVisitorFromNotification uses approvalStatus there instead.
                    final MessageTag message = new MessageTag(finalResult.getMessage(), eventName);

                    // seekinvite_message, when present, rides along as details on the same tag.
                    if (finalResult.getSeekinvite_message() != null) {
                        message.details = finalResult.getSeekinvite_message();
                    }
                    eventbus.post(new INotificationResponseEngineSuccessEvent() {
                        @Override
                        public MessageTag getValidationStatus() {
                            return message;
                        }

                        @Override
                        public String getValidationId() {
                            return null;
                        }

                        @Override
                        public ApprovalNotification getApprovalNotification() {
                            return notification;
                        }
                    });

                } else {
                    // The busy fallback is used when the body was null, es was null and the
                    // message was also null. Otherwise the server's message is shown.
                    final MessageTag message = new MessageTag((finalResult != null && finalResult.getMessage() != null) ? finalResult.getMessage() : "Acme servers are busy, please wait for a moment and try again.", eventName);
                    eventbus.post(new INotificationResponseEngineFailureEvent() {

                        @Override
                        public MessageTag getMessage() {
                            return message;
                        }

                        @Override
                        public Boolean isSuccess() {
                            return true;
                        }

                        @Override
                        public Boolean dismissNotification() {
                            return null;
                        }

                        @Override
                        public ApprovalNotification getApprovalNotification() {
                            return notification;
                        }
                    });

                }

            }
        };
        AuthStatusFilter statusFilter = filterFactory.getAuthStatusFilter();
        callback.filters.add(statusFilter);
        apiCall.enqueue(callback);
    }

    /**
     * Same flow as startTestCall, but through sendTestNotification, with deviceid added and
     * distinct test-notification event types.
     */
    @Override
    public void startTestNotification(UserProfile userProfile,
                                                       AppConfig appConfig) {
        Log.INSTANCE.debug("NotificationEngine","startTestNotification");
        NotificationRestInterface restInterface = ServiceGenerator.createService(NotificationRestInterface.class, ServerAddresses.appBaseUrl);
        JsonObject paramsJson = new JsonObject();
        paramsJson.addProperty("userid",userProfile.getUserid());
        // A null active flat is sent as "-1" instead of null, so flatid is always present in the
        // body.
        paramsJson.addProperty("flatid",userProfile.getActiveFlat() == null?"-1":userProfile.getActiveFlat());
        paramsJson.addProperty("gcmid",appConfig.gcmToken);
        paramsJson.addProperty("deviceid",appConfig.deviceId);

        HttpCall<JSONObject> apiCall = restInterface.sendTestNotification(ServerAddresses.versionK,paramsJson);

        BaseJsonHttpCallBack callback = new BaseJsonHttpCallBack() {

            @Override
            public void handleServerError(JSONObject responseJson, String errorMessage) {
                Log.INSTANCE.debug("NotificationEngine","startTestNotification: onEmptyData ");
                String message = "Acme servers are busy, please wait for a moment and try again.";
                if (responseJson != null && responseJson.has("message")) {
                    try {
                        message = responseJson.getString("message");
                    } catch (JSONException e) {
                        Log.INSTANCE.error("NotificationEngine",e.getMessage(),e);
                    }
                }

                eventbus.post(new TestNotificationFailureEvent(message));

            }

            @Override
            public void handleFailure(String responseJson, JSONObject success) {
                Log.INSTANCE.debug("NotificationEngine","startTestNotification: onError "+responseJson);
                eventbus.post(new TestNotificationFailureMessage(responseJson));
            }

            @Override
            public void handleSuccess(JSONObject success, long serverCurrentTimeStamp) {
                Log.INSTANCE.debug("NotificationEngine","startTestNotification: onSuccess ");
                String t = null;
                if(success != null) {
                    try {
                        if (success.has("validationid")) {
                            t = success.getString("validationid");

                        }
                    } catch (JSONException e) {
                        Log.INSTANCE.error("NotificationEngine",e.getMessage(),e);
                    }
                }
                // A success with no readable validationid posts the TestNotificationBusyFailure
                // singleton and stops; only a real id reaches TestNotificationSuccessEvent.
                if(t == null) {
                    eventbus.post(TestNotificationBusyFailure.INSTANCE);
                    return;
                }
                eventbus.post(new TestNotificationSuccessEvent(t));
            }
        };

        AuthStatusFilter statusFilter = filterFactory.getAuthStatusFilter();
        callback.filters.add(statusFilter);
        apiCall.enqueue(callback);

    }

    /**
     * Binds the shared singletons and the device UUID that every other method relies on. It must
     * run before any request method. Calling it again simply reassigns the three fields.
     */
    @Override
    public void onStart() {
        Log.INSTANCE.debug("NotificationEngine", "onStart");
        eventbus = EventbusImpl.INSTANCE;
        filterFactory = FilterFactory.INSTANCE;
        deviceNumber = DeviceUuidHandler.instance.deviceUuid;
    }

    /**
     * Sends the user's approval decision for an approval notification. A stored test notification
     * is answered locally. Otherwise the decision is posted to the notification's replyto URL, and
     * the outcome comes back as a response success or failure event.
     */
    @Override
    public void validateVisitorFromNotification(String approvalStatus, final ApprovalNotification notification, UserProfile userProfile, String eventName, SelriVoConstant.NotificationActionFrom actionFrom) {
        Log.INSTANCE.debug("NotificationEngine", "validateVisitorFromNotification");

        // A test notification is answered locally without a server call
        String testValidId = new ReadPref().preferences.getString("test_notification_valid_ID", null);
        // The stored test id must equal the notification's validation id exactly; unlike the
        // server path below, neither side is trimmed.
        if(testValidId != null && testValidId.equals(notification.getValidationid())) {
            SharedPreferences.Editor editor = new SavePref().preferences.edit();
            editor.putString("valid_ID", testValidId);
            // commit writes synchronously, so valid_ID is on disk before the success event is
            // posted.
            editor.commit();
            // This is the same marker getPendingValidations compares against to skip a notification
            // already acted on.
            AppController.getInstance().appConfig.lastValidationId = testValidId;
            eventbus.post(new INotificationResponseEngineSuccessEvent() {
                @Override
                public MessageTag getValidationStatus() {
                    // Each call to getValidationStatus builds a new MessageTag carrying
                    // approvalStatus unchanged, with no details.
                    return new MessageTag(approvalStatus, eventName);
                }

                @Override
                public String getValidationId() {
                    return null;
                }

                @Override
                public ApprovalNotification getApprovalNotification() {
                    return notification;
                }
            });
            return;
        }

        // Everything from here is the server path, reached only when the notification is not the
        // stored test notification.
        NotificationRestInterface restInterface = ServiceGenerator.createService(NotificationRestInterface.class, ServerAddresses.appBaseUrl);
        JsonObject paramsJson = new JsonObject();
        paramsJson.addProperty("action_screen", actionFrom.name());
        paramsJson.addProperty("device_number", deviceNumber);
        paramsJson.addProperty("network_type", ConnectivityUtil.getConnectionType());

        paramsJson.addProperty("notification_id", notification.getNotification_id());
        paramsJson.addProperty("userid", userProfile.getUserid());
        // The notification's own flat id takes precedence; the active flat is used only when the
        // notification carries none.
        if (notification.getFlat_id() == null) {
            paramsJson.addProperty("flatid", userProfile.getActiveFlat());
        } else {
            paramsJson.addProperty("flatid", notification.getFlat_id());
        }
        // deviceid is sent only for invite validations, and it carries the same UUID as
        // device_number.
        if (notification.getInvite_validation() != null) {
            paramsJson.addProperty("deviceid", deviceNumber);
        }
        // The validation id is trimmed here and for every stored copy below. A null validation id
        // throws NullPointerException before the request is made.
        paramsJson.addProperty("validationid", notification.getValidationid().trim());
        paramsJson.addProperty("valstatus", approvalStatus);

        HttpCall<JSONObject> apiCall = restInterface.postToCustomUrl(notification.getReplyto(), paramsJson);
        BaseHttpCallBack callback = new BaseHttpCallBack() {
            @Override
            public void handleResponse(JSONObject success, long serverCurrentTimeStamp) {
                Log.INSTANCE.debug("NotificationEngine", "validateVisitor: onSuccess ");
                VisitorValidationResponse result = null;
                if (success != null)
                    result = new Gson().fromJson(success.toString(), VisitorValidationResponse.class);

                final VisitorValidationResponse finalResult = result;

                // Success requires es to be exactly "0". Any other value, a missing es, or a null
                // body goes to the failure branch with isSuccess true. Example:
                // {"es":"1","message":"expired"} posts failure with "expired".
                if (finalResult != null && finalResult.getEs() != null && finalResult.getEs().equals("0")) {
                    final MessageTag message = new MessageTag(approvalStatus, eventName);
                    if (finalResult.getSeekinvite_message() != null) {
                        message.details = finalResult.getSeekinvite_message();
                    }
                    // A status of "H" skips persisting the id but still records it in memory as
                    // lastValidationId. getPendingValidations then skips it for this process only.
                    if (!approvalStatus.equals("H")) {
                        SavePref pref = new SavePref();
                        pref.setValidId(notification.getValidationid().trim());
                    }
                    // Setting lastValidationId makes getPendingValidations ignore this validation
                    // if the server still reports it as pending.
                    AppController.getInstance().appConfig.lastValidationId = notification.getValidationid().trim();

                    eventbus.post(new INotificationResponseEngineSuccessEvent() {
                        @Override
                        public MessageTag getValidationStatus() {
                            return message;
                        }

                        @Override
                        public String getValidationId() {
                            return null;
                        }

                        @Override
                        public ApprovalNotification getApprovalNotification() {
                            return notification;
                        }
                    });
                } else {
                    // The busy fallback is used when the body was null or carried no message.
                    final MessageTag message = new MessageTag((finalResult != null && finalResult.getMessage() != null) ? finalResult.getMessage() : "Acme servers are busy, please wait for a moment and try again.", eventName);
                    eventbus.post(new INotificationResponseEngineFailureEvent() {
                        @Override
                        public MessageTag getMessage() {
                            return message;
                        }

                        @Override
                        public Boolean isSuccess() {
                            return true;
                        }

                        @Override
                        public Boolean dismissNotification() {
                            return null;
                        }

                        @Override
                        public ApprovalNotification getApprovalNotification() {
                            return notification;
                        }
                    });

                }

            }

            // This handler receives the server-side error body. Its event uses isSuccess true with
            // dismissNotification null, the same flags as the failed-es branch above.
            @Override
            public void handleJsonResponse(JSONObject responseJson) {
                Log.INSTANCE.debug("NotificationEngine", "validateVisitor: onEmptyData ");
                String errorMessage = "Acme servers are busy, please wait for a moment and try again.";
                if (responseJson != null && responseJson.has("message")) {
                    try {
                        errorMessage = responseJson.getString("message");
                    } catch (JSONException e) {
                        Log.INSTANCE.error("NotificationEngine", e.getMessage());
                    }
                }

                // The tag text is the server's message if readable, otherwise the busy fallback;
                // eventName is kept as the tag.
                final MessageTag message = new MessageTag(errorMessage, eventName);
                eventbus.post(new INotificationResponseEngineFailureEvent() {
                    @Override
                    public MessageTag getMessage() {
                        return message;
                    }

                    @Override
                    public Boolean isSuccess() {
                        return true;
                    }

                    @Override
                    public Boolean dismissNotification() {
                        return null;
                    }

                    @Override
                    public ApprovalNotification getApprovalNotification() {
                        return notification;
                    }
                });
            }

            @Override
            public void handleError(String errorMessage) {
                Log.INSTANCE.debug("NotificationEngine", "validateVisitor: onError " + errorMessage);
                // Unlike validateUpdateListing, a transport error here leaves
                // dismissNotification null.
                final MessageTag message = new MessageTag(errorMessage, eventName);
                eventbus.post(new INotificationResponseEngineFailureEvent() {
                    @Override
                    public MessageTag getMessage() {
                        return message;
                    }

                    @Override
                    public Boolean isSuccess() {
                        return false;
                    }

                    @Override
                    public Boolean dismissNotification() {
                        return null;
                    }

                    @Override
                    public ApprovalNotification getApprovalNotification() {
                        return notification;
                    }
                });
            }
        };

        AuthStatusFilter statusFilter = filterFactory.getAuthStatusFilter();
        callback.filters.add(statusFilter);
        apiCall.enqueue(callback);
    }

    /**
     * Sends user, device, flat and push token through updateAllSettings and returns the full
     * NotificationSettings. A server error posts NotificationSettingsFailureEvent and a transport
     * failure posts NotificationSettingsFailureMessage.
     */
    @Override
    public void getNotificationSettings(UserProfile userProfile,
                                                    AppConfig appConfig) {
        Log.INSTANCE.debug("NotificationEngine","getNotificationSettings");
        NotificationRestInterface restInterface = ServiceGenerator.createService(NotificationRestInterface.class, ServerAddresses.appBaseUrl);
        JsonObject paramsJson = new JsonObject();
        paramsJson.addProperty("userid",userProfile.getUserid());
        paramsJson.addProperty("deviceid",appConfig.deviceId);
        paramsJson.addProperty("flatid",userProfile.getActiveFlat());
        paramsJson.addProperty("gcmid",appConfig.gcmToken);

        Log.INSTANCE.debug("NotificationEngine", "paramsJson: getNotificationSettings :  " + paramsJson);
        HttpCall<JSONObject> apiCall = restInterface.updateAllSettings(ServerAddresses.versionK,paramsJson);
        BaseJsonHttpCallBack callback = new BaseJsonHttpCallBack() {

            @Override
            public void handleServerError(JSONObject responseJson, String errorMessage) {
                Log.INSTANCE.debug("NotificationEngine","getNotificationSettings: onEmptyData ");
                String message = "Acme servers are busy, please wait for a moment and try again.";
                if (responseJson != null && responseJson.has("message")) {
                    try {
                        message = responseJson.getString("message");
                    } catch (JSONException e) {
                        Log.INSTANCE.error("NotificationEngine",e.getMessage(),e);
                    }
                }

                eventbus.post(new NotificationSettingsFailureEvent(message));

            }

            @Override
            public void handleFailure(String responseJson, JSONObject success) {
                Log.INSTANCE.debug("NotificationEngine","getNotificationSettings: onError "+responseJson);
                eventbus.post(new NotificationSettingsFailureMessage(responseJson));
            }

            @Override
            public void handleSuccess(JSONObject success, long serverCurrentTimeStamp) {
                Log.INSTANCE.debug("NotificationEngine","getNotificationSettings: onSuccess ");
                NotificationSettings result = null;
                if(success != null)
                    result = new Gson().fromJson(success.toString(),NotificationSettings.class);
                // A null body posts a success event carrying null settings.
                eventbus.post(new NotificationSettingsSuccessEvent(result));
            }
        };

        AuthStatusFilter statusFilter = filterFactory.getAuthStatusFilter();
        callback.filters.add(statusFilter);
        apiCall.enqueue(callback);
    }


    /**
     * Saves one boolean setting for the active flat. Both failure paths echo key, value,
     * groupIndex and type back in the event, so the event identifies which single setting did not
     * save.
     */
    @Override
    public void updateAppNotificationSettings(UserProfile userProfile,
                                  AppConfig appConfig,
                                  @NonNull final String key,
                                  final boolean value,
                                  final int groupIndex,
                                  @NonNull final SelriVoConstant.NotificationSettingsType type) {
        Log.INSTANCE.debug("NotificationEngine","updateAppNotificationSettings");
        NotificationRestInterface restInterface = ServiceGenerator.createService(NotificationRestInterface.class, ServerAddresses.appBaseUrl);
        JsonObject paramsJson = new JsonObject();
        paramsJson.addProperty("userid",userProfile.getUserid());

        paramsJson.addProperty("flatid", userProfile.getActiveFlat());
        JsonObject map = new JsonObject();
        // The map holds exactly one entry. Example: key "k" with value true gives
        // "settings_map":{"k":true}.
        map.addProperty(key,value);
        paramsJson.add("settings_map", map);
        HttpCall<JSONObject> apiCall = restInterface.saveNotificationSettings(ServerAddresses.versionK,paramsJson);
        BaseJsonHttpCallBack callback = new BaseJsonHttpCallBack() {

            @Override
            public void handleServerError(JSONObject responseJson, String errorMessage) {
                Log.INSTANCE.debug("NotificationEngine","updateAppNotificationSettings: onEmptyData ");
                String message = "Acme servers are busy, please wait for a moment and try again.";
                if (responseJson != null && responseJson.has("message")) {
                    try {
                        message = responseJson.getString("message");
                    } catch (JSONException e) {
                        Log.INSTANCE.error("NotificationEngine",e.getMessage(),e);
                    }
                }

                final String finalMessage = message;
                // The server-error event uses the server message or the busy fallback. The
                // transport-failure event below uses the raw responseJson text instead.
                eventbus.post(new IUpdateNotificationSettingFailure() {
                    @Override
                    public String getMessage() {
                        return finalMessage;
                    }

                    @NonNull
                    @Override
                    public String getSettingsKey() {
                        return key;
                    }

                    @Override
                    public boolean getSettingsValue() {
                        return value;
                    }

                    @Override
                    public int getGroupIndex() {
                        return groupIndex;
                    }

                    @NonNull
                    @Override
                    public SelriVoConstant.NotificationSettingsType getType() {
                        return type;
                    }
                });

            }

            @Override
            public void handleFailure(String responseJson, JSONObject success) {
                Log.INSTANCE.debug("NotificationEngine","updateAppNotificationSettings: onError "+responseJson);
                eventbus.post(new IUpdateNotificationSettingFailure() {
                    @Override
                    public String getMessage() {
                        return responseJson;
                    }

                    @NonNull
                    @Override
                    public String getSettingsKey() {
                        return key;
                    }

                    @Override
                    public boolean getSettingsValue() {
                        return value;
                    }

                    @Override
                    public int getGroupIndex() {
                        return groupIndex;
                    }

                    @NonNull
                    @Override
                    public SelriVoConstant.NotificationSettingsType getType() {
                        return type;
                    }
                });
            }

            @Override
            public void handleSuccess(JSONObject success, long serverCurrentTimeStamp) {
                Log.INSTANCE.debug("NotificationEngine","updateAppNotificationSettings: onSuccess ");
                // Success carries only the type and the fixed text "Success"; key, value and
                // groupIndex are not echoed on this path.
                eventbus.post(new IUpdateNotificationSettingSuccess() {
                    @NonNull
                    @Override
                    public SelriVoConstant.NotificationSettingsType getType() {
                        return type;
                    }

                    @NonNull
                    @Override
                    public String getMessage() {
                        return "Success";
                    }
                });
            }
        };

        AuthStatusFilter statusFilter = filterFactory.getAuthStatusFilter();
        callback.filters.add(statusFilter);
        apiCall.enqueue(callback);
    }


    /**
     * Sends a decline reason to the acknowledgement host. initiator goes out as reason and
     * acknowledgedByMobileNo as userid. Every callback branch only logs.
     */
    @Override
    public void notifyDeclineReason(String validationId,
                                                        String initiator,
                                                        String flatId,
                                                        String acknowledgedByMobileNo,
                                                        boolean type) {
        Log.INSTANCE.debug("NotificationEngine", "notifyDeclineReason");
        NotificationRestInterface restInterface = ServiceGenerator.createService(NotificationRestInterface.class, ServerAddresses.notificationAckBaseUrl);

        JsonObject paramsJson = new JsonObject();
        paramsJson.addProperty("userid", acknowledgedByMobileNo);
        paramsJson.addProperty("flatid", flatId);

        // type picks the key: true sends validationId as request_id, false sends it as
        // validation_id. Exactly one of the two keys is present.
        if (type) {
            paramsJson.addProperty("request_id", validationId);
        } else {
            paramsJson.addProperty("validation_id", validationId);
        }
        paramsJson.addProperty("reason", initiator);
        HttpCall<JSONObject> apiCall = restInterface.rejectApprovalRequest(ServerAddresses.versionM, paramsJson);

        BaseJsonHttpCallBack callback = new BaseJsonHttpCallBack() {

            @Override
            public void handleServerError(JSONObject responseJson, String errorMessage) {
                Log.INSTANCE.debug("NotificationEngine", "notifyDeclineReason: onEmptyData ");
            }

            @Override
            public void handleFailure(String responseJson, JSONObject success) {
                Log.INSTANCE.debug("NotificationEngine", "notifyDeclineReason: onError " + responseJson);
            }

            @Override
            public void handleSuccess(JSONObject success, long serverCurrentTimeStamp) {
                Log.INSTANCE.debug("NotificationEngine", "notifyDeclineReason: onSuccess");
            }
        };

        AuthStatusFilter statusFilter = filterFactory.getAuthStatusFilter();
        callback.filters.add(statusFilter);
        apiCall.enqueue(callback);

    }


    /**
     * Reports a notification delivery problem with user, push token, flat and mobile number. Both
     * failure paths post INotificationIssueEngineFailureEvent with a null notification. Success
     * posts an empty INotificationIssueEngineSuccessEvent.
     */
    @Override
    public void notificationIssue(UserProfile userProfile,
                                                        AppConfig appConfig) {
        Log.INSTANCE.debug("NotificationEngine","notificationIssue");
        NotificationRestInterface restInterface = ServiceGenerator.createService(NotificationRestInterface.class, ServerAddresses.appBaseUrl);
        JsonObject itemObj = new JsonObject();
        itemObj.addProperty("userid",userProfile.getUserid());
        itemObj.addProperty("gcmid",appConfig.gcmToken);
        itemObj.addProperty("flatid",userProfile.getActiveFlat());
        itemObj.addProperty("mobile",userProfile.getuMobile());

        HttpCall<JSONObject> apiCall = restInterface.sendFeedback(ServerAddresses.versionB,itemObj);
        BaseJsonHttpCallBack callback = new BaseJsonHttpCallBack() {

            @Override
            public void handleServerError(JSONObject responseJson, String errorMessage) {
                Log.INSTANCE.debug("NotificationEngine","notificationIssue: onEmptyData ");
                String message = "Acme servers are busy, please wait for a moment and try again.";
                if (responseJson != null && responseJson.has("message")) {
                    try {
                        message = responseJson.getString("message");
                    } catch (JSONException e) {
                        Log.INSTANCE.error("NotificationEngine",e.getMessage(),e);
                    }
                }

                final String finalMessage = message;
                // The server message or the busy fallback becomes the event text; there is no
                // notification to attach, so getApprovalNotification returns null.
                eventbus.post(new INotificationIssueEngineFailureEvent() {
                    @Override
                    public String getMessage() {
                        return finalMessage;
                    }

                    @Override
                    public ApprovalNotification getApprovalNotification() {
                        return null;
                    }
                });

            }

            @Override
            public void handleFailure(String responseJson, JSONObject success) {
                Log.INSTANCE.debug("NotificationEngine","notificationIssue: onError "+responseJson);
                eventbus.post(new INotificationIssueEngineFailureEvent() {
                    @Override
                    public String getMessage() {
                        return responseJson;
                    }

                    @Override
                    public ApprovalNotification getApprovalNotification() {
                        return null;
                    }
                });
            }

            @Override
            public void handleSuccess(JSONObject success, long serverCurrentTimeStamp) {
                Log.INSTANCE.debug("NotificationEngine","notificationIssue: onSuccess");
                eventbus.post(new INotificationIssueEngineSuccessEvent() {});
            }
        };
        AuthStatusFilter statusFilter = filterFactory.getAuthStatusFilter();
        callback.filters.add(statusFilter);
        apiCall.enqueue(callback);

    }


    /**
     * Fetches the active validation for the flat and queues it unless it matches the last one
     * handled in this process. Server errors and failures are only logged.
     */
    @Override
    public void getPendingValidations(String userId,
                                                      String flatId) {
        Log.INSTANCE.debug("NotificationEngine", "getPendingValidations");
        NotificationRestInterface serviceApi = ServiceGenerator.createService(NotificationRestInterface.class, ServerAddresses.appBaseUrl);
        // Query values are userId, flatId and the fixed "N", after ServerAddresses.versionK.
        HttpCall<JSONObject> apiCall = serviceApi.getActiveValidation(ServerAddresses.versionK, userId, flatId, "N");
        BaseJsonHttpCallBack callback = new BaseJsonHttpCallBack() {

            @Override
            public void handleServerError(JSONObject responseJson, String errorMessage) {
                Log.INSTANCE.debug("NotificationEngine", "getPendingValidations: onEmptyData ");


            }

            @Override
            public void handleFailure(String responseJson, JSONObject success) {
                Log.INSTANCE.debug("NotificationEngine", "getPendingValidations: onError " + responseJson);

            }

            @Override
            public void handleSuccess(JSONObject success, long serverCurrentTimeStamp) {
                Log.INSTANCE.debug("NotificationEngine", "getPendingValidations: onSuccess ");
                JSONObject pendingData = null;
                try {
                    // Catching Throwable covers a null body as well as a missing or non-object
                    // data key; each leaves pendingData null, so nothing is queued.
                    pendingData = success.getJSONObject("data");
                } catch (Throwable throwable) {
                    Log.INSTANCE.debug("NotificationEngine", throwable.getMessage());

                }

                // A data object of {} means nothing is pending, and the method ends without an
                // event.
                if(pendingData != null && pendingData.length() != 0) {


                    // Parsing into a raw HashMap makes Gson turn JSON numbers into Double values
                    // before getApprovalNotificationFromMap sees them.
                    HashMap response = new Gson().fromJson(pendingData.toString(), HashMap.class);
                    ApprovalNotification approvalNotification = ApprovalNotification.getApprovalNotificationFromMap(response);
                    Log.INSTANCE.debug("NotificationEngine","response: "+response);
                    String lastValidationId = AppController.getInstance().appConfig.lastValidationId;
                    // With lastValidationId "v1", an incoming "v1" is skipped and "v2" is queued.
                    // A null incoming id is always skipped, including when lastValidationId is
                    // also null.
                    if(approvalNotification.getValidationid() != null && !approvalNotification.getValidationid().equals(lastValidationId)) {
                        eventbus.post(new PushNotificationToQueueEvent(approvalNotification));
                    }else {
                        Log.INSTANCE.debug("NotificationEngine","doesnt have validation id in the data block");
                    }

                }

            }
        };
        AuthStatusFilter statusFilter = filterFactory.getAuthStatusFilter();
        callback.filters.add(statusFilter);
        apiCall.enqueue(callback);
    }


    /**
     * Loads the notification list. Every outcome posts an event: the three failure types apply
     * only to three exact transport messages, and every other outcome posts some form of list,
     * possibly empty.
     */
    @Override
    public void getNotificationList(String userId,
                                                          String flatId,
                                                          String pageNo) {
        Log.INSTANCE.debug("NotificationEngine","getNotificationList");
        NotificationRestInterface restInterface = ServiceGenerator.createService(NotificationRestInterface.class, ServerAddresses.appBaseUrl);
        // The call passes userId with the literals 0 and 20 after ServerAddresses.versionK.
        HttpCall<JSONObject> apiCall = restInterface.getNotificationList(ServerAddresses.versionK,userId, 0,20);
        BaseJsonHttpCallBack callback = new BaseJsonHttpCallBack() {

            @Override
            public void handleFailure(String responseJson, JSONObject success) {

                Log.INSTANCE.debug("NotificationEngine", "getNotificationList: onError " + responseJson);
                // Matching is exact string equality on three known messages, each mapped to its
                // own failure event type. Any other text, including a null responseJson, is posted
                // as an empty successful list.
                if ("Please check your network connection or try after sometime.".equals(responseJson)) {
                    eventbus.post(new NotificationListFailureMessage(responseJson));
                } else if ("Please check your network connection.".equals(responseJson)) {
                    eventbus.post(new NotificationListFailureDetail(responseJson));
                } else if ("Acme servers are busy, please wait for a moment and try again.".equals(responseJson)) {
                    eventbus.post(new NotificationListFailureEvent(responseJson));
                } else {
                    // Fallthrough result: a NotificationListPojo with an empty localservices list,
                    // posted as NotificationListSuccessEvent.
                    NotificationListPojo result = new NotificationListPojo();
                    result.setLocalservices(new ArrayList<>());

                    eventbus.post(new NotificationListSuccessEvent(result));
                }
            }

            @Override
            public void handleServerError(JSONObject responseJson, String errorMessage) {
                Log.INSTANCE.debug("NotificationEngine","getNotificationList: onEmptyData ");
                // A server error also becomes an empty list, but through
                // NotificationListSuccessWrapper, a different event type from the normal success
                // payload.
                NotificationListPojo result = new NotificationListPojo();
                result.setLocalservices(new ArrayList<>());

                eventbus.post(new NotificationListSuccessWrapper(result));
            }

            @Override
            public void handleSuccess(JSONObject success, long serverCurrentTimeStamp) {

                Log.INSTANCE.debug("NotificationEngine", "getNotificationList: onSuccess ");
                NotificationListPojo result = null;
                if(success != null)
                    result = new Gson().fromJson(success.toString(),NotificationListPojo.class);

                // Both checks ensure subscribers always receive a non-null result whose
                // localservices list is non-null, even when the body was null or lacked that
                // field.
                if (result == null) {
                    result = new NotificationListPojo();
                    result.setLocalservices(new ArrayList<>());
                }
                if(result.getLocalservices() == null){
                    result.setLocalservices(new ArrayList<>());
                }
                eventbus.post(new NotificationListSuccessPayload(result));
            }
        };
        AuthStatusFilter statusFilter = filterFactory.getAuthStatusFilter();
        callback.filters.add(statusFilter);
        apiCall.enqueue(callback);
    }

    /**
     * Sends an approval decision for a validation id that has no notification object, posting to
     * the caller-supplied validUrl. Every event posted here returns null from
     * getApprovalNotification. Only the success event returns validationId from getValidationId.
     */
    @Override
    public void validateVisitor(final String validUrl, final String validationId, final String approvalStatus, UserProfile userProfile, String eventName, SelriVoConstant.NotificationActionFrom actionFrom) {
        NotificationRestInterface restInterface = ServiceGenerator.createService(NotificationRestInterface.class, ServerAddresses.appBaseUrl);
        JsonObject paramsJson = new JsonObject();
        // Same body fields as validateVisitorFromNotification, minus notification_id and deviceid.
        paramsJson.addProperty("action_screen", actionFrom.name());
        paramsJson.addProperty("device_number", deviceNumber);
        paramsJson.addProperty("network_type", ConnectivityUtil.getConnectionType());

        paramsJson.addProperty("userid", userProfile.getUserid());

        // flatid always comes from the profile's active flat, since there is no notification to
        // supply one.
        paramsJson.addProperty("flatid", userProfile.getActiveFlat());
        paramsJson.addProperty("validationid", validationId);
        paramsJson.addProperty("valstatus", approvalStatus);

        HttpCall<JSONObject> apiCall = restInterface.postToCustomUrl(validUrl, paramsJson);
        BaseJsonHttpCallBack callback = new BaseJsonHttpCallBack() {


            @Override
            public void handleServerError(JSONObject responseJson, String errorMessage) {
                Log.INSTANCE.debug("NotificationEngine", "validateVisitor: onEmptyData ");
                // Server-error text follows the usual pattern: the body's message if readable,
                // otherwise the busy fallback. The flags are isSuccess true with
                // dismissNotification null.
                String errorMessage1 = "Acme servers are busy, please wait for a moment and try again.";
                if (responseJson != null && responseJson.has("message")) {
                    try {
                        errorMessage1 = responseJson.getString("message");
                    } catch (JSONException e) {
                        Log.INSTANCE.error("NotificationEngine", e.getMessage());
                    }
                }

                final MessageTag message = new MessageTag(errorMessage1, eventName);
                eventbus.post(new INotificationResponseEngineFailureEvent() {
                    @Override
                    public MessageTag getMessage() {
                        return message;
                    }

                    @Override
                    public Boolean isSuccess() {
                        return true;
                    }

                    @Override
                    public Boolean dismissNotification() {
                        return null;
                    }

                    @Override
                    public ApprovalNotification getApprovalNotification() {
                        return null;
                    }
                });
            }

            @Override
            public void handleSuccess(JSONObject success, long serverCurrentTimeStamp) {
                Log.INSTANCE.debug("NotificationEngine", "validateVisitor: onSuccess ");


                // The tag text is the approvalStatus sent, not any server message, matching the
                // success branch of validateVisitorFromNotification.
                final MessageTag message = new MessageTag(approvalStatus, eventName);

                // The body is not checked for es here; any response reaching handleSuccess counts
                // as accepted. seekinvite_message is attached as details when it can be read.
                if (success.has("seekinvite_message")) {


                    try {
                        message.details = success.getString("seekinvite_message");
                    } catch (Exception throwable) {
                        Log.INSTANCE.error("NotificationEngine", throwable.getMessage());
                    }
                }


                // Persisted and marked as last handled, so getPendingValidations will not queue it
                // again.
                new SavePref().setValidId(validationId);
                AppController.getInstance().appConfig.lastValidationId = validationId;
                // Unlike the notification-based methods, the success event here returns the
                // validation id from getValidationId.
                eventbus.post(new INotificationResponseEngineSuccessEvent() {
                    @Override
                    public MessageTag getValidationStatus() {
                        return message;
                    }

                    @Override
                    public String getValidationId() {
                        return validationId;
                    }

                    @Override
                    public ApprovalNotification getApprovalNotification() {
                        return null;
                    }
                });

            }

            @Override
            public void handleFailure(String responseJson, JSONObject success) {
                Log.INSTANCE.debug("NotificationEngine", "validateVisitor: onError " + responseJson);
                // A transport failure uses the failure text as the tag message with isSuccess
                // false and dismissNotification null.
                final MessageTag message = new MessageTag(responseJson, eventName);
                eventbus.post(new INotificationResponseEngineFailureEvent() {
                    @Override
                    public MessageTag getMessage() {
                        return message;
                    }

                    @Override
                    public Boolean isSuccess() {
                        return false;
                    }

                    @Override
                    public Boolean dismissNotification() {
                        return null;
                    }

                    @Override
                    public ApprovalNotification getApprovalNotification() {
                        return null;
                    }
                });
            }
        };

        AuthStatusFilter statusFilter = filterFactory.getAuthStatusFilter();
        callback.filters.add(statusFilter);
        apiCall.enqueue(callback);
    }
}
