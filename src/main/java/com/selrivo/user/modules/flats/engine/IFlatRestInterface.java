/*
 * Declares the flat, society, resident, user and auth HTTP endpoints as a Retrofit service
 * interface. Each method's annotations give the verb, the path and how each argument is sent, and
 * Retrofit builds the request when the method is called. Lookups use GET with query-string
 * parameters. Changes use POST with a request body, most often a Gson JsonObject that the caller
 * assembles field by field. Every method returns an HttpCall wrapping an org.json JSONObject
 * rather than a typed model, so callers read response fields by name.
 */
package com.selrivo.user.modules.flats.engine;

import com.google.gson.JsonObject;
import com.selrivo.user.modules.dashboard.entity.SmartAccessMetricRequest;
import com.selrivo.user.modules.flats.entity.NonSelrivoUser;
import com.selrivo.user.rest.HttpCall;

import org.json.JSONObject;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface IFlatRestInterface {
    /**
     * The {beta} segment is filled from environment on every call.
     */
    @GET("/society/{beta}/addflat/countries")
    HttpCall<JSONObject> getCountries(
            @Path("beta") final String environment,
            @Query("userid") final String userId);

    /**
     * Retrofit leaves out any query parameter whose value is null, so a null countryid or
     * societyType drops from the URL instead of being sent as text.
     */
    @GET("/society/{beta}/addflat/cities")
    HttpCall<JSONObject> getCities(
            @Path("beta") final String environment,
            @Query("userid") final String userId,
            @Query("societyType") final String societyType,
            @Query("countryid") final String countryId);

    @GET("/society/{beta}/nearby")
    HttpCall<JSONObject> getNearbySocieties(
            @Path("beta") final String environment,
            @Query("userid") final String userId,
            @Query("latitude") final String latitude,
            @Query("longitude") final String longitude,
            @Query("societyType") final String societyType);

    /**
     * Unlike getCities, sends no countryid.
     */
    @GET("/society/{beta}/addflat/city/list")
    HttpCall<JSONObject> getCityList(
            @Path("beta") final String environment,
            @Query("userid") final String userId,
            @Query("societyType") final String societyType);

    @GET("/society/{beta}/addflat/society/list")
    HttpCall<JSONObject> getSocietyList(
            @Path("beta") final String environment,
            @Query("userid") final String userId,
            @Query("cityid") final String cityId,
            @Query("societyType") final String societyType);

    /**
     * Also sends a deviceid, which no other lookup here includes.
     */
    @GET("/society/{beta}/addflat/society/search")
    HttpCall<JSONObject> searchSocietyRest(
            @Path("beta") final String environment,
            @Query("userid") final String userId,
            @Query("deviceid") final String deviceId,
            @Query("societyid") final String societyId);

    @GET("/society/{beta}/addflat/building/list")
    HttpCall<JSONObject> getBuildingList(
            @Path("beta") final String environment,
            @Query("userid") final String userId,
            @Query("societyid") final String societyId,
            @Query("buildingid") final String buildingId);

    /**
     * postOwnerDetails uses this same owner-details path; only the verb differs, and this GET
     * reads by query string.
     */
    @GET("/flat/{beta}/owner-details")
    HttpCall<JSONObject> getOwnerDetails(
            @Path("beta") final String environment,
            @Query("userid") final String userId,
            @Query("flatid") final String flatId);

    @POST("/resident/{beta}/addflat")
    HttpCall<JSONObject> addFlatRest(
            @Path("beta") final String environment,
            @Body JsonObject addFlatRest);

    @POST("/flat/{beta}/changeoccupancy")
    HttpCall<JSONObject> changeOccupancyRest(
            @Path("beta") final String environment,
            @Body JsonObject changeOccupancy);

    /**
     * Three methods post to this same addupdatefamily path: this one, updateFamilyDetails and
     * saveFamilyMembers. Only the JsonObject each caller builds tells the requests apart.
     */
    @POST("/resident/{beta}/addupdatefamily")
    HttpCall<JSONObject> saveFamilyDetailsRest(
            @Path("beta") final String environment,
            @Body JsonObject addUpdateFamily);

    @POST("/resident/{beta}/addupdatefamily")
    HttpCall<JSONObject> updateFamilyDetails(
            @Path("beta") final String environment,
            @Body JsonObject updateFamilyDetails);

    /**
     * version is an int, so Retrofit writes it as decimal text in the query string; for example, 3
     * becomes version=3.
     */
    @GET("/flat/{beta}/household/summary")
    HttpCall<JSONObject> getHouseholdSummary(
            @Path("beta") final String environment,
            @Query("userid") final String userId,
            @Query("flatid") final String flatId,
            @Query("version") final int version);

    /**
     * The Java parameter itemId is sent as fmemberid; only the annotation value reaches the wire,
     * so renaming the parameter changes nothing there.
     */
    @GET("/resident/{beta}/dependent/checkout/history")
    HttpCall<JSONObject> getCheckoutHistory(
            @Path("beta") final String environment,
            @Query("userid") final String userId,
            @Query("flatid") final String flatId,
            @Query("fromidx") final String fromIndex,
            @Query("fmemberid") final String itemId,
            @Query("version") final int version);

    @POST("/resident/{beta}/addupdatefamily")
    HttpCall<JSONObject> saveFamilyMembers(
            @Path("beta") final String environment,
            @Body JsonObject familyDetails);

    /**
     * This body is a NonSelrivoUser object rather than a prebuilt JsonObject, so the wire format
     * follows that class's fields.
     */
    @POST("/user/{beta}/address")
    HttpCall<JSONObject> postAddress(
            @Path("beta") final String environment,@Body final NonSelrivoUser nonSelrivoUser);

    @POST("/flat/{beta}/owner-details")
    HttpCall<JSONObject> postOwnerDetails(
            @Path("beta") final String environment,
            @Body JsonObject ownerDetails);

    /**
     * Deletion goes through POST with a body, not an HTTP DELETE.
     */
    @POST("/society/{beta}/apartment/delete")
    HttpCall<JSONObject> deleteApartmentRest(
            @Path("beta") final String environment,
            @Body JsonObject deleteApartment);

    /**
     * Sent as a SmartAccessMetricRequest object, so the configured converter decides its JSON
     * form.
     */
    @POST("/flat/{beta}/smartaccess")
    HttpCall<JSONObject> postSmartAccessMetric(
            @Path("beta") final String environment,
            @Body final SmartAccessMetricRequest smartAccessMetricRequest);

    @POST("/user/{beta}/enableactiveflat")
    HttpCall<JSONObject> enableActiveFlat(
            @Path("beta") final String environment,
            @Body JsonObject enableActiveFlat);

    /**
     * Unlike the rest, this lives under /auth rather than a flat, society, resident or user path.
     */
    @POST("/auth/{beta}/register")
    HttpCall<JSONObject> registerUserRest(
            @Path("beta") final String environment,@Body JsonObject object);

}
