/*
 * Retrofit endpoint declarations for the three partner calls. Each fills the {beta} path segment
 * with the given API version and returns an HttpCall of a JSON object.
 */
package com.selrivo.user.modules.ecomm.engine;

import com.google.gson.JsonObject;
import com.selrivo.user.rest.HttpCall;

import org.json.JSONObject;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface IEcommRestInterface {

    /**
     * Sends the identifiers as userid and flatid query parameters, while the two POST calls send a
     * Gson JsonObject body instead.
     */
    @GET("/ecom/{beta}/validatedpartners")
    HttpCall<JSONObject> getVerifiedPartners(@Path("beta") String apiVersion,
                                              @Query("userid") String userId,
                                              @Query("flatid") String flatId);

    @POST("/flat/{beta}/enablevalidatedpartner")
    HttpCall<JSONObject> enableValidatedPartner(@Path("beta") String apiVersion,
                                                  @Body JsonObject request);

    @POST("/ecom/{beta}/optinout")
    HttpCall<JSONObject> optInOut(@Path("beta") String apiVersion,
                                                  @Body JsonObject request);

}
