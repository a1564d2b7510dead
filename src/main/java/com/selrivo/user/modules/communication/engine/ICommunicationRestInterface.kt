/*
 * Retrofit endpoints for resident config, resident call logs and guard call logs. Each one POSTs a
 * JSON body to a path whose {beta} segment is passed in on every call, and returns an HttpCall of
 * a nullable JSONObject.
 */
package com.selrivo.user.modules.communication.engine

import com.google.gson.JsonObject
import com.selrivo.user.rest.HttpCall
import org.json.JSONObject
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface ICommunicationRestInterface {
    @POST("/society/{beta}/resident/config")
    fun postConfig(@Path("beta") societyApi : String, @Body config: JsonObject): HttpCall<JSONObject?>

    @POST("/society/{beta}/resident/call")
    fun postCall(@Path("beta") societyApi : String, @Body params: HashMap<String, Any?>): HttpCall<JSONObject?>
    /**
     * Same body as postCall, but sent to the guard call path.
     */
    @POST("/society/{beta}/resident/guard/call")
    fun postGuardCall(@Path("beta") societyApi : String, @Body params: HashMap<String, Any?>): HttpCall<JSONObject?>
}
