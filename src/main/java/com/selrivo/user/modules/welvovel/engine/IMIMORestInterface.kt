/*
 * Retrofit service for the move-in endpoints: GET calls send their ids as query parameters, and
 * POST calls send a Gson JsonObject body while the answer is typed as an org.json JSONObject, so
 * the converter setup must handle both libraries.
 */
package com.selrivo.user.modules.welvovel.engine

import com.google.gson.JsonObject
import com.selrivo.user.rest.HttpCall
import org.json.JSONObject
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Each path starts with a slash, so Retrofit resolves it against the host of the base URL and
 * drops any path on that URL; the beta segment is filled from the first argument of every call.
 */
interface IMIMORestInterface {

    /**
     * Query names here are the server's contract: getReminder sends the move-in id as move_in_id,
     * while getUserDetails and getStatus send moveinid, so renaming one to match the others
     * changes the request.
     */
    @GET("/movein/{beta}/config/details")
    fun getConfigDetails(
        @Path("beta") beta: String,
        @Query("userid") userId: String,
        @Query("societyid") societyId: String,
        @Query("user_type") userType: String,
        @Query("welvovel") welvoVel: String
    ): HttpCall<JSONObject>?

    @POST("/movein/{beta}/app/sectionsubmit")
    fun submitSectionRequest(
        @Path("beta") beta: String,
        @Body body: JsonObject
    ): HttpCall<JSONObject>?

    @GET("/movein/{beta}/app/userdetails")
    fun getUserDetails(
        @Path("beta") beta: String,
        @Query("userid") userId: String,
        @Query("flatid") flatId: String,
        @Query("moveinid") moveInId: String,
        @Query("welvovel") welvoVel: String
    ): HttpCall<JSONObject>?

    @POST("/movein/{beta}/app/delete")
    fun deleteMoveInOut(
        @Path("beta") beta: String,
        @Body body: JsonObject
    ): HttpCall<JSONObject>?

    @GET("/movein/{beta}/app/reminder")
    fun getReminder(
        @Path("beta") beta: String,
        @Query("userid") userId: String,
        @Query("flatid") flatId: String,
        @Query("societyid") societyId: String,
        @Query("move_in_id") moveInId: String
    ): HttpCall<JSONObject>?

    @GET("/movein/{beta}/app/status")
    fun getStatus(
        @Path("beta") beta: String,
        @Query("userid") userId: String,
        @Query("societyid") societyId: String,
        @Query("flatid") flatId: String,
        @Query("moveinid") moveInId: String
    ): HttpCall<JSONObject>?

    @POST("/movein/{beta}/app/initialsubmit")
    fun submitInitial(
        @Path("beta") beta: String,
        @Body body: JsonObject
    ): HttpCall<JSONObject>?

    @GET("/movein/{beta}/getbankname")
    fun getBankName(
        @Path("beta") beta: String,
        @Query("userid") userId: String,
        @Query("cndparentid") cndParentId: String
    ): HttpCall<JSONObject>?

    @POST("/movein/{beta}/app/payment")
    fun submitPayment(
        @Path("beta") beta: String,
        @Body body: JsonObject
    ): HttpCall<JSONObject>?

    @POST("/movein/{beta}/app/finalsubmit")
    fun submitFinal(
        @Path("beta") beta: String,
        @Body body: JsonObject
    ): HttpCall<JSONObject>?
}
