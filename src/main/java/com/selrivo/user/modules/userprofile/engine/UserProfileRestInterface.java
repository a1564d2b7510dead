package com.selrivo.user.modules.userprofile.engine;

import com.google.gson.JsonObject;
import com.selrivo.user.modules.userprofile.entity.ProfileDataRequest;
import com.selrivo.user.rest.HttpCall;

import org.json.JSONObject;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Interface for defining REST API endpoints related to User Profile operations.
 */
public interface UserProfileRestInterface {

    /**
     * Fetches the static resident profile.
     *
     * @return HttpCall<JSONObject> The HTTP call to fetch the profile data.
     */
    @GET("https://static-content.example/rap/json/resident_profile.json")
    HttpCall<JSONObject> fetchStaticResidentProfile();

    /**
     * Signs up a new user.
     *
     * @param env        The {beta} path segment.
     * @param signUpData The sign-up data in JSON format.
     * @return HttpCall<JSONObject> The HTTP call to perform user sign-up.
     */
    @POST("/auth/{beta}/signup")
    HttpCall<JSONObject> signUp(@Path("beta") String env, @Body JsonObject signUpData);

    /**
     * Signs up a user based on provided details.
     *
     * @param env     The {beta} path segment.
     * @param request The request data containing user details in JSON format.
     * @return HttpCall<JSONObject> The HTTP call to perform user signup.
     */
    @POST("/auth/{beta}/user/signup")
    HttpCall<JSONObject> signUpUser(@Path("beta") String env, @Body JsonObject request);

    /**
     * Requests data erasure for a specific user.
     *
     * @param env    The {beta} path segment.
     * @param userid The user ID for whom data erasure is requested.
     * @param flatid The flat ID related to the user.
     * @return HttpCall<JSONObject> The HTTP call to request data erasure.
     */
    @GET("/user/{beta}/erasedata/request")
    HttpCall<JSONObject> requestDataErase(@Path("beta") String env,
                                          @Query("userid") String userid,
                                          @Query("flatid") String flatid);

    /**
     * Confirms data erasure with provided user details.
     *
     * @param env     The {beta} path segment.
     * @param request The request data containing confirmation details in JSON format.
     * @return HttpCall<JSONObject> The HTTP call to confirm data erasure.
     */
    @POST("/user/{beta}/erasedata/confirm")
    HttpCall<JSONObject> confirmDataErase(@Path("beta") String env, @Body JsonObject request);


    /**
     * Resends an OTP (One-Time Password).
     *
     * @param beta The {beta} path segment.
     * @param requestBody The request payload in JSON format.
     * @return HttpCall<JSONObject> The HTTP call to resend the OTP.
     */
    @POST("/auth/{beta}/otp/resend")
    HttpCall<JSONObject> resendOtp(@Path("beta") String beta,
                                   @Body JsonObject requestBody);

    /**
     * Shares its path with resendOtp above, and only the HTTP method tells the two apart, so this
     * GET must stay a GET and carry no body. userid and flatid travel as query parameters, and
     * Retrofit leaves a query parameter out of the URL when its value is null. The value passed as
     * env fills the {beta} segment and is URL-encoded, so a slash in it is sent as an escaped
     * character rather than splitting the path. As with every path here that starts with a slash,
     * it resolves from the root of the base URL's host and replaces any path the base URL carries.
     */
    @GET("/auth/{beta}/otp/resend")
    HttpCall<JSONObject> checkOtpResend(@Path("beta") String env,
                                               @Query("userid") String userid,
                                               @Query("flatid") String flatid);

    /**
     * Logs into a user account with provided credentials.
     *
     * @param env       The {beta} path segment.
     * @param loginData The login data containing user credentials in JSON format.
     * @return HttpCall<JSONObject> The HTTP call to perform user login.
     */
    @POST("/auth/{beta}/login")
    HttpCall<JSONObject> login(@Path("beta") String env, @Body JsonObject loginData);

    /**
     * Verifies the mobile number with provided details.
     *
     * @param env     The {beta} path segment.
     * @param request The request data containing mobile verification details in JSON format.
     * @return HttpCall<JSONObject> The HTTP call to verify the mobile number.
     */
    @POST("/auth/{beta}/verify/mobile")
    HttpCall<JSONObject> verifyMobile(@Path("beta") String env, @Body JsonObject request);

    /**
     * Requests a password reset with provided details.
     *
     * @param env     The {beta} path segment.
     * @param request The request data containing password reset details in JSON format.
     * @return HttpCall<JSONObject> The HTTP call to request a password reset.
     */
    @POST("/user/{beta}/forgetpassword")
    HttpCall<JSONObject> forgetPassword(@Path("beta") String env, @Body JsonObject request);

    /**
     * Logs out the user with provided details.
     *
     * @param env       The {beta} path segment.
     * @param data The data containing logout details in JSON format.
     * @return HttpCall<JSONObject> The HTTP call to perform user logout.
     */
    @POST("/user/{beta}/logout")
    HttpCall<JSONObject> logout(@Path("beta") String env, @Body JsonObject data);

    /**
     * Registers the GCM token for the user.
     *
     * @param env  The {beta} path segment.
     * @param data The data containing GCM token registration details in JSON format.
     * @return HttpCall<JSONObject> The HTTP call to register the GCM token.
     */
    @POST("/user/{beta}/gcm")
    HttpCall<JSONObject> registerGcmToken(@Path("beta") String env, @Body JsonObject data);

