/*
 * Retrofit endpoints for the visitor feature, each returning an HttpCall of JSONObject. The GET
 * endpoints take their ids as query parameters, and the POST endpoints take a Gson JsonObject
 * body. Paths beginning with a slash resolve from the host root and ignore any path in the base
 * URL. Paths without a leading slash are appended to the base URL, and their encoded {beta} value
 * can hold several segments.
 */
package com.selrivo.user.modules.visitors.engine;

import com.google.gson.JsonObject;
import com.selrivo.user.rest.HttpCall;

import org.json.JSONObject;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Interface For Retrofit
 */

public interface VisitorRestInterface {
    @GET("{beta}/validatehost")
    HttpCall<JSONObject> validateHost(@Path(value = "beta", encoded = true) String path, @Query("userid") String userId, @Query("flatid") String flatId, @Query("societyid") String societyId,
                                      @Query("host_mobile") String mobileNo);

    @GET("{beta}/myvisits")
    HttpCall<JSONObject> getMyVisits(@Path(value = "beta",encoded = true) String path, @Query("userid") String userId, @Query("flatid") String flatId, @Query("societyid") String societyId,
                                      @Query("pageNo") String pageNo);

    @POST("{beta}/request")
    HttpCall<JSONObject> postRequest(
            @Path(value = "beta",encoded = true) String path,
            @Body JsonObject body);

    /**
     * preapproveInvite and updateInvite share this method and path; the JSON body alone decides
     * whether the request creates, denies or reports an invite.
     */
    @POST("/preapprove/{beta}/invite")
    HttpCall<JSONObject> preapproveInvite(
            @Path("beta") String path,
            @Body JsonObject body);


    /**
     * The {beta} value comes from the parameter named createdTime, and VisitorEngine fills it with
     * versionE.
     */
    @POST("/activity/{beta}/carddetails")
    HttpCall<JSONObject> getCardDetails(@Path("beta")String createdTime,
                                 @Body JsonObject body,
                                 @Query("version") int version);


    @POST("/preapprove/{beta}/invite")
    HttpCall<JSONObject> updateInvite(
            @Path("beta") String path,
            @Body JsonObject body);


}
