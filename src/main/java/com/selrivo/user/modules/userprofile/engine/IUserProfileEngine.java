package com.selrivo.user.modules.userprofile.engine;

import com.google.gson.JsonObject;
import com.selrivo.user.app.pojo.AppConfig;
import com.selrivo.user.modules.userprofile.entity.ProfileDataRequest;
import com.selrivo.user.modules.userprofile.entity.SignUpReq;
import com.selrivo.user.modules.userprofile.entity.UserProfile;
import com.selrivo.user.modules.userprofile.manager.RStaticDataType;

/**
 * Interface for the User Profile Engine responsible for managing user-related operations.
 */
public interface IUserProfileEngine {

  /**
   * Every method here returns void, so callers get no value back from the call itself.
   */
  void logout(String userid, String flatId, String token, String androidid, String gcmToken);

  /**
   * This method takes eight positional String parameters, and a swapped pair still compiles, so
   * keep call sites in exactly this order.
   */
  void updateProfileDetails(String name, String phoneNumber, String emailAddress, String flatId, String gender, String lang, String userToken, String imei);

  void login(String phoneNumber, String imei, String password, String token);

  void reminder(String user_id, String flat_id);

  /**
   * These five String parameters are also positional, so the compiler cannot catch an argument
   * passed in the wrong slot.
   */
  void validateUserDetails(final String userId, final String phoneNumber, final String flatId, final String rId, final String uAgent);

  void captureEvent(String res, String event);

  void fetchStaticResidentProfile(RStaticDataType type);

  void signUp(SignUpReq signUp, String userToken);

  void onStart();

  void fetchResidentProfile(String user_id, String flat_id, String r_id, String user_agent);

  void saveResidentProfile(ProfileDataRequest request);

  void registerGcmToken(String gcmToken, String androidid, String date, String token);

  void reloadProfile(String user_id);

  void fetchSubscriptionInfo(String userid, String token);

  void cacheUserProfile(UserProfile userProfile, AppConfig config, String token);

  /**
   * startTime and endTime are plain longs, and no unit is fixed here, so the caller and the
   * implementation must agree on one.
   */
  void logActivity(String userId, long startTime, long endTime, String activityType, String token);

  void fetchSubscriptionStatus(String userid, String flatid, String flatsize, String token);

  void fetchSubscriptionPlanInfo(String userid, String token);

  void requestSignup(String number);

  void requestDataErase(String userId, String flatId, String token);

  void confirmDataErase(String userId, String otp, String flatId, String userToken, AppConfig appConfig);

  void resendOtp(String phoneNumber, String userToken);

  void verifyMobile(String phoneNumber, String otp, String userToken);

  void deleteAddress(String jsonString);

  void updateUserInfo(JsonObject jsonObject);

  void updateFlatUserInfo(JsonObject jsonObject, AppConfig appConfig);

  void uploadProfilePicture(String query, String pathParam, UserProfile userProfile);
}