    /**
     * Fetches reminders for the user.
     *
     * @param env    The {beta} path segment.
     * @param userid The user ID.
     * @param flatid The flat ID related to the user.
     * @return HttpCall<JSONObject> The HTTP call to fetch reminders.
     */
    @GET("/user/{beta}/reminder")
    HttpCall<JSONObject> fetchReminder(@Path("beta") String env,
                                       @Query("userid") String userid,
                                       @Query("flatid") String flatid);

    /**
     * Validates user details with the provided information.
     *
     * @param env     The {beta} path segment.
     * @param request The request data containing user validation details in JSON format.
     * @return HttpCall<JSONObject> The HTTP call to validate user details.
     */
    @POST("/auth/{beta}/user/validate")
    HttpCall<JSONObject> validateUser(@Path("beta") String env, @Body JsonObject request);

    /**
     * Fetches a profile for the supplied parameters.
     *
     * @param env           The {beta} path segment.
     * @param flatId        The flat ID of the user.
     * @param userPhone     The value of the userid query.
     * @param residentId    The value of the rid query.
     * @param agent         The value of the uid query.
     * @return HttpCall<JSONObject> The HTTP call to fetch the resident profile.
     */
    @GET("/resident/{beta}/profile")
    HttpCall<JSONObject> fetchResidentProfile(@Path("beta") String env,
                                              @Query("flatid") String flatId,
                                              @Query("userid") String userPhone,
                                              @Query("rid") String residentId,
                                              @Query("uid") String agent);

    /**
     * Saves a profile with the provided details.
     *
     * @param env          The {beta} path segment.
     * @param saveProfile  The profile data to save.
     * @return HttpCall<JSONObject> The HTTP call to save the resident profile.
     */
    @POST("/resident/{beta}/profile")
    HttpCall<JSONObject> saveResidentProfile(@Path("beta") String env,
                                             @Body ProfileDataRequest saveProfile);

    /**
     * Captures an event with the provided data.
     *
     * @param env      The {beta} path segment.
     * @param request  The event data to capture.
     * @return HttpCall<JSONObject> The HTTP call to capture the event.
     */
    @POST("/event/{beta}/capture")
    HttpCall<JSONObject> captureEvent(@Path("beta") String env, @Body JsonObject request);

    /**
     * Uploads a profile picture with the provided data.
     *
     * @param env     The {beta} path segment.
     * @param request The profile picture data to upload.
     * @return HttpCall<JSONObject> The HTTP call to upload the profile picture.
     */
    @POST("/user/{beta}/profilepic")
    HttpCall<JSONObject> uploadProfilePicture(@Path("beta") String env, @Body JsonObject request);

    /**
     * Updates the user profile with the provided details.
     *
     * @param env         The {beta} path segment.
     * @param updateData  The data to update the profile with.
     * @return HttpCall<JSONObject> The HTTP call to update the profile.
     */
    @PUT("/flat/{beta}/user/profile")
    HttpCall<JSONObject> updateProfile(@Path("beta") String env, @Body JsonObject updateData);

    /**
     * Logs activities or actions for the user.
     *
     * @param env     The {beta} path segment.
     * @param request The request data containing user activities in JSON format.
     * @return HttpCall<JSONObject> The HTTP call to log the activity.
     */
    @POST("/activity/{beta}/log")
    HttpCall<JSONObject> logActivity(@Path("beta") String env, @Body JsonObject request);

    /**
     * Fetches subscription information for a specific user.
     *
     * @param env        The {beta} path segment.
     * @param userid     The user ID for whom to fetch subscription information.
     * @return HttpCall<JSONObject> The HTTP call to fetch subscription information.
     */
    @GET("/user/{beta}/subscription/info")
    HttpCall<JSONObject> fetchSubscriptionInfo(@Path("beta") String env,
                                               @Query("userid") String userid);

    /**
     * Fetches subscription plan information for a specific user.
     *
     * @param env     The {beta} path segment.
     * @param userid  The user ID for whom to fetch subscription plan info.
     * @return HttpCall<JSONObject> The HTTP call to fetch subscription plan information.
     */
    @GET("/user/{beta}/subscription/plan/info")
    HttpCall<JSONObject> fetchSubscriptionPlanInfo(@Path("beta") String env,
                                                   @Query("userid") String userid);

    /**
     * Updates user information with the given data.
     *
     * @param beta The {beta} path segment.
     * @param obj  The data to update user information.
     * @return HttpCall<JSONObject> The HTTP call to update user information.
     */
    @POST("/user/{beta}/info")
    HttpCall<JSONObject> updateUserInfo(@Path("beta") String beta, @Body JsonObject obj);

    /**
     * Updates flat user information with the given data.
     *
     * @param beta The {beta} path segment.
     * @param req  The data to update flat user information.
     * @return HttpCall<JSONObject> The HTTP call to update flat user information.
     */
    @POST("/flat/{beta}/user/info")
    HttpCall<JSONObject> updateFlatUserInfo(@Path("beta") String beta, @Body JsonObject req);

    /**
     * Deletes a user address.
     *
     * @param beta       The {beta} path segment.
     * @param jsonString The address details in JSON format.
     * @return HttpCall<JSONObject> The HTTP call to delete the user address.
     */
    @HTTP(method = "DELETE", path = "/user/{beta}/address", hasBody = true)
    HttpCall<JSONObject> deleteAddress(@Path("beta") String beta, @Body JsonObject jsonString);

    /**
     * Fetches the subscription status.
     *
     * @param beta The {beta} path segment.
     * @param req  The request payload in JSON format.
     * @return HttpCall<JSONObject> The HTTP call to fetch subscription status.
     */
    @POST("/user/{beta}/subscription/status")
    HttpCall<JSONObject> fetchSubscriptionStatus(@Path("beta") String beta, @Body JsonObject req);

}
