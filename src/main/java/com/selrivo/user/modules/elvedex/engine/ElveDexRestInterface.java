/*
 * Declares the Retrofit endpoints for daily-help records, attendance, payments, authentication
 * codes and flat residents, and each method returns an HttpCall typed to org.json's JSONObject.
 * Every method takes a first string that Retrofit places into the {beta} or {v1} path segment, so
 * the caller chooses the API version on each request. GET methods pass identifiers as query
 * parameters. PUT and POST methods send a Gson JsonObject body whose fields the caller builds. The
 * interface itself imposes no order between calls.
 */
package com.selrivo.user.modules.elvedex.engine;

import com.google.gson.JsonObject;
import com.selrivo.user.rest.HttpCall;

import org.json.JSONObject;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ElveDexRestInterface {

    /**
     * Unlike most paths here, this one has no leading slash, so Retrofit resolves it against the
     * base URL's path instead of the host root. The same holds for updateFreeSlots.
     */
    @GET("provider/{beta}/dailyhelp/detail")
    HttpCall<JSONObject> getDailyHelpDetail(
            @Path("beta") String header,
            @Query("userid") String userid,
            @Query("flatid") String flatid,
            @Query("dhelpid") String dhelpid,
            @Query("version") int version
    );


    @GET("/provider/{beta}/dailyhelp/category")
    HttpCall<JSONObject> getCategories(
            @Path("beta") String header, @Query("userid") String userid, @Query("flatid") String flatid
    );


    /**
     * The dhelpid argument is sent under the query name recordid, and day goes out as the decimal
     * string of the long.
     */
    @GET("/provider/{beta}/attendance/dayvisits")
    HttpCall<JSONObject> getDayVisits(
            @Path("beta") String header,
            @Query("recordid") String dhelpid,
            @Query("userid") String userid,
            @Query("flatid") String flatid,
            @Query("day") long day
    );

    @GET("/provider/{beta}/dailyhelp/info")
    HttpCall<JSONObject> getDailyHelpInfo(
            @Path("beta") String header,
            @Query("userid") String userid,
            @Query("flatid") String flatid,
            @Query("dhelpid") String dhelpid,
            @Query("version") int version
    );

    /**
     * These query names equal the serialized names of DailyHelpSearchRequest's fields, so such a
     * request maps onto this call one field per parameter. Retrofit leaves out a String query
     * parameter whose value is null, while pageOffset is an int and is always sent.
     */
    @GET("/provider/{beta}/dailyhelp/list")
    HttpCall<JSONObject> getDailyHelpList(
            @Path("beta") String header,
            @Query("userid") String userid,
            @Query("flatid") String flatid,
            @Query("dailyHelpType") String dailyHelpType,
            @Query("visitStatus") String visitStatus,
            @Query("freeslots") String freeslots,
            @Query("dailyHelpKey") String dailyHelpKey,
            @Query("mobile") String mobile,
            @Query("passcode") String passcode,
            @Query("pageOffset") int pageOffset
    );

    @GET("/provider/{beta}/dailyhelp/temperaturerecords")
    HttpCall<JSONObject> getTemperatureRecords(
            @Path("beta") String header,
            @Query("userid") String userid,
            @Query("flatid") String flatid,
            @Query("dhelpid") String dhelpid
    );

    @PUT("provider/{v1}/dailyhelp/freeslots")
    HttpCall<JSONObject> updateFreeSlots(
            @Path("v1") String header,
            @Body JsonObject request
    );

    @PUT("/provider/{v1}/dailyhelp/mobile")
    HttpCall<JSONObject> updateMobile(
            @Path("v1") String header,
            @Body JsonObject request
    );

    @POST("/provider/{v1}/dailyhelp/mobile/verify")
    HttpCall<JSONObject> verifyMobile(
            @Path("v1") String header,
            @Body JsonObject request
    );


    @POST("/auth/{beta}/passcode")
    HttpCall<JSONObject> sendPasscode(@Path("beta") String header, @Body JsonObject request);


    @POST("/provider/{beta}/dailyhelp/rate")
    HttpCall<JSONObject> rateDailyHelp(
            @Path("beta") String header,
            @Body JsonObject request
    );

    @POST("/provider/{beta}/dailyhelp/activate")
    HttpCall<JSONObject> activateDailyHelp(
            @Path("beta") String header,
            @Body JsonObject request
    );

    @POST("/provider/{beta}/attendance/update")
    HttpCall<JSONObject> updateAttendance(
            @Path("beta") String header,
            @Body JsonObject request
    );


    @POST("/provider/{beta}/attendance/all")
    HttpCall<JSONObject> submitAttendanceAll(
            @Path("beta") String header,
            @Body JsonObject attendanceMap
    );


    /**
     * The fixed version=4 query is part of the relative URL, and Retrofit appends type, userid and
     * flatid after it in parameter order, for example
     * provider-types?version=4&type=T&userid=U&flatid=F.
     */
    @GET("/provider/{beta}/dailyhelp/provider-types?version=4")
    HttpCall<JSONObject> getProviderTypes(
            @Path("beta") String header, @Query("type") String dailyHelpType, @Query("userid") String userId,
            @Query("flatid") String flatId
    );


    @GET("/resident/{beta}/flat/users")
    HttpCall<JSONObject> getFlatUsers(
            @Path("beta") String header,
            @Query("flatid") String flatid,
            @Query("userid") String userid
    );

    @POST("/auth/{beta}/otp")
    HttpCall<JSONObject> sendOtp(
            @Path("beta") String header,
            @Body JsonObject request
    );

    /**
     * The five payment endpoints from here on share the dailyhelp/payment prefix, and each takes
     * its whole request as a JsonObject body, so whoever builds that object sets the field names.
     */
    @POST("/provider/{beta}/dailyhelp/payment/initiate")
    HttpCall<JSONObject> initiatePayment(
            @Path("beta") String header,
            @Body JsonObject paymentRequest
    );

    /**
     * Check payment status
     */
    @POST("/provider/{beta}/dailyhelp/payment/status")
    HttpCall<JSONObject> checkPaymentStatus(
            @Path("beta") String header,
            @Body JsonObject statusRequest
    );

    @POST("/provider/{beta}/dailyhelp/payment/transactions")
    HttpCall<JSONObject> submitTransactions(
            @Path("beta") String header,
            @Body JsonObject transactionRequest
    );

    @POST("/provider/{beta}/dailyhelp/payment/transactions/daily")
    HttpCall<JSONObject> submitDailyTransactions(
            @Path("beta") String header,
            @Body JsonObject transactionRequest
    );

    @POST("/provider/{beta}/dailyhelp/payment/transactions/remove")
    HttpCall<JSONObject> removeTransaction(
            @Path("beta") String version,
            @Body JsonObject request
    );

    /**
     * The query names equal DailyHelpV2SearchRequest's serialized names: the name and mobile
     * arguments go out as dhelpname and dhelpmobile. openForJobs is a boxed Integer, so passing
     * null drops it from the URL, whereas pageOffset is always present.
     */
    @GET("/provider/{beta}/dailyhelp/profilelist")
    HttpCall<JSONObject> getDailyHelpProfiles(
            @Path("beta") String header,
            @Query("userid") String userid,
            @Query("flatid") String flatid,
            @Query("dailyHelpType") String dailyHelpType,
            @Query("visitStatus") String visitStatus,
            @Query("dhelpname") String name,
            @Query("dhelpmobile") String mobile,
            @Query("passcode") String passcode,
            @Query("pageOffset") int pageOffset,
        @Query("openForJobs") Integer openForJobs
    );


    /**
     * History is requested by POST with a JSON body, under the /flat prefix rather than /provider.
     */
    @POST("/flat/{beta}/provider/gatepass/history")
    HttpCall<JSONObject> getGatepassHistory(
            @Path("beta") String version,
            @Body JsonObject request);
}
