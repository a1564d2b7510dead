/*
 * Retrofit description of the module's HTTP endpoints, with each method returning an HttpCall
 * whose body is typed as an org.json JSONObject. Every path carries a {beta} segment filled from
 * the method's first argument, whatever that parameter is named. GET methods send their inputs as
 * query parameters, while POST methods take a single Gson JsonObject as the request body, so the
 * caller builds the JSON fields itself.
 */
package com.selrivo.user.modules.dorrivan.engine;

import com.google.gson.JsonObject;
import com.selrivo.user.rest.HttpCall;

import org.json.JSONObject;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface IDorriVanRestInterface {

    /**
     * The last argument is sent as the gatemessageid query parameter.
     */
    @GET("/user/{beta}/securityalert/status")
    HttpCall<JSONObject> fetchSecurityStatus(@Path("beta")String beta, @Query("userid") String userId,
                                             @Query("flatid") String flatId, @Query(value = "societyid") String societyId,
                                             @Query(value = "gatemessageid") String gatemessageId);

    @POST("/user/{beta}/securityalert/notify")
    HttpCall<JSONObject> sendSecurityAlert(@Path("beta")String beta, @Body JsonObject object);

    /**
     * Here and in sendPreApproveInvite, the argument named userId fills the {beta} path segment
     * and is not sent as a user id query; both methods post to the same /preapprove/{beta}/send
     * path.
     */
    @POST("/preapprove/{beta}/send")
    HttpCall<JSONObject> sendPreApproveRequest(@Path("beta")String userId, @Body JsonObject object);

    /**
     * userId fills the {beta} segment, while userId_ is sent separately as the userid query
     * parameter.
     */
    @GET("/flat/{beta}/visitors")
    HttpCall<JSONObject> fetchFlatVisitors(@Path("beta")String userId, @Query("userid") String userId_, @Query("flatid") String flatId);

    @GET("/society/{beta}/deliveryproviders")
    HttpCall<JSONObject> fetchDeliveryProviders(@Path("beta")String beta, @Query(value = "userid") String userId,
                                                @Query(value = "deviceid") String deviceid,
                                                @Query(value = "societyid") String societyId);

    @POST("/user/{beta}/rating")
    HttpCall<JSONObject> submitRating(@Path("beta") String beta, @Body JsonObject object);

    @POST("/preapprove/{beta}/frequententrydetails")
    HttpCall<JSONObject> fetchFrequentEntryDetails(@Path("beta")String beta, @Body JsonObject object);


    @POST("/user/{beta}/securityalert/contact/delete")
    HttpCall<JSONObject> deleteSecurityContact(@Path("beta")String beta, @Body JsonObject object);


    @POST("/user/{beta}/securityalert/consent/resend")
    HttpCall<JSONObject> resendSecurityConsent(@Path("beta")String beta, @Body JsonObject object);


    @POST("/preapprove/{beta}/info")
    HttpCall<JSONObject> fetchPreApproveInfo(@Path("beta")String userId, @Body JsonObject object);

    @POST("/preapprove/{beta}/send")
    HttpCall<JSONObject> sendPreApproveInvite(@Path("beta")String userId, @Body JsonObject object);




    @POST("/event/{beta}/capture")
    HttpCall<JSONObject> captureEvent(@Path("beta")String userId, @Body JsonObject object);




    @GET("/user/{beta}/securityalert/contact/")
    HttpCall<JSONObject> fetchSecurityContacts(@Path("beta")String beta, @Query(value = "userid") String userId,
                                               @Query(value = "flatid") String flatId,
                                               @Query(value = "societyid") String societyid);

    @POST("/user/{beta}/securityalert/contact/add")
    HttpCall<JSONObject> addSecurityContact(@Path("beta")String beta, @Body JsonObject object);


    /**
     * Posts under the notif path rather than the user, preapprove, society, flat or event paths
     * used by the other methods.
     */
    @POST("/notif/{beta}/notify")
    HttpCall<JSONObject> dorriVan(@Path("beta")String beta, @Body JsonObject object);


}
