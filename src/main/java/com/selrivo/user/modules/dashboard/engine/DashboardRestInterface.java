/*
 * Declares the Retrofit endpoints the dashboard calls. Each method becomes one HTTP GET or POST,
 * and its reply is wrapped as HttpCall<JSONObject>. The "beta" path segment receives the API
 * version string passed by the caller. Paths that begin with "/" are resolved from the host root,
 * so any path part of the base URL is dropped, while paths without it are appended to the base
 * URL's path. Retrofit leaves out a @Query parameter whose value is null and rejects a null @Path
 * value when the call is built.
 */
package com.selrivo.user.modules.dashboard.engine;

import com.selrivo.user.modules.dashboard.entity.ChatAndMissedCallsCountRequest;
import com.selrivo.user.modules.dashboard.entity.FeedRequest;
import com.selrivo.user.rest.HttpCall;

import java.util.Map;

import org.json.JSONObject;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface DashboardRestInterface {

    /**
     * Without encoded=true the version is URL-encoded before substitution, so a slash inside it is
     * sent as %2F rather than as a path separator.
     */
    @GET("/activity/{beta}/edcards/fetchall")
    HttpCall<JSONObject> fetchEdCards(@Path("beta") String apiVersion, @Query("userid") String userId, @Query("flatid") String flatId,
                                      @Query("societytype") String isSelectedSociety);

    /**
     * With encoded=true the version is inserted as given, so a value such as "v2/beta" adds two
     * path segments.
     */
    @GET("{beta}/campaign")
    HttpCall<JSONObject> fetchCampaign(@Path(encoded = true, value = "beta") String apiVersion, @Query("userid") String userId, @Query("flatid") String flatId,
                                       @Query("app_version") String version, @Query("device_type") String deviceType, @Query("society_id") String societyId,
                                       @Query("type") String society);

    @GET("{beta}/spotlight/widget")
    HttpCall<JSONObject> fetchSpotlightWidget(@Path(encoded = true, value = "beta") String apiVersion, @Query("userid") String userId, @Query("society_id") String societyId,
                                              @Query("app_version") String version, @Query("device_type") String deviceType, @Query("flatid") String flatId);

    @GET("{beta}/section")
    HttpCall<JSONObject> fetchSection(@Path(encoded = true, value = "beta") String apiVersion, @Query("userid") String userId, @Query("flatid") String flatId, @Query("societyid") String societyId, @Query("widget_type") String widgetType);

    /**
     * Asked of the static content host (ServerAddresses.staticContentBaseUrl), as is the exclusion list.
     */
    @GET("rap/json/residentapp_promotional_content.json")
    HttpCall<JSONObject> fetchPromotionalContent();

    @GET("{beta}/visitors")
    HttpCall<JSONObject> fetchVisitors(@Path(encoded = true, value = "beta") String apiVersion, @Query("userid") String userid, @Query("flatid") String flatid);

    /**
     * Headers come from the caller's map on every call. The request object is serialised into the
     * body by whichever converter the Retrofit instance was built with.
     */
    @POST("/api/{beta}/admin/chat-call/unread/count")
    HttpCall<JSONObject> fetchChatAndMissedCallsCount(@HeaderMap Map<String, String> header, @Path(encoded = true, value = "beta") String apiVersion, @Body ChatAndMissedCallsCountRequest chatAndMissedCallsCountRequest);

    @GET("/flat/{beta}/info")
    HttpCall<JSONObject> fetchFlatInfo(@Path("beta") String apiVersion, @Query("userid") String userid, @Query("flatid") String flatid);

    @GET("rap/json/exclusion_urls.json")
    HttpCall<JSONObject> fetchExclusionUrls();

    @GET("/user/{beta}/recommendedversion")
    HttpCall<JSONObject> fetchRecommendedVersion(@Path("beta") String apiVersion, @Query("userid") String userId);

    @POST("/activity/{beta}/fetchcards")
    HttpCall<JSONObject> fetchActivityCards(@Path("beta") String apiVersion, @Body FeedRequest feedRequest);

    /**
     * The second argument, whatever it is called here, is sent as the flatid query parameter.
     */
    @GET("/auth/{beta}/device/access/token")
    HttpCall<JSONObject> fetchDeviceAccessToken(@Path("beta") String apiVersion, @Query("userid") String userId, @Query("flatid") String flagId, @Query("societyid") String societyId);

}
