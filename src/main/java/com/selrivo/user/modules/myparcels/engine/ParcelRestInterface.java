/*
 * Declares the two Retrofit endpoints the parcel engine calls, each returning an HttpCall of a
 * JSON object.
 */
package com.selrivo.user.modules.myparcels.engine;

import com.google.gson.JsonObject;
import com.selrivo.user.rest.HttpCall;

import org.json.JSONObject;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ParcelRestInterface {
    /**
     * The first argument fills {beta}; for example, "v1" with userid u, flatid f and parcelid p
     * requests /parcel/v1/detail?userid=u&flatid=f&parcelid=p. The leading slash makes Retrofit
     * resolve the path from the host root of the base URL.
     */
    @GET("/parcel/{beta}/detail")
    HttpCall<JSONObject> fetchParcelDetail(@Path("beta") String beta,
                                              @Query("userid") String userId,
                                              @Query("flatid") String flatId,
                                              @Query("parcelid") String parcelId
    );

    @POST("/parcel/{beta}/collected")
    HttpCall<JSONObject> collectParcel(@Path("beta") String beta,
                                          @Body JsonObject body);


}
