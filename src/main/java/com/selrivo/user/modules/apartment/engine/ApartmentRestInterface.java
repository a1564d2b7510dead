/*
 * Declares the Retrofit endpoints for society data: resident, society and guard info, community
 * info and auth data, contact categories and center contacts, and posts for calls and call opt-in.
 * Every method returns an HttpCall of JSONObject, so the Retrofit instance that creates this
 * interface must have a call adapter for HttpCall and a converter that produces JSONObject. Each
 * path starts with a {beta} segment filled from the environment argument. GET methods pass ids as
 * query parameters, while POST, PUT and DELETE send a Gson JsonObject or a SaveContactDataReq
 * body. The delete uses @HTTP with hasBody because Retrofit's @DELETE does not allow a body.
 */
package com.selrivo.user.modules.apartment.engine;

import com.google.gson.JsonObject;
import com.selrivo.user.modules.apartment.entity.SaveContactDataReq;
import com.selrivo.user.rest.HttpCall;

import org.json.JSONObject;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ApartmentRestInterface {
    //Resident Information
    @GET("/society/{beta}/residentinfo")
    HttpCall<JSONObject> getResidentInfo(@Path("beta") String environment,
                                         @Query(value = "userid") String userId,
                                         @Query(value = "flatid") String flatId,
                                         @Query(value = "buildingid") String buildingId,
                                         @Query("text") String searchText,
                                         @Query("version") int dataVersion);

    //Society data
    @GET("/society/{beta}/societyinfo")
    HttpCall<JSONObject> getSocietyInfo(@Path("beta") String environment,
                                        @Query(value = "userid") String userId,
                                        @Query(value = "flatid") String flatId,
                                        @Query("text") String searchText,
                                        @Query("societyid") String societyId);

    //Community contact data
    @POST("/society/{beta}/community/info")
    HttpCall<JSONObject> postCommunityInfo(@Path("beta") String environment,
                                            @Body JsonObject jsonObject);

    //Community Auth Api
    @POST("/society/{beta}/community/data")
    HttpCall<JSONObject> postCommunityData(@Path("beta") String environment, @Body JsonObject jsonObject);


    /**
     * Lists contacts for the flat, filtered by the category type sent as the cttype parameter.
     */
    @GET("/society/{beta}/contacts")
    HttpCall<JSONObject> getContacts(@Path("beta") String environment,
                                     @Query(value = "userid") String userId,
                                     @Query(value = "flatid") String flatId,
                                     @Query("cttype") String categoryType);

    /**
     * The body is a raw JsonObject, so the keys sent are chosen entirely by the caller.
     */
    @POST("/society/{beta}/resident/optcall")
    HttpCall<JSONObject> postOptCall(@Path("beta") String environment, @Body JsonObject jsonObject);

    @GET("/society/{beta}/guard/info")
    HttpCall<JSONObject> getGuardInfo(@Path("beta") String environment,
                                      @Query("userid") String userId,
                                      @Query("flatid") String flatId);

    @POST("/society/{beta}/resident/callinfo")
    HttpCall<JSONObject> postCallInfo(@Path("beta") String environment, @Body JsonObject body);

    //get center contact categories
    @GET("/society/{beta}/center/contact/category")
    HttpCall<JSONObject> getContactCategories(@Path("beta") String environment,
                                              @Query("userid") String userId,
                                              @Query("flatid") String flatId);

    //get center contact
    @GET("/society/{beta}/center/contact")
    HttpCall<JSONObject> getCenterContact(@Path("beta") String environment,
                                          @Query("userid") String userId,
                                          @Query("flatid") String flatId);

    //save center contact
    @POST("/society/{beta}/center/contact")
    HttpCall<JSONObject> saveContact(@Path("beta") String environment,
                                     @Body SaveContactDataReq saveContactDataReq);

    /**
     * contactId is placed in the path, and Retrofit encodes path values by default, so a character
     * such as a slash is escaped instead of adding a segment.
     */
    @PUT("/society/{beta}/center/contact/recommendation/{contactId}")
    HttpCall<JSONObject> updateContactRecommendation(@Path("beta") String environment,
                                       @Path("contactId") String contactId,
                                       @Body JsonObject jsonObject);

    //delete center contact
    @HTTP(method = "DELETE", path = "/society/{beta}/center/contact/{contactId}", hasBody = true)
    HttpCall<JSONObject> deleteContact(@Path("beta") String environment,
                                       @Path("contactId") String contactId,
                                       @Body JsonObject jsonObject);

}
