/*
 * Declares the user-account operations of the profile layer: sign-up, login and logout, OTP
 * checks, profile edits and fetches, data erasure, address removal and GCM token registration.
 * Every method returns void, so none hands a result back to its caller through a return value.
 * Most arguments are plain Strings, so the compiler cannot catch two ids passed in swapped order.
 */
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

  void onStart();

  /**
   * Five String arguments of one type, with userId first and planId last, so a swap between them
   * still compiles.
   */
  void validateUserDetails(String userId, String deviceType, String androidAppVersion, String androidTransactionId, String planId);

  void sendEvent(String userId, String flatId, String eventType, String cardId);

  void registerOnGcm(String token, String userId);

  void fetchSubscriptionInfo(String userId);

  void cacheUserProfile(UserProfile target, AppConfig appConfig, String flatId);

  void signUp(SignUpReq signUpReq, String gcmToken);

  void simpleSignUp(String name, String mobile, String countryCode, String email, AppConfig appConfig);

  void checkOtpResend(String userId, String flatId, String mobile, String countryCode);

  void editInfo(JsonObject body);

  void updateUserInfo(JsonObject body, AppConfig appConfig);

  void submitDataEraseOtp(String userId, String flatId, String otp);

  /**
   * Eight String parameters in a row: keep the order otp, userId, flatId, email, mobile,
   * countryCode, tempPasscode, societyId, since any swap still compiles.
   */
  void updateProfileDetails(String otp, String userId, String flatId, String email, String mobile, String countryCode, String tempPasscode, String societyId);

  void login(String username, String countryCode, String password, String gcmId, String userApiKey);

  void uploadUserImage(String userId, String imageUrl);

  void checkUserExists(String uName, String countryCode);

  void deleteNonMgAddress(String userId, String flatId);

  void forgetPassword(String uname, String countryCode, UserProfile userProfile);

  void fetchResidentProfile(String societyId, String flatId, String visibility, String pendingProfile);

  void sendReminder(String userId, String flatId);

  void logout(String userId);

  void deleteAddress(String userId);

  /**
   * startDate and endDate are longs, and the interface fixes neither their unit nor that start
   * must come before end.
   */
  void getDataPrivacyFeed(String userId, long startDate, long endDate, String flatId, String societyId);

  void requestOtp(String mobile, String countryCode, String email, String otp);

  void saveResidentProfile(ProfileDataRequest profileDataRequest);

  void getCommunityProfileStaticData(RStaticDataType selectedType);

  void requestDataErase(String deviceId, String userId, String source);
}
