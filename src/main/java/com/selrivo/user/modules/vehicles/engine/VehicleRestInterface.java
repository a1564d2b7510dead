/*
 * Declares the HTTP endpoints for vehicle operations as Retrofit annotations, each returning the
 * app's HttpCall of an org.json JSONObject. Every path has a {beta} segment filled from the
 * version argument. The PUT and the POST send a Gson JsonObject as the body, while the two GETs
 * pass their identifiers as query parameters.
 */
package com.selrivo.user.modules.vehicles.engine;

import com.google.gson.JsonObject;
import com.selrivo.user.rest.HttpCall;

import org.json.JSONObject;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface VehicleRestInterface {
    @PUT("/user/{beta}/app/reminder/status")
    HttpCall<JSONObject> updateReminderStatus(@Path("beta") String version, @Body JsonObject object);

    /**
     * Retrofit omits a query parameter whose value is null, so a null prai simply drops it from
     * the URL.
     */
    @GET("/vehicle/{beta}/detail")
    HttpCall<JSONObject> getVehicleDetail(@Path("beta") String version,
                                                    @Query("userid") String userid,
                                                    @Query("flatid") String flatId,
                                                    @Query("prai") String mPrai);

    @POST("/vehicle/{beta}/addupdate")
    HttpCall<JSONObject> addOrUpdateVehicle(@Path("beta") String version, @Body JsonObject object);

    @GET("/vehicle/{beta}/history")
    HttpCall<JSONObject> getVehicleHistory(@Path("beta") String version,
                                                     @Query("userid") String userid,
                                                     @Query("flatid") String flatid,
                                                     @Query("fromidx") String mFromidx,
                                                     @Query("prai") String mPrai);
}
