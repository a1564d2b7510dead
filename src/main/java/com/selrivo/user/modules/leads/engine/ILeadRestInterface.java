package com.selrivo.user.modules.leads.engine;

import com.google.gson.JsonObject;
import com.selrivo.user.rest.HttpCall;

import org.json.JSONObject;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * The leads service: a request for the app's service in a society and city.
 */
public interface ILeadRestInterface {

    @POST("/lead/{beta}/capture")
    HttpCall<JSONObject> captureLead(@Path("beta") String beta, @Body JsonObject request);
}
