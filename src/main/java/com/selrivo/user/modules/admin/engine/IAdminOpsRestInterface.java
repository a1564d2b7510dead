/*
 * Retrofit declarations for the admin endpoints; each call returns an HttpCall of a JSONObject
 * that the engine enqueues. Every path has a {beta} segment filled from the first argument, which
 * the engine takes from a ServerAddresses version string. The other values travel as query
 * parameters on GETs or as a JsonObject body on POSTs.
 */
package com.selrivo.user.modules.admin.engine;

import com.google.gson.JsonObject;
import com.selrivo.user.rest.HttpCall;

import org.json.JSONObject;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Every path starts with a slash, so Retrofit resolves it from the host root and drops any path
 * part of the base URL. Query keys must match the server exactly: the application list sends
 * societyId while the dashboard sends societyid.
 */
public interface IAdminOpsRestInterface {

    //Method Type - POST
    @POST("/resident/{beta}/reviewuserrequest")
    public HttpCall<JSONObject> reviewUserRequest(@Path("beta") String betaVersion, @Body JsonObject jsonObject);

    //Method Type - POST
    @POST("/resident/{beta}/add")
    public HttpCall<JSONObject> addApplicantRequest(@Path("beta") String betaVersion, @Body JsonObject jsonObject);

    //Method Type - GET
    @GET("/resident/{beta}/applicationdetail")
    public HttpCall<JSONObject> getApplicationDetail(@Path("beta") String betaVersion, @Query("ruid") String ruid, @Query("rflatid") String rflatid, @Query("rutype") String rutype, @Query("userid") String userid, @Query("flatid") String flatid);

    //Method Type - POST
    @POST("/flat/{beta}/inactive/list")
    public HttpCall<JSONObject> getInactiveFlatList(@Path("beta") String betaVersion,
                                                    @Body JsonObject jsonObject);

    //Method Type - GET
    @GET("/resident/{beta}/applicationlist")
    public HttpCall<JSONObject> getApplicationList(@Path("beta") String betaVersion, @Query("userid") String userid, @Query("flatid") String flatid, @Query("societyId") String societyId);

    //Method Type - GET
    @GET("/user/{beta}/admin/dashboard")
    public HttpCall<JSONObject> getAdminDashboard(@Path("beta") String betaVersion, @Query("userid") String userid, @Query("flatid") String flatid, @Query("societyid") String societyid);

    //Method Type - POST
    @POST("/society/{beta}/list")
    public HttpCall<JSONObject> getSocietyList(@Path("beta") String betaVersion, @Body JsonObject jsonObject);
}
