/*
 * Retrofit interface describing the HTTP endpoints for notifications, approval requests, intercom
 * numbers, settings, reminders, feedback and daily-help actions. Each method returns an HttpCall
 * of JSONObject. Retrofit builds each request from the annotations, filling the {beta} path
 * segment from the beta argument and query parameters from the other arguments. Request bodies are
 * Gson JsonObject values, except in updateNotificationSettings, which sends a NotificationSettings
 * object. Two methods post to a URL supplied by the caller instead of a fixed path.
 */
package com.selrivo.user.modules.notifications.engine;

import com.google.gson.JsonObject;
import com.selrivo.user.modules.notifications.entity.NotificationSettings;
import com.selrivo.user.rest.HttpCall;

import java.util.Map;

import org.json.JSONObject;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface NotificationRestInterface {

    /**
     * A path that starts with '/' resolves from the host root, so any path part of the base URL is
     * dropped for this call and the others written the same way.
     */
    @POST("/ecom/{beta}/approvalrequest/allowonce")
    HttpCall<JSONObject> allowApprovalOnce(@Path("beta") String beta, @Body JsonObject body);

    /**
     * Without a leading slash this path resolves against the base URL's own path; encoded = true
     * inserts beta without percent-encoding, so a '/' inside beta adds segments.
     */
    @GET("{beta}/approvalcampaign")
    HttpCall<JSONObject> getApprovalCampaign(@Path(encoded = true, value = "beta") String beta, @Query("userid") String userId, @Query("flatid") String flatId, @Query("app_version") String appVersion, @Query("device_type") String deviceType, @Query("plc") String plc, @Query("pll") String pll);

    @GET("/notif/{beta}/notification/settings")
    HttpCall<JSONObject> getNotificationSettings(@Path("beta") String beta, @Query("userid") String userId, @Query("flatid") String flatId);

    @POST("/ecom/{beta}/approvalrequest/userreject")
    HttpCall<JSONObject> rejectApprovalRequest(@Path("beta") String beta, @Body JsonObject body);

    @POST("/notif/{beta}/status/update")
    HttpCall<JSONObject> updateNotificationStatus(@Path("beta") String beta, @Body JsonObject body);

    /**
     * pageNum and pageSize are ints sent as decimal query values, and no flatid is sent on this
     * call.
     */
    @GET("/notif/{beta}/list")
    HttpCall<JSONObject> getNotificationList(@Path("beta") String beta, @Query("userid") String userId, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    @POST
    HttpCall<JSONObject> postToCustomUrl(@Url String url, @Body JsonObject body);

    @POST("/notif/{beta}/eintercom/number")
    HttpCall<JSONObject> requestEintercomNumber(@Path("beta") String beta, @Body JsonObject body);

    @POST("/notification/{beta}/capturestate")
    HttpCall<JSONObject> captureState(@Path("beta") String beta, @Body JsonObject body);

    /**
     * Shares its path with getNotificationSettings and differs only by using POST with a
     * JsonObject body.
     */
    @POST("/notif/{beta}/notification/settings")
    HttpCall<JSONObject> saveNotificationSettings(@Path("beta") String beta, @Body JsonObject body);

    @POST("/notif/{beta}/eintercom/test/notification")
    HttpCall<JSONObject> sendTestNotification(@Path("beta") String beta, @Body JsonObject body);

    @POST("/notif/{beta}/settings/all")
    HttpCall<JSONObject> updateAllSettings(@Path("beta") String beta, @Body JsonObject body);

    /**
     * beta is encoded as in getApprovalCampaign, and every other value travels as a query
     * parameter, whereas sendReminderAction sends its data in a body.
     */
    @GET("/user/{beta}/app/reminder")
    HttpCall<JSONObject> getAppReminder(@Path(encoded = true, value = "beta") String beta, @Query("flatid") String flatId, @Query("userid") String userId, @Query("placement_id") String placementId, @Query("device_type") String deviceType);

    /**
     * The NotificationSettings object is serialised directly as the body, so its own Gson mapping
     * decides the JSON keys.
     */
    @POST("/notif/{beta}/settings/update")
    HttpCall<JSONObject> updateNotificationSettings(@Path("beta") String beta, @Body NotificationSettings notificationSettings);

    @POST("/user/{beta}/feedback")
    HttpCall<JSONObject> sendFeedback(@Path("beta") String beta, @Body JsonObject body);

    @POST("/acknowledge/{beta}/notification")
    HttpCall<JSONObject> acknowledgeNotification(@Path("beta") String beta, @Body JsonObject body);

    @POST("/notif/{beta}/eintercom/test/call")
    HttpCall<JSONObject> testEintercomCall(@Path("beta") String beta, @Body JsonObject body);

    /**
     * The headers map adds its entries to this one request only, on top of the caller-supplied url
     * and body.
     */
    @POST
    HttpCall<JSONObject> postWithHeaders(@HeaderMap Map<String, String> headers, @Url String url, @Body JsonObject body);

    @POST("/provider/{beta}/dailyhelp/useractions")
    HttpCall<JSONObject> sendDailyHelpAction(@Path("beta") String beta, @Body JsonObject body);

    @GET("/notif/{beta}/validation/active")
    HttpCall<JSONObject> getActiveValidation(@Path("beta") String beta, @Query("userid") String userId, @Query("flatid") String flatId, @Query("type") String type);

    @POST("/user/{beta}/app/reminder/action")
    HttpCall<JSONObject> sendReminderAction(@Path(encoded = true, value = "beta") String beta, @Body JsonObject body);
}
