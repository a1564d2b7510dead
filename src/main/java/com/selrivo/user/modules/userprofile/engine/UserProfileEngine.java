/*
 * Carries out user-profile operations against the REST backend and reports every result as an
 * event on a shared bus. Each public operation builds a Gson JsonObject body or path parameters
 * and gets a UserProfileRestInterface from ServiceGenerator. It enqueues an anonymous
 * BaseJsonHttpCallBack whose handleServerError, handleFailure and handleSuccess turn the response
 * into event objects. onStart must run before any request, because it fills eventBus,
 * filterFactory and deviceId, which the bodies and callbacks read. Calls that need authentication
 * add an AuthStatusFilter to the callback's filters before enqueueing. The user-info fetch sends
 * its response through handleUserInfoResponse, which merges it into a UserProfile and the active
 * Flat, using buildFlatFromUserInfo for the no-access case.
 */
package com.selrivo.user.modules.userprofile.engine;

import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.selrivo.user.app.pojo.AppConfig;
import com.selrivo.user.common.platform.DeviceUuidHandler;
import com.selrivo.user.common.preferences.ReadPref;
import com.selrivo.user.modules.ecomm.entity.TrustedPartner;
import com.selrivo.user.modules.flats.entity.Flat;
import com.selrivo.user.modules.flats.entity.FlatNotification;
import com.selrivo.user.modules.flats.entity.NotificationCount;
import com.selrivo.user.modules.shared.Overlay;
import com.selrivo.user.modules.userprofile.entity.AvailableSubscriptionInfoResponse;
import com.selrivo.user.modules.userprofile.entity.CommunityProfileStaticDataResponse;
import com.selrivo.user.modules.userprofile.entity.DataPrivacyLog;
import com.selrivo.user.modules.userprofile.entity.NonMGFlat;
import com.selrivo.user.modules.userprofile.entity.ProfileDataRequest;
import com.selrivo.user.modules.userprofile.entity.ProfileDataResponse;
import com.selrivo.user.modules.userprofile.entity.SignUpPojo;
import com.selrivo.user.modules.userprofile.entity.SignUpReq;
import com.selrivo.user.modules.userprofile.entity.SignUpResponse;
import com.selrivo.user.modules.userprofile.entity.SubscriptionStatus;
import com.selrivo.user.modules.userprofile.entity.SubscriptionStatusResponse;
import com.selrivo.user.modules.userprofile.entity.UserExistResponse;
import com.selrivo.user.modules.userprofile.entity.UserInfoPojoTemp;
import com.selrivo.user.modules.userprofile.entity.UserProfile;
import com.selrivo.user.modules.userprofile.entity.UserSubscriptionInfo;
import com.selrivo.user.modules.userprofile.events.engine.ICommunityProfileStaticDataEngineSuccessEvent;
import com.selrivo.user.modules.userprofile.events.engine.IEditInfoSuccessEngineEvent;
import com.selrivo.user.modules.userprofile.events.engine.IFcmSentFailureEvent;
import com.selrivo.user.modules.userprofile.events.engine.ILogoutRequestEngine;
import com.selrivo.user.modules.userprofile.events.engine.IPasswordRecoverEngineSuccessEvent;
import com.selrivo.user.modules.userprofile.events.engine.IRequestOtpEngineSuccess;
import com.selrivo.user.modules.userprofile.events.engine.ISendReminderSuccessEngineEvent;
import com.selrivo.user.modules.userprofile.events.engine.ISubmitOtpSuccessEngineEvent;
import com.selrivo.user.modules.userprofile.events.engine.IUpdateProfileSuccessEngineEvent;
import com.selrivo.user.modules.userprofile.events.engine.IUserErrorEngineEvent;
import com.selrivo.user.modules.userprofile.events.engine.IUserInfoSuccessEngineEvent;
import com.selrivo.user.modules.userprofile.events.manager.IDataEraseOtpSubmitEvent;
import com.selrivo.user.modules.userprofile.events.manager.IDataEraseSubmitSuccessEvent;
import com.selrivo.user.modules.userprofile.events.manager.IDataPrivacyLogSuccessEvent;
import com.selrivo.user.modules.userprofile.events.manager.IDeleteNonMGAddressEngineEvent;
import com.selrivo.user.modules.userprofile.manager.RStaticDataType;
import com.selrivo.user.rest.BaseJsonHttpCallBack;
import com.selrivo.user.rest.HttpCall;
import com.selrivo.user.rest.IFilterFactory;
import com.selrivo.user.rest.ServiceGenerator;
import com.selrivo.user.rest.filters.AuthStatusFilter;
import com.selrivo.user.rest.filters.FilterFactory;
import com.selrivo.user.utilities.CommonUtility;
import com.selrivo.user.utilities.ServerAddresses;
import com.selrivo.user.utilities.eventbus.EventbusImpl;
import com.selrivo.user.utilities.eventbus.IEventbus;
import com.selrivo.user.utilities.logging.Log;

import app.userprofile.events.AvailableSubscriptionInfoEvent;
import app.userprofile.events.AvailableSubscriptionInfoFailureEvent;
import app.userprofile.events.CommunityProfileFailureEvent;
import app.userprofile.events.DataPrivacyLogFailureEvent;
import app.userprofile.events.DataPrivacyLogSuccessEvent;
import app.userprofile.events.EditInfoFailureEvent;
import app.userprofile.events.EditInfoResponseFailureEvent;
import app.userprofile.events.EmptyProfileSuccessEvent;
import app.userprofile.events.EmptyResentOtpSuccessEvent;
import app.userprofile.events.EmptySubscriptionInfoSuccessEvent;
import app.userprofile.events.FcmTokenSentEvent;
import app.userprofile.events.GetProfileFailureEvent;
import app.userprofile.events.ImageUploadBusyFailureEvent;
import app.userprofile.events.ImageUploadFailureEvent;
import app.userprofile.events.ImageUploadSuccessEvent;
import app.userprofile.events.LoginBusyFailureEvent;
import app.userprofile.events.LoginCompleteEvent;
import app.userprofile.events.LoginErrorEvent;
import app.userprofile.events.LoginFailureEvent;
import app.userprofile.events.LoginSuccessEvent;
import app.userprofile.events.LogoutErrorEvent;
import app.userprofile.events.LogoutFailureEvent;
import app.userprofile.events.NullFlatResentOtpEvent;
import app.userprofile.events.NullSubscriptionInfoEvent;
import app.userprofile.events.PasswordRecoverFailureEvent;
import app.userprofile.events.ProfileFetchSuccessEvent;
import app.userprofile.events.RequestOtpFailureEvent;
import app.userprofile.events.ResentOtpErrorEvent;
import app.userprofile.events.ResentOtpFailureEvent;
import app.userprofile.events.ResentOtpServerErrorEvent;
import app.userprofile.events.ResentOtpSuccessEvent;
import app.userprofile.events.SendReminderErrorEvent;
import app.userprofile.events.SendReminderFailureEvent;
import app.userprofile.events.SignUpCompleteEvent;
import app.userprofile.events.SignUpFailureEvent;
import app.userprofile.events.SignUpResultEvent;
import app.userprofile.events.SignUpSuccessEvent;
import app.userprofile.events.SimpleSignUpBusyFailureEvent;
import app.userprofile.events.SimpleSignUpFailureEvent;
import app.userprofile.events.SimpleSignUpSuccessEvent;
import app.userprofile.events.SubmitOtpFailureEvent;
import app.userprofile.events.SubscriptionInfoErrorEvent;
import app.userprofile.events.SubscriptionInfoFailureEvent;
import app.userprofile.events.SubscriptionInfoSuccessEvent;
import app.userprofile.events.SubscriptionStatusEvent;
import app.userprofile.events.SubscriptionStatusUpdateEvent;
import app.userprofile.events.UserExistBusyFailureEvent;
import app.userprofile.events.UserExistFailureEvent;
import app.userprofile.events.UserExistSuccessEvent;
import app.userprofile.events.UserInfoErrorEvent;
import app.userprofile.events.UserInfoFailureEvent;
import app.userprofile.events.UserInfoServersBusyEvent;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * No request method returns its result. Callers learn the outcome only from events posted on
 * eventBus, once the asynchronous callback runs.
 */
public class UserProfileEngine implements IUserProfileEngine {

    /**
     * Filled by onStart. Every callback posts through this bus, so onStart must come before the
     * first request.
     */
    public IEventbus eventBus;
    /**
     * Source of the AuthStatusFilter that authenticated calls add to their callbacks. It is also
     * filled in onStart.
     */
    public IFilterFactory filterFactory;
    /**
     * Device UUID read once in onStart and sent by sendEvent, registerOnGcm and logout. signUp and
     * login read DeviceUuidHandler directly, and requestDataErase sends its own deviceId
     * parameter.
     */
    public String deviceId;

    /**
     * Binds the engine to the process-wide singletons. Calling it again re-reads them, so a device
     * UUID that changed later is picked up only then.
     */
    @Override
    public void onStart() {
        Log.instance.d("UserProfileEngine", "onStart");
        eventBus = EventbusImpl.instance;
        filterFactory = FilterFactory.instance;
        deviceId = DeviceUuidHandler.instance.deviceUuid;
    }

    /**
     * Sends an Android purchase for server validation. The three outcomes become a status-update
     * event, a failure event or a full status event.
     */
    @Override
    public void validateUserDetails(String userId, String deviceType, String androidAppVersion, String androidTransactionId, String planId) {
        UserProfileRestInterface upri = ServiceGenerator.createService(UserProfileRestInterface.class, ServerAddresses.APP_BASE_URL);
        JsonObject requestBody = new JsonObject();
        requestBody.addProperty("userid", userId);
        requestBody.addProperty("device_type", deviceType);
        requestBody.addProperty("app_version", androidAppVersion);
        requestBody.addProperty("android_transaction_id", androidTransactionId);
        requestBody.addProperty("plan_id", planId);

        HttpCall<JSONObject> call = upri.fetchSubscriptionStatus(ServerAddresses.VERSION_B, requestBody);
        // The status object is created before the call and captured by the callbacks. The
        // server-error event therefore carries only the transaction id as purchase token, while
        // the success event also carries the parsed response.
        SubscriptionStatus subscriptionStatus = new SubscriptionStatus();
        subscriptionStatus.setPurchaseToken(androidTransactionId);
        call.enqueue(new BaseJsonHttpCallBack() {
            @Override
            public void handleServerError(JSONObject object, String method) {
                eventBus.post(new SubscriptionStatusUpdateEvent(subscriptionStatus));
            }

            @Override
            public void handleFailure(String message, JSONObject object) {
                // A statusCode of 439 silences the failure. For example, {"statusCode":439} posts
                // nothing, while {"statusCode":500}, a body without statusCode, or no body at all
                // posts SubscriptionInfoFailureEvent with the message.
                if (object == null || !object.has("statusCode") || object.optInt("statusCode") != 439) {
                    eventBus.post(new SubscriptionInfoFailureEvent(message));
                }
            }

            @Override
            public void handleSuccess(JSONObject object, long requestId) {
                // The success path applies the same 439 rule: a success body with statusCode 439
                // is neither parsed nor posted. Any other body is mapped by Gson into
                // SubscriptionStatusResponse.
                if (!object.has("statusCode") || object.optInt("statusCode") != 439) {
                    SubscriptionStatusResponse subscriptionStatusResponse = new Gson().fromJson(object.toString(), SubscriptionStatusResponse.class);
                    subscriptionStatus.setSubscriptionStatusResponse(subscriptionStatusResponse);
                    eventBus.post(new SubscriptionStatusEvent(subscriptionStatus));
                }
            }
        });
    }

    /**
     * Records an analytics event on the TRILL_URL service. All three outcomes are only logged and
     * no event is posted, so callers get no feedback.
     */
    @Override
    public void sendEvent(String userId, String flatId, String eventType, String cardId) {
        Log.instance.d("UserProfileEngine", "sendEvent");

        UserProfileRestInterface upri = ServiceGenerator.createService(UserProfileRestInterface.class, ServerAddresses.TRILL_URL);
        JsonObject requestBody = new JsonObject();
        requestBody.addProperty("event_type", eventType);
        JsonObject data = new JsonObject();
        data.addProperty("userid", userId);
        data.addProperty("flatid", flatId);
        data.addProperty("deviceid", deviceId);
        // eventCardId is added only for a non-null cardId, so ordinary events carry just userid,
        // flatid and deviceid inside data.
        if(cardId!=null)
            data.addProperty("eventCardId", cardId);
        // data is embedded as a JSON string, not as a nested object. The server receives, for
        // example, "data":"{\"userid\":\"u1\",\"flatid\":\"f1\",\"deviceid\":\"d1\"}", with userid
        // and flatid repeated at top level.
        requestBody.addProperty("data", data.toString());
        requestBody.addProperty("userid", userId);
        requestBody.addProperty("flatid", flatId);

        HttpCall<JSONObject> call = upri.captureEvent(ServerAddresses.VERSION_I, requestBody);
        BaseJsonHttpCallBack callback = new BaseJsonHttpCallBack() {
            @Override
            public void handleServerError(JSONObject object, String method) {
                Log.instance.d("UserProfileEngine", "sendEvent: onEmptyData " );
            }

            @Override
            public void handleFailure(String message, JSONObject object) {
                Log.instance.d("UserProfileEngine", "sendEvent: onError " + message);
            }

            @Override
            public void handleSuccess(JSONObject object, long requestId) {
                Log.instance.d("UserProfileEngine", "sendEvent: onSuccess ");
            }
        };
        // As in the other authenticated calls, the filter goes into callback.filters before
        // enqueue, so it is in place when the response arrives.
        AuthStatusFilter authFilter = filterFactory.getAuthStatusFilter();
        callback.filters.add(authFilter);
        call.enqueue(callback);
    }

    /**
     * Registers the push token for this user and device. The outcome is reported so that listeners
     * can tell whether the token reached the server.
     */
    @Override
    public void registerOnGcm(String token, String userId) {
        Log.instance.d("UserProfileEngine", "registerOnGcm: " +token);
        UserProfileRestInterface upri = ServiceGenerator.createService(UserProfileRestInterface.class, ServerAddresses.APP_BASE_URL);
        JsonObject requestBody = new JsonObject();
        requestBody.addProperty("userid", userId);
        requestBody.addProperty("deviceid", deviceId);
        requestBody.addProperty("gcmid", token);
        requestBody.addProperty("type", "N");
        // The type and appversion values are fixed literals, matching those sent by signUp and
        // login.
        requestBody.addProperty("appversion", "4.2.0");

        HttpCall<JSONObject> call = upri.registerGcmToken(ServerAddresses.VERSION_B, requestBody);
        BaseJsonHttpCallBack callback = new BaseJsonHttpCallBack() {
            @Override
            public void handleServerError(JSONObject object, String method) {
                Log.instance.d("UserProfileEngine", "registerOnGcm: onEmptyData " );
                // Server error and failure post the same data-less failure marker, so listeners
                // cannot tell the two apart.
                eventBus.post(new IFcmSentFailureEvent() {
                });
            }
            @Override
            public void handleFailure(String message, JSONObject object) {
                Log.instance.d("UserProfileEngine", "registerOnGcm: onError " + message);
                eventBus.post(new IFcmSentFailureEvent() {
                });
            }
            @Override
            public void handleSuccess(JSONObject object, long requestId) {
                Log.instance.d("UserProfileEngine", "registerOnGcm: onSuccess ");
                // The success event echoes the token that was sent, so a listener can record
                // exactly which token the server now holds.
                eventBus.post(new FcmTokenSentEvent(token));
            }
        };
        AuthStatusFilter authFilter = filterFactory.getAuthStatusFilter();
        callback.filters.add(authFilter);
        call.enqueue(callback);
    }

    /**
     * Loads the user's subscription information. A server error posts the shared
     * NullSubscriptionInfoEvent instance, and a failure posts the message.
     */
    @Override
    public void fetchSubscriptionInfo(String userId) {
        Log.instance.d("UserProfileEngine", "getSubscriptionInfo: " );
        ServiceGenerator.createService(UserProfileRestInterface.class, ServerAddresses.APP_BASE_URL).fetchSubscriptionInfo(ServerAddresses.VERSION_B, userId)
                .enqueue(new BaseJsonHttpCallBack() {
                    @Override
                    public void handleServerError(JSONObject object, String method) {
                        eventBus.post(NullSubscriptionInfoEvent.instance);
                    }

                    @Override
                    public void handleFailure(String message, JSONObject object) {
                        eventBus.post(new SubscriptionInfoErrorEvent(message));
                    }

                    @Override
                    public void handleSuccess(JSONObject object, long requestId) {
                        // A null success body still posts SubscriptionInfoSuccessEvent, but with
                        // null info, so listeners must handle a null payload.
                        UserSubscriptionInfo userSubscriptionInfo = null;
                        if(object!=null) {
                            Gson gson = new Gson();
                            userSubscriptionInfo = gson.fromJson(object.toString(), UserSubscriptionInfo.class);
                        }

                        eventBus.post(new SubscriptionInfoSuccessEvent(userSubscriptionInfo));
                    }
                });
    }

    /**
     * Refreshes the user's info on the server and forwards the returned JSON to
     * handleUserInfoResponse. The flags and device fields sent here shape that response.
     */
    @Override
    public void cacheUserProfile(UserProfile target, AppConfig appConfig, String flatId) {
        Log.instance.d("UserProfileEngine", "getUserInfo" );
        // A null target sends no request and posts the busy event instead. The eventBus check
        // means nothing at all is posted if onStart has not run.
        if (target == null) {
            if (null != eventBus) {
                eventBus.post(UserInfoServersBusyEvent.instance);
            }
            return;
        }

        UserProfileRestInterface upri = ServiceGenerator.createService(UserProfileRestInterface.class, ServerAddresses.APP_BASE_URL);
        JsonObject body = new JsonObject();
        // addDeviceInfo's return value replaces body, so the device fields go out in the same
        // object that the later properties are added to.
        body = CommonUtility.addDeviceInfo(body);
        // appConfig is dereferenced here, so it must be non-null. gcmid is sent only when a token
        // is present.
        if (!TextUtils.isEmpty(appConfig.gcmToken)) {
            body.addProperty("gcmid", appConfig.gcmToken);
        }

        body.addProperty("userid", target.getUserid());

        String email = target.getEmail();
        // Email and mobile are sent only when they are non-blank. A value such as "  " trims to
        // length 0 and is omitted.
        if(email != null && email.trim().length() > 0) {
            body.addProperty("email", email);
        }

        String mobileNo = target.getuMobile();
        if(mobileNo != null && mobileNo.trim().length() > 0) {
            body.addProperty("mobile", mobileNo);
        }

        // showallflats "1" and version "3" are fixed request flags. Version is sent as a string
        // here, but as a number in signUp and login.
        body.addProperty("showallflats", "1");
        body.addProperty("version", "3");

        HttpCall<JSONObject> call = upri.updateUserInfo(ServerAddresses.VERSION_B, body);
        BaseJsonHttpCallBack callback = new BaseJsonHttpCallBack() {
            @Override
            public void handleServerError(JSONObject object, String method) {
                Log.instance.d("UserProfileEngine", "getUserInfo: onEmptyData " );
                // A server error with a body is still parsed as user info, with hasAccess false,
                // which selects the built default flat. Only a missing body yields the busy event.
                if (object == null) {
                    eventBus.post(UserInfoServersBusyEvent.instance);
                    return;
                }
                handleUserInfoResponse(object, false);
            }

            @Override
            public void handleFailure(String message, JSONObject response) {
                Log.instance.d("UserProfileEngine", "getUserInfo: onError " + message);
                // Failures fall into three cases. A body with "message" posts a data-less
                // IUserErrorEngineEvent. A body without it posts UserInfoErrorEvent. No body posts
                // UserInfoFailureEvent, and the last two carry the message.
                if (response != null) {
                    if (response.has("message")) {
                        eventBus.post(new IUserErrorEngineEvent() {
                        });
                    } else {
                        eventBus.post(new UserInfoErrorEvent(message));
                    }
                } else {
                    eventBus.post(new UserInfoFailureEvent(message));
                }
            }

            @Override
            public void handleSuccess(JSONObject object, long requestId) {
                Log.instance.d("UserProfileEngine", "getUserInfo: onSuccess ");
                // A full success passes hasAccess true, so the active flat is the listed one whose
                // id matches the response's active flat.
                handleUserInfoResponse(object, true);
            }
        };
        AuthStatusFilter authFilter = filterFactory.getAuthStatusFilter();
        callback.filters.add(authFilter);
        call.enqueue(callback);
    }

    /**
     * Builds the user-info success event from a response. It parses the JSON into
     * UserInfoPojoTemp, copies the account fields into a new UserProfile, and merges per-flat
     * notification counts and the active flat's settings. It then picks the active flat from
     * hasAccess and posts a single IUserInfoSuccessEngineEvent. The JSON object passed in is
     * modified.
     */
    public final void handleUserInfoResponse(JSONObject object, boolean hasAccess) {
        GsonBuilder builder = new GsonBuilder();
        builder.setLenient();
        Gson gson = builder.create();
        // Gson is made lenient so that loosely formed values in the server JSON do not abort
        // parsing. Parsing happens before the api_key rewrite below, so the pojo reflects the
        // server's own fields.
        UserInfoPojoTemp tempUserInfoPojo = gson.fromJson(object.toString(), UserInfoPojoTemp.class);

        // The stored preference api_key is written into the response object before it is
        // serialized, so the user-info string kept on the active flat carries the locally stored
        // key. A stored value that is not a string is logged and treated as null.
        try {
            ReadPref readPref = new ReadPref();
            String apiKey;
            try {
                apiKey = readPref.preferences.getString("api_key", null);
            } catch (ClassCastException e) {
                CommonUtility.logException("api_key", e);
                apiKey = null;
            }
            // With org.json, putting a null value removes the key. When no key is stored, any
            // "api_key" sent by the server is dropped from the serialized copy.
            object.put("api_key", apiKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String serializedUserInfo = object.toString();

        // Stays null unless a listed flat matches the active flat id. It is then the flat chosen
        // when hasAccess is true.
        Flat defaultFirstFlat = null;

        UserProfile userProfile = new UserProfile();
        userProfile.setUserid(tempUserInfoPojo.getUserid());
        userProfile.setuMobile(tempUserInfoPojo.getuMobile());
        userProfile.setuCountryCode(tempUserInfoPojo.getuCountryCode());
        userProfile.setEmail(tempUserInfoPojo.getEmail());
        userProfile.setActiveFlat(tempUserInfoPojo.getActiveFlat());
        userProfile.setApiKey(tempUserInfoPojo.getApiKey());
        userProfile.setErpKey(tempUserInfoPojo.getErpKey());
        userProfile.setImage(tempUserInfoPojo.getUserImage());
        userProfile.setName(tempUserInfoPojo.getName());
        userProfile.setIsAdmin(tempUserInfoPojo.getIsAdmin());
        userProfile.setIsNotificationEnabled(tempUserInfoPojo.getIsNotificationEnabled());
        // The flag only records whether a userProfileInfo section was present, not what it holds.
        userProfile.setIsUserProfileInfoAvailable(tempUserInfoPojo.getUserProfileInfo() != null);
        userProfile.setSocietyHighestPlan(tempUserInfoPojo.getSocietyHighestPlan());
        userProfile.setUserPlan(tempUserInfoPojo.getUserPlan());
        userProfile.setAnalyticsTransporter(tempUserInfoPojo.getAnalyticsTransporter());
        userProfile.setEnableNewAdminConsole(tempUserInfoPojo.getEnableNewAdminConsole());
        userProfile.setHasAdminRole(tempUserInfoPojo.getHasAdminRole());
        userProfile.setIsPollsDisabled(tempUserInfoPojo.getIsPollsDisabled());
        userProfile.setR2gEnabled(tempUserInfoPojo.getR2gEnabled());
        userProfile.setProfileCompletionPercentage(tempUserInfoPojo.getProfileCompletionPercentage());
        userProfile.setPasscode(tempUserInfoPojo.getPasscode());
        userProfile.setAddress(tempUserInfoPojo.getAddress());
        userProfile.setIsHomescreenFeedEnabled(tempUserInfoPojo.getIsHomescreenFeedEnabled());
        userProfile.setIsCommunicationEnabled(tempUserInfoPojo.getIsCommunicationEnabled());
        userProfile.setCountryInfoModel(tempUserInfoPojo.getCountryInfoModel());
        userProfile.setSendMetricAfterDays(tempUserInfoPojo.getSendMetricAfterDays());
        userProfile.setShouldRunProActiveNotificationCheck(tempUserInfoPojo.getShouldRunProActiveNotificationCheck());


        // Totals are copied only when a notification count block exists. Otherwise the new
        // UserProfile keeps its default totals.
        NotificationCount notificationCount = tempUserInfoPojo.getNotificationCount();
        if(notificationCount != null) {
            userProfile.setTotalNotices(notificationCount.getTotalNotices());
            userProfile.setTotalNotifications(notificationCount.getTotalNotifications());
        }

        // The same list object is later exposed through the event's getFlats, so changes made to
        // its flats below are visible to listeners.
        ArrayList<Flat> flatList = tempUserInfoPojo.getFlats();

        // Flats are walked only when the response names an active flat.
        if (userProfile.getActiveFlat() != null) {
            for (Flat flat : flatList) {
                // tempFlatId starts as a copy of the real id, so it still holds the real id if
                // buildFlatFromUserInfo later replaces flatId with "-1".
                flat.setTempFlatId(flat.getFlatId());

                // For each flat, the per-flat notification list is scanned and the whole list is
                // logged. The work grows with flats times notification entries.
                if(notificationCount != null && notificationCount.getFlatNotifss() != null){
                    Log.instance.d("UserProfileEngine", "" +
                            new StringBuilder().append(notificationCount.getFlatNotifss()).toString());
                    for(FlatNotification flatNotification: notificationCount.getFlatNotifss()){

                        // The first FlatNotification with a matching flat id supplies the unread
                        // counts, and break skips any duplicates after it. Flats with no match
                        // keep their current counts.
                        if(flatNotification.getFlatId().equals(flat.getFlatId())){
                            flat.setUnreadNotices(flatNotification.getUnreadNotices());
                            flat.setUnreadNotifications(flatNotification.getUnreadNotifications());
                            break;
                        }
                    }
                }

                // Only the flat whose id equals the active flat id receives the serialized user
                // info and the response's flat-level settings. If several flats share that id, the
                // last one becomes defaultFirstFlat.
                if (userProfile.getActiveFlat().equals(flat.getFlatId())) {
                    flat.setSerliazedUserinfo( serializedUserInfo );
                    flat.setPreapproval( tempUserInfoPojo.getPreapproval() );
                    flat.setLockUserProfile( tempUserInfoPojo.getLockUserProfile() );
                    flat.setDelegateDelivery( tempUserInfoPojo.getDelegateDelivery() );
                    flat.setIsPreapprovalConsumed( tempUserInfoPojo.getIsPreapprovalConsumed() );
                    flat.setSecondaryEIntercom( tempUserInfoPojo.getSecondaryEIntercom() );
                    flat.setPublishEIntercom( tempUserInfoPojo.getPublishEIntercom() );
                    flat.setSystemMode( tempUserInfoPojo.getSystemMode() );
                    flat.setRoleId( tempUserInfoPojo.getRoleId() );
                    flat.setValueAddedServicesSetting(tempUserInfoPojo.getValueAddedServicesSetting());
                    flat.setProductPackage( tempUserInfoPojo.getProductPackage() );
                    flat.setCountryId( tempUserInfoPojo.getCountryId() );
                    flat.setUserImage( tempUserInfoPojo.getUserImage() );
                    flat.setPasscode( tempUserInfoPojo.getPasscode() );
                    flat.setType( tempUserInfoPojo.getType() );
                    flat.setKidCheckout( tempUserInfoPojo.getKidCheckout() );
                    flat.setSocietyid( tempUserInfoPojo.getSocietyid() );
                    flat.setPreApprovalShow( tempUserInfoPojo.getPreApprovalShow() );
                    flat.setSettingProfileLock( tempUserInfoPojo.getSettingProfileLock() );
                    flat.setResidentToGuardCalling( tempUserInfoPojo.getResidentToGuardCalling() );
                    flat.setMyVehicles( tempUserInfoPojo.getMyVehicles() );
                    flat.setVehicleInOut( tempUserInfoPojo.getVehicleInOut() );
                    flat.setLockVehicleEdit( tempUserInfoPojo.getLockVehicleEdit() );
                    flat.setEcomFlow( tempUserInfoPojo.getEcomFlow() );
                    flat.setAllCabsEnabled( tempUserInfoPojo.getAllCabsEnabled() );
                    flat.setAllDeliveryEnabled( tempUserInfoPojo.getAllDeliveryEnabled() );
                    flat.setOverlayData( tempUserInfoPojo.getOverlayData() );
                    flat.setActiveFilters(CommonUtility.joinStrings(tempUserInfoPojo.getActiveFilters(), ";"));
                    flat.setNotify( tempUserInfoPojo.getNotify() );
                    flat.setNotificationSound( tempUserInfoPojo.getNotificationSound() );
                    flat.setNotifysd( tempUserInfoPojo.getNotifysd() );
                    flat.setNotifysg( tempUserInfoPojo.getNotifysg() );
                    flat.setNotifysp( tempUserInfoPojo.getNotifysp() );
                    flat.setVisitingPreApprEnabled( tempUserInfoPojo.getVisitingPreApprEnabled() );
                    // Every trusted partner in the active flat's overlay is tagged with that
                    // flat's id, so partners can be traced back to their flat.
                    if(flat.getOverlayData()!=null&&flat.getOverlayData().getPartners()!=null){
                        for(TrustedPartner partner:flat.getOverlayData().getPartners()){
                            partner.setFlatId(flat.getFlatId()); //Set Flat ID for the partner
                        }
                    }

                    flat.setBuilderPic( tempUserInfoPojo.getBuilderPic() );
                    flat.setUiConfigRestrict( tempUserInfoPojo.getUiConfigRestrict() );
                    flat.setUnreadNotifications( flat.getUnreadNotifications() );
                    flat.setUnreadNotices( flat.getUnreadNotices() );
                    flat.setMainGateSecurityNum( tempUserInfoPojo.getMainGateSecurityNum() );
                    flat.setDailyHelpEditEnabled( tempUserInfoPojo.getIsEnableDailyHelpEdit() );
                    // The tab list is cleared before refilling, so repeated refreshes replace the
                    // tabs instead of appending duplicates.
                    flat.dashboardTabsList.clear();
                    flat.dashboardTabsList.addAll(tempUserInfoPojo.getDashboardTabsList());
                    flat.setErpDocUrl( tempUserInfoPojo.getErpDocUrl() );
                    flat.setSocietyPlan( tempUserInfoPojo.getSocietyPlan());
                    flat.setSessionLength( tempUserInfoPojo.getSessionLength() );
                    flat.setNotificationEnableAdSdk( tempUserInfoPojo.getNotificationEnableAdSdk() );
                    flat.setHomePageEnableAdSdk( tempUserInfoPojo.getHomePageEnableAdSdk() );
                    defaultFirstFlat = flat;
                }
            }
        }

        // With access, the matching flat is used, which may be null. Without access, the two
        // tested cases between them cover any flatList, so the flat comes from
        // buildFlatFromUserInfo. For example, two flats and no access give the first flat with
        // flatId "-1" and passcode "XXXXXX".
        Flat activeFlat;
        if (!hasAccess) {
            // Before the default flat is built, each listed flat gets its real id copied into
            // tempFlatId.
            if (flatList != null && flatList.size() >= 1) {
                for (Flat flat : tempUserInfoPojo.getFlats()) {
                    flat.setTempFlatId(flat.getFlatId());
                }
                activeFlat = buildFlatFromUserInfo(tempUserInfoPojo);
            } else if (flatList == null || flatList.size() == 0) {
                activeFlat = buildFlatFromUserInfo(tempUserInfoPojo);
            } else {
                activeFlat = defaultFirstFlat;
            }
        } else {
            activeFlat = defaultFirstFlat;
        }

        // The anonymous event captures the locals built above. getNoMGFlats and getOverlay read
        // the pojo each time they are called.
        eventBus.post(new IUserInfoSuccessEngineEvent() {
            @Override
            public UserProfile getUserProfile() {
                return userProfile;
            }

            @Override
            public String getUserInfo() {
                return serializedUserInfo;
            }

            @Override
            public Flat getActiveFlat() {
                return activeFlat;
            }

            @Override
            public ArrayList<Flat> getFlats() {
                return flatList;
            }

            @Override
            public List<NonMGFlat> getNoMGFlats() {
                return tempUserInfoPojo.getNonMGFlats();
            }

            @Override
            public Overlay getOverlay() {
                return tempUserInfoPojo.getOverlay();
            }

            @Override
            public boolean hasAccess() {
                return true;
            }
        });
    }

    /**
     * Registers a new user with an OTP, sending name, contact details, device details, a fixed
     * permission list and an optional push token. Both server error with a body and success
     * produce a SignUpPojo built in the same way.
     */
    @Override
    public void signUp(final SignUpReq signUpReq, String gcmToken) {
        Log.instance.d("UserProfileEngine", "signup" );
        UserProfileRestInterface upri = ServiceGenerator.createService(UserProfileRestInterface.class, ServerAddresses.APP_BASE_URL);
        JsonObject requestBody = new JsonObject();
        requestBody.addProperty("name", signUpReq.getUserName());
        requestBody.addProperty("mobile", signUpReq.getMobile());
        requestBody.addProperty("email", signUpReq.getEmail());
        requestBody.addProperty("version", 3);
        String carrierName = CommonUtility.getCarrierName();
        if(carrierName != null) {
            requestBody.addProperty("carrier_name", carrierName);
        }
        requestBody.addProperty("osversion", Build.VERSION.SDK_INT);
        requestBody.addProperty("model", Build.MODEL);
        requestBody.addProperty("appversion", "4.2.0");
        requestBody.addProperty("deviceid", DeviceUuidHandler.instance.deviceUuid);
        requestBody.addProperty("type", "N");

        // The permissions sent are a fixed list of three names, whatever the device has actually
        // granted.
        JsonArray permissionArray = new JsonArray();
        permissionArray.add("READ_CONTACTS");
        permissionArray.add("NOTIFICATION");
        permissionArray.add("CAMERA");

        // The array goes into the object under "permissions".
        requestBody.add("permissions", permissionArray);

        if (!TextUtils.isEmpty(gcmToken)) {
            requestBody.addProperty("gcmid", gcmToken);
        }

        // The request sends the country code without its leading "+", so "+91" goes out as "91".
        // The result pojo below keeps the caller's unstripped value.
        String countryCode = stripPlusPrefix(signUpReq.getCountryCode());
        requestBody.addProperty("country_code", countryCode);
        requestBody.addProperty("otp", signUpReq.getOtp());
        upri.signUpUser(ServerAddresses.VERSION_G, requestBody).enqueue(new BaseJsonHttpCallBack() {
            @Override
            public void handleServerError(JSONObject object, String method) {
                Log.instance.d("UserProfileEngine", "signUp: onEmptyData " );
                // A server error with a parsable body is treated as a signup and posted as
                // SignUpSuccessEvent. A missing body posts the busy failure instance.
                SignUpResponse signUpResponse = object != null
                        ? new Gson().fromJson(object.toString(), SignUpResponse.class) : null;
                if (signUpResponse == null) {
                    eventBus.post(SimpleSignUpBusyFailureEvent.instance);
                    return;
                }
                SignUpPojo signUpResult = new SignUpPojo();
                signUpResult.setUserid(signUpResponse.getUserid());
                signUpResult.setName(signUpResponse.getUserName());
                signUpResult.setEmail(signUpReq.getEmail());
                signUpResult.setEs("0");
                signUpResult.setApiKey(signUpResponse.getApiKey());
                signUpResult.setMessage(signUpResponse.getMessage());
                signUpResult.setMobile(signUpReq.getMobile());
                signUpResult.setuCountryCode(signUpReq.getCountryCode());

                // es is fixed to "0", and email, mobile and country code come from the request,
                // not the response. Only userid, name, api key and message are taken from the
                // server.
                eventBus.post(new SignUpSuccessEvent(signUpResult));
            }

            @Override
            public void handleFailure(String message, JSONObject object) {
                Log.instance.d("UserProfileEngine", "signUp: onError " + message);
                eventBus.post(new SignUpFailureEvent(message));
            }

            @Override
            public void handleSuccess(JSONObject object, long requestId) {
                Log.instance.d("UserProfileEngine", "signup: onSuccess" );

                // The success body is expected to be present. The pojo is built as in the
                // server-error case, but posted as SignUpCompleteEvent so listeners can tell the
                // two apart.
                SignUpResponse signUpResponse = new Gson().fromJson(object.toString(), SignUpResponse.class);
                Log.instance.d("UserProfileEngine", "signUp: onSuccess signUp Result: " );
                SignUpPojo signUpResult = new SignUpPojo();
                signUpResult.setUserid(signUpResponse.getUserid());
                signUpResult.setName(signUpResponse.getUserName());
                signUpResult.setEmail(signUpReq.getEmail());
                signUpResult.setEs("0");
                signUpResult.setApiKey(signUpResponse.getApiKey());
                signUpResult.setMessage(signUpResponse.getMessage());
                signUpResult.setMobile(signUpReq.getMobile());
                signUpResult.setuCountryCode(signUpReq.getCountryCode());
                eventBus.post( new SignUpCompleteEvent(signUpResult) );
            }
        });
    }

    /**
     * Signs up without an OTP. The country code is sent as given, unlike signUp, and the response
     * pojo is overridden with the caller's name, email, mobile and country code.
     */
    @Override
    public void simpleSignUp(String name, String mobile, String countryCode, String email, AppConfig appConfig) {
        Log.instance.d("UserProfileEngine", "simpleSignUp" );
        UserProfileRestInterface upri = ServiceGenerator.createService(UserProfileRestInterface.class, ServerAddresses.APP_BASE_URL);
        JsonObject body = new JsonObject();
        body.addProperty("name", name);
        body.addProperty("mobile", mobile);
        body.addProperty("country_code", countryCode);
        body.addProperty("email", email);
        body.addProperty("version", 3);
        CommonUtility.addDeviceInfo(body);

        // Here appConfig may be null. gcmid is then simply omitted.
        if (appConfig != null && !TextUtils.isEmpty(appConfig.gcmToken)) {
            body.addProperty("gcmid", appConfig.gcmToken);
        }

        upri.signUp(ServerAddresses.VERSION_G, body).enqueue(new BaseJsonHttpCallBack() {
            @Override
            public void handleServerError(JSONObject object, String method) {
                Log.instance.d("UserProfileEngine", "simpleSignUp: onEmptyData " );
                Gson gson = new Gson();
                // A server error is parsed like a success, but posted as SignUpResultEvent, so
                // listeners decide from the pojo's own fields whether signup went through.
                SignUpPojo signupPojo = gson.fromJson(object.toString(), SignUpPojo.class);
                signupPojo.setEmail(email);
                signupPojo.setMobile(mobile);
                signupPojo.setuCountryCode(countryCode);
                signupPojo.setName(name);
                Log.instance.d("UserProfileEngine", "simpleSignUp: onEmptyData signupPojo: " + signupPojo );
                eventBus.post( new SignUpResultEvent( signupPojo ));
            }

            @Override
            public void handleFailure(String message, JSONObject object) {
                Log.instance.d("UserProfileEngine", "simpleSignUp: onError " + message);
                eventBus.post(new SimpleSignUpFailureEvent(message));
            }

            @Override
            public void handleSuccess(JSONObject object, long requestId) {
                Log.instance.d("UserProfileEngine", "simpleSignUp: onSuccess " );
                Gson gson = new Gson();
                // The response fields are overwritten with the request values, so listeners see
                // exactly what the user entered.
                SignUpPojo signUpPojo = gson.fromJson(object.toString(), SignUpPojo.class);
                signUpPojo.setEmail(email);
                signUpPojo.setMobile(mobile);
                signUpPojo.setuCountryCode(countryCode);
                signUpPojo.setName(name);
                eventBus.post(new SimpleSignUpSuccessEvent(signUpPojo));
            }
        });
    }

    /**
     * Asks the server to resend an OTP, choosing one of two endpoints by whether a mobile number
     * is given.
     */
    @Override
    public void checkOtpResend(String userId, String flatId, String mobile, String countryCode) {
        Log.instance.d("UserProfileEngine", "resendOtp" );
        UserProfileRestInterface upri = ServiceGenerator.createService(UserProfileRestInterface.class, ServerAddresses.APP_BASE_URL);
        HttpCall<JSONObject> call;
        // A non-null mobile sends a body with the stripped country code. Otherwise the resend is
        // keyed by userId and flatId. Events carry flatId, which may be null on the mobile path.
        if (mobile != null) {
            JsonObject requestBody = new JsonObject();
            requestBody.addProperty("mobile", mobile);
            requestBody.addProperty("country_code", stripPlusPrefix(countryCode));
            requestBody.addProperty("device_type", "N");
            call = upri.resendOtp(ServerAddresses.VERSION_G, requestBody);
        } else {
            call = upri.checkOtpResend(ServerAddresses.VERSION_G, userId, flatId);
        }
        call.enqueue(new BaseJsonHttpCallBack() {
            @Override
            public void handleServerError(JSONObject object, String method) {
                Log.instance.d("UserProfileEngine", "resendOtp: onEmptyData ");
                // A server error and a success both report flatId, so listeners can match the
                // result to the flat that asked.
                eventBus.post(new ResentOtpServerErrorEvent(flatId));
            }
            @Override
            public void handleFailure(String message, JSONObject object) {
                Log.instance.d("UserProfileEngine", "resendOtp: onError " + message);
                eventBus.post(new ResentOtpErrorEvent(message));
            }
            @Override
            public void handleSuccess(JSONObject object, long requestId) {
                Log.instance.d("UserProfileEngine", "resendOtp: onSuccess ");
                eventBus.post(new ResentOtpSuccessEvent(flatId));
            }
        });
    }

    /**
     * Sends profile edits to the flat user-info endpoint. A server error and a success both defer
     * to handleEditInfoResponse, which decides success from the returned fields.
     */
    @Override
    public void editInfo(JsonObject body) {
        Log.instance.d("UserProfileEngine", "editInfo" );
        UserProfileRestInterface upri = ServiceGenerator.createService(UserProfileRestInterface.class, ServerAddresses.APP_BASE_URL);
        HttpCall<JSONObject> call = upri.updateFlatUserInfo(ServerAddresses.VERSION_C, body);
        // The request body is kept so that the success event can hand the edited parameters back
        // to listeners.
        final JsonObject paramJson = body;
        BaseJsonHttpCallBack callback = new BaseJsonHttpCallBack() {
            @Override
            public void handleServerError(JSONObject object, String method) {
                Log.instance.d("UserProfileEngine", "editInfo: onEmptyData " );
                handleEditInfoResponse(object, paramJson);
            }

            @Override
            public void handleFailure(String message, JSONObject object) {
                Log.instance.d("UserProfileEngine", "editInfo: onError " + message);
                eventBus.post(new EditInfoFailureEvent(message));
            }

            @Override
            public void handleSuccess(JSONObject object, long requestId) {
                Log.instance.d("UserProfileEngine", "editInfo: onSuccess ");
                handleEditInfoResponse(object, paramJson);
            }
        };
        AuthStatusFilter authFilter = filterFactory.getAuthStatusFilter();
        callback.filters.add(authFilter);
        call.enqueue(callback);
    }

    /**
     * Uses the same endpoint as editInfo, but reports through resend-OTP events: the shared
     * null-flat instance on server error, a message on failure, and the shared empty success
     * instance on success.
     */
    @Override
    public void updateUserInfo(JsonObject body, AppConfig appConfig) {
        Log.instance.d("UserProfileEngine", "resentOtpProfileEdit: " );
        UserProfileRestInterface upri = ServiceGenerator.createService(UserProfileRestInterface.class, ServerAddresses.APP_BASE_URL);
        // appConfig is not read in this method. Only body is sent.
        HttpCall<JSONObject> call = upri.updateFlatUserInfo(ServerAddresses.VERSION_C, body);
        BaseJsonHttpCallBack callback = new BaseJsonHttpCallBack() {
            @Override
            public void handleServerError(JSONObject object, String method) {
                Log.instance.d("UserProfileEngine", "resentOtpProfileEdit: onEmptyData " );
                eventBus.post( NullFlatResentOtpEvent.instance );
            }
            @Override
            public void handleFailure(String message, JSONObject object) {
                Log.instance.d("UserProfileEngine", "resentOtpProfileEdit: onError " + message);
                eventBus.post(new ResentOtpFailureEvent(message));
            }
            @Override
            public void handleSuccess(JSONObject object, long requestId) {
                Log.instance.d("UserProfileEngine", "resentOtpProfileEdit: onSuccess " );
                eventBus.post( EmptyResentOtpSuccessEvent.instance );
            }
        };
        AuthStatusFilter authFilter = filterFactory.getAuthStatusFilter();
        callback.filters.add(authFilter);
        call.enqueue(callback);
    }

    /**
     * Confirms a data-erase request with its OTP. The outcome is posted as
     * IDataEraseOtpSubmitEvent, whose isSuccess and message carry the result.
     */
    @Override
    public void submitDataEraseOtp(final String userId, String flatId, String otp) {
        Log.instance.d("UserProfileEngine", "eraseDataOtpSubmit: ");
        UserProfileRestInterface upri = ServiceGenerator.createService(UserProfileRestInterface.class, ServerAddresses.APP_BASE_URL);
        JsonObject body = new JsonObject();
        body.addProperty("userid", userId);
        body.addProperty("flatid", flatId);
        body.addProperty("otp", otp);
        body.addProperty("version", "1");
        upri.confirmDataErase(ServerAddresses.VERSION_B, body).enqueue(new BaseJsonHttpCallBack() {
            @Override
            public void handleServerError(JSONObject object, String method) {
                Log.instance.d("UserProfileEngine", "eraseDataOtpSubmit: onEmptyData " );
                // A server error is reported as a success with an empty message, the same as a
                // real success. Only a failure yields isSuccess false, with the failure message.
                eventBus.post(new IDataEraseOtpSubmitEvent() {
                    @Override
                    public boolean isSuccess() {
                        return true;
                    }

                    @Override
                    public String getMessage() {
                        return "";
                    }
                });
            }

            @Override
            public void handleFailure(String message, JSONObject object) {
                Log.instance.d("UserProfileEngine", "eraseDataOtpSubmit: onError " + message);
                eventBus.post(new IDataEraseOtpSubmitEvent() {
                    @Override
                    public boolean isSuccess() {
                        return false;
                    }

                    @Override
                    public String getMessage() {
                        return message;
                    }
                });
            }

            @Override
            public void handleSuccess(JSONObject object, long requestId) {
                Log.instance.d("UserProfileEngine", "eraseDataOtpSubmit: onSuccess ");
                eventBus.post(new IDataEraseOtpSubmitEvent() {
                    @Override
                    public boolean isSuccess() {
                        return true;
                    }

                    @Override
                    public String getMessage() {
                        return "";
                    }
                });
            }
        });
    }

    /**
     * The "action" field is always "E".
     */
    @Override
    public void updateProfileDetails(String otp, final String userId, final String flatId, final String email, final String mobile, String countryCode, String tempPasscode, String societyId) {
        Log.instance.d("UserProfileEngine", "submitOtp: ");
        UserProfileRestInterface upri = ServiceGenerator.createService(UserProfileRestInterface.class, ServerAddresses.APP_BASE_URL);
        JsonObject body = new JsonObject();
        body.addProperty("userid", userId);
        body.addProperty("flatid", flatId);
        body.addProperty("otp", otp);
        body.addProperty("action", "E");
        // Email is added only when non-null. Mobile and country_code go together only when mobile
        // is non-null, and the country code is not stripped here.
        if (email != null) {
            body.addProperty("email", email);
        }
        if (mobile != null) {
            body.addProperty("mobile", mobile);
            body.addProperty("country_code", countryCode);
        }
        body.addProperty("device_type", "N");
        body.addProperty("societyid", societyId);
        upri.updateProfile(ServerAddresses.VERSION_G, body).enqueue(new BaseJsonHttpCallBack() {
            @Override
            public void handleServerError(JSONObject object, String method) {
                Log.instance.d("UserProfileEngine", "submitOtp: onEmptyData " );
                // From a server error, the returned umobile and email are preferred. A missing or
                // JSON-null value leaves null, so the getters fall back to the request values. For
                // example, a null umobile makes getMobileNum return the mobile that was sent.
                String responseMobile = null;
                String responseEmail = null;
                if (object != null) {
                    try {
                        responseMobile = object.has("umobile") ? (object.isNull("umobile") ? null : object.getString("umobile")) : null;
                        responseEmail = object.has("email") ? (object.isNull("email") ? null : object.getString("email")) : null;
                    } catch (JSONException e) {
                        Log.instance.d("UserProfileEngine", e.getMessage());
                    }
                }

                final String mobileParam = responseMobile;
                final String emailParam = responseEmail;

                // The server-error event reports hasAccess false, while the success event below
                // reports true. That is the only difference between the two.
                eventBus.post(new ISubmitOtpSuccessEngineEvent() {
                    @Override
                    public boolean hasAccess() {
                        return false;
                    }

                    @Override
                    public String getMobileNum() {
                        return mobileParam != null ? mobileParam : mobile;
                    }

                    @Override
                    public String getCountryCode() {
                        return countryCode;
                    }

                    @Override
                    public String getEmailId() {
                        return emailParam != null ? emailParam : email;
                    }
                });
            }
            @Override
            public void handleFailure(String message, JSONObject object) {
                Log.instance.d("UserProfileEngine", "submitOtp: onError " + message);
                eventBus.post(new SubmitOtpFailureEvent(message));
            }
            @Override
            public void handleSuccess(JSONObject object, long requestId) {
                Log.instance.d("UserProfileEngine", "submitOtp: onSuccess ");
                String responseMobile = null;
                String responseEmail = null;

                try {
                    responseMobile = object.has("umobile") ? (object.isNull("umobile") ? null : object.getString("umobile")) : null;
                    responseEmail = object.has("email") ? (object.isNull("email") ? null : object.getString("email")) : null;
                } catch (JSONException e) {
                    Log.instance.d("UserProfileEngine", e.getMessage());
                }


                final String mobileParam = responseMobile;
                final String emailParam = responseEmail;

                // The same fallback as above applies. A JSONException part-way through keeps
                // whatever was read before it, and the unread field falls back to the request
                // value.
                eventBus.post(new ISubmitOtpSuccessEngineEvent() {
                    @Override
                    public boolean hasAccess() {
                        return true;
                    }

                    @Override
                    public String getMobileNum() {
                        return mobileParam != null ? mobileParam : mobile;
                    }

                    @Override
                    public String getCountryCode() {
                        return countryCode;
                    }

                    @Override
                    public String getEmailId() {
                        return emailParam != null ? emailParam : email;
                    }
                });
            }
        });
    }

    /**
     * Reads name, mobile and email from an edit response. If any one is present, it posts a
     * success event with the original request. Otherwise it posts a failure with the server's
     * message or a default busy text.
     */
    public final void handleEditInfoResponse(JSONObject object, final JsonObject paramJson) {
        String name = null;
        String mobile = null;
        String email = null;

        // Each field has its own try, so a bad value in one field does not discard the others.
        // org.json's isNull is true for a missing key, so an absent field becomes null without an
        // exception.
        try {
            name = object.isNull("name") ? null : object.getString("name");
        } catch (JSONException e) {
            Log.instance.d("UserProfileEngine", e.getMessage());
        }

        try {
            mobile = object.isNull("mobile") ? null : object.getString("mobile");
        } catch (JSONException e) {
            Log.instance.d("UserProfileEngine", e.getMessage());
        }

        try {
            email = object.isNull("email") ? null : object.getString("email");
        } catch (JSONException e) {
            Log.instance.d("UserProfileEngine", e.getMessage());
        }

        final String nameValue = name;
        final String mobileValue = mobile;
        final String emailValue = email;

        // For example, {"name":"A"} counts as success with null mobile and email.
        // {"message":"Invalid OTP"} posts EditInfoResponseFailureEvent("Invalid OTP").
        if (nameValue != null || emailValue != null || mobileValue != null) {
            eventBus.post(new IEditInfoSuccessEngineEvent() {
                @Override
                public JsonObject getParamJson() {
                    return paramJson;
                }

                @Override
                public String getName() {
                    return nameValue;
                }

                @Override
                public String getMobile() {
                    return mobileValue;
                }

                @Override
                public String getEmail() {
                    return emailValue;
                }
            });
        } else {
            // The default text is used when the response has no readable "message".
            String message = "SelriVo servers are busy, please wait for a moment and try again.";
            if (object.has("message")) {
                try {
                    message = object.getString("message");
                } catch (JSONException e) {
                    Log.instance.e("UserProfileEngine", e.getMessage(), e);
                }
            }
            eventBus.post(new EditInfoResponseFailureEvent(message));
        }
    }

    /**
     * Logs in with credentials, device details and an optional push token. The country code is
     * sent unstripped, and the result is decoded as a UserProfile.
     */
    @Override
    public void login(String username, String countryCode, String password, String gcmId, String userApiKey) {
        Log.instance.d("UserProfileEngine", "login" );
        UserProfileRestInterface upri = ServiceGenerator.createService(UserProfileRestInterface.class, ServerAddresses.APP_BASE_URL);
        JsonObject requestBody = new JsonObject();
        // user_api_key and password go into the JSON body together with the device fields.
        requestBody.addProperty("user_api_key", userApiKey);
        requestBody.addProperty("username", username);
        requestBody.addProperty("country_code", countryCode);
        requestBody.addProperty("version", 3);
        requestBody.addProperty("password", password);
        requestBody.addProperty("deviceid", DeviceUuidHandler.instance.deviceUuid);
        requestBody.addProperty("type", "N");

        String carrierName = CommonUtility.getCarrierName();
        if(carrierName != null) {
            requestBody.addProperty("carrier_name", carrierName);
        }
        requestBody.addProperty("osversion", Build.VERSION.SDK_INT);
        requestBody.addProperty("model", Build.MODEL);
        requestBody.addProperty("appversion", "4.2.0");

        if (!TextUtils.isEmpty(gcmId)) {
            requestBody.addProperty("gcmid", gcmId);
        }

        upri.login(ServerAddresses.VERSION_G, requestBody).enqueue(new BaseJsonHttpCallBack() {
            @Override
            public void handleServerError(JSONObject object, String method) {
                Log.instance.d("UserProfileEngine", "login: onEmptyData " );
                Gson gson = new Gson();
                // A server error with a body still counts as a login when the parsed profile has
                // an api key, and is posted as LoginCompleteEvent. Otherwise the body's message
                // becomes LoginFailureEvent.
                if (object != null) {
                    UserProfile loginResultT = gson.fromJson(object.toString(), UserProfile.class);
                    if (loginResultT != null && loginResultT.getApiKey() != null) {
                        eventBus.post(new LoginCompleteEvent(loginResultT));
                    } else {
                        // If the body has neither an api key nor a "message", the JSONException is
                        // only logged and no event is posted, so listeners receive nothing.
                        try {
                            String message = object.getString("message");
                            eventBus.post(new LoginFailureEvent(message));
                        } catch (JSONException e) {
                            Log.instance.d("UserProfileEngine", e.getMessage(), e);
                        }
                    }
                } else {
                    eventBus.post(LoginBusyFailureEvent.instance);
                }
            }
            @Override
            public void handleFailure(String message, JSONObject object) {
                Log.instance.d("UserProfileEngine", "login: onError " + message);
                eventBus.post(new LoginErrorEvent(message));
            }
            @Override
            public void handleSuccess(JSONObject object, long requestId) {
                Log.instance.d("UserProfileEngine", "login: onSuccess" );
                Gson gson = new Gson();
                // Success decodes the whole body into UserProfile without checking for an api key,
                // unlike the server-error path.
                UserProfile userProfile = gson.fromJson(object.toString(), UserProfile.class);
                Log.instance.d("UserProfileEngine", "login: onSuccess loginResult: " );
                eventBus.post(new LoginSuccessEvent(userProfile));
            }
        });
    }

    /**
     * Tells the server the download URL of a new profile picture for the user. The call goes
     * through the auth filter.
     */
    @Override
    public void uploadUserImage(String userId, String imageUrl) {
        Log.instance.d("UserProfileEngine", "uploadUserImage" );
        JsonObject body = new JsonObject();
        body.addProperty("userid", userId);
        body.addProperty("download_url", imageUrl);

        HttpCall<JSONObject> call = ServiceGenerator.createService(UserProfileRestInterface.class, ServerAddresses.APP_BASE_URL).
                uploadProfilePicture(ServerAddresses.VERSION_B, body);
        BaseJsonHttpCallBack callback = new BaseJsonHttpCallBack() {
            @Override
            public void handleServerError(JSONObject object, String method) {
                Log.instance.d("UserProfileEngine", "uploadUserImage: onEmptyData " );
                eventBus.post( ImageUploadBusyFailureEvent.instance );
            }

            @Override
            public void handleFailure(String message, JSONObject object) {
                Log.instance.d("UserProfileEngine", "uploadUserImage: onError " + message);
                eventBus.post(new ImageUploadFailureEvent(message));
            }

            @Override
            public void handleSuccess(JSONObject object, long requestId) {
                Log.instance.d("UserProfileEngine", "uploadUserImage: onSuccess ");
                // The success event carries the URL that was sent, not anything from the response.
                eventBus.post(new ImageUploadSuccessEvent(imageUrl));
            }
        };
        AuthStatusFilter authFilter = filterFactory.getAuthStatusFilter();
        callback.filters.add(authFilter);
        call.enqueue(callback);
    }

    /**
     * Asks whether a user name is registered. The response becomes UserExistSuccessEvent, and a
     * server error becomes the shared busy instance.
     */
    @Override
    public void checkUserExists(String uName, String countryCode) {
        Log.instance.d("UserProfileEngine", "checkUserexist: " );
        UserProfileRestInterface upri = ServiceGenerator.createService(UserProfileRestInterface.class, ServerAddresses.APP_BASE_URL);
        JsonObject body = new JsonObject();
        body.addProperty("uname", uName);
        // The "+" is stripped, so "+1" is sent as "1".
        body.addProperty("country_code", stripPlusPrefix(countryCode));
        body.addProperty("device_type", "N");
        upri.validateUser(ServerAddresses.VERSION_G, body).enqueue(new BaseJsonHttpCallBack() {
            @Override
            public void handleServerError(JSONObject object, String method) {
                Log.instance.d("UserProfileEngine", "UserExistResponse: onEmptyData " );
                eventBus.post( UserExistBusyFailureEvent.instance );
            }
            @Override
            public void handleFailure(String message, JSONObject object) {
                Log.instance.d("UserProfileEngine", "userExistResponse onError " + message);
                eventBus.post(new UserExistFailureEvent(message));
            }
            @Override
            public void handleSuccess(JSONObject object, long requestId) {
                Log.instance.d("UserProfileEngine", "UserExistResponse: onSuccess " + object.toString() );
                UserExistResponse userExistResult = new Gson().fromJson(object.toString(), UserExistResponse.class);
                eventBus.post(new UserExistSuccessEvent(userExistResult));
            }
        });
    }

    /**
     * Removes an address that is outside SelriVo. The flatId argument is sent as address_id.
     */
    @Override
    public void deleteNonMgAddress(String userId, String flatId) {
        Log.instance.d("UserProfileEngine", "deleteUserNonMgAddress: " );
        UserProfileRestInterface upri = ServiceGenerator.createService(UserProfileRestInterface.class, ServerAddresses.APP_BASE_URL);
        JsonObject body = new JsonObject();
        body.addProperty("userid", userId);
        body.addProperty("address_id", flatId);
        upri.deleteAddress(ServerAddresses.VERSION_B, body).enqueue(new BaseJsonHttpCallBack() {
            @Override
            public void handleServerError(JSONObject object, String method) {
                // A server error is reported as a success with an empty message. Only a failure
                // sets isSuccess false and carries the message.
                eventBus.post(new IDeleteNonMGAddressEngineEvent() {
                    @Override
                    public boolean isSuccess() {
                        return true;
                    }

                    @Override
                    public String getMessage() {
                        return "";
                    }
                });
            }

            @Override
            public void handleFailure(String message, JSONObject object) {
                eventBus.post(new IDeleteNonMGAddressEngineEvent() {
                    @Override
                    public boolean isSuccess() {
                        return false;
                    }

                    @Override
                    public String getMessage() {
                        return message;
                    }
                });
            }

            @Override
            public void handleSuccess(JSONObject object, long requestId) {
                eventBus.post(new IDeleteNonMGAddressEngineEvent() {
                    @Override
                    public boolean isSuccess() {
                        return true;
                    }

                    @Override
                    public String getMessage() {
                        return "";
                    }
                });
            }
        });
    }

    /**
     * Starts password recovery for a user name and country code. Both server error and success
     * post the same data-less success event.
     */
    @Override
    public void forgetPassword(String uname, String countryCode, UserProfile userProfile) {
        Log.instance.d("UserProfileEngine", "recoverPassword: " );
        UserProfileRestInterface upri = ServiceGenerator.createService(UserProfileRestInterface.class, ServerAddresses.APP_BASE_URL);
        JsonObject body = new JsonObject();
        body.addProperty("uname", uname);
        body.addProperty("country_code", countryCode);
        // version 3 is sent only when no profile is passed in.
        if (userProfile == null) {
            body.addProperty("version", 3);
        }
        body.addProperty("device_type", "N");
        upri.forgetPassword(ServerAddresses.VERSION_B, body).enqueue(new BaseJsonHttpCallBack() {
            @Override
            public void handleServerError(JSONObject object, String method) {
                Log.instance.d("UserProfileEngine", "recoverPassword: onEmptyData " );
                eventBus.post( new IPasswordRecoverEngineSuccessEvent() {
                } );
            }

            @Override
            public void handleFailure(String message, JSONObject object) {
                Log.instance.d("UserProfileEngine", "recoverPassword: onError " + message);
                eventBus.post(new PasswordRecoverFailureEvent(message));
            }

            @Override
            public void handleSuccess(JSONObject object, long requestId) {
                Log.instance.d("UserProfileEngine", "recoverPassword: onSuccess ");
                eventBus.post( new IPasswordRecoverEngineSuccessEvent() {
                } );
            }
        });
    }

    /**
     * Loads resident profile data for a society and flat with the given visibility and pending
     * flags.
     */
    @Override
    public void fetchResidentProfile(String societyId, String flatId, String visibility, String pendingProfile) {
        Log.instance.d("UserProfileEngine", "getResidentProfile: " );
        ServiceGenerator.createService(UserProfileRestInterface.class, ServerAddresses.APP_BASE_URL).fetchResidentProfile(ServerAddresses.VERSION_D, societyId, flatId, visibility, pendingProfile).enqueue(new BaseJsonHttpCallBack() {
            @Override
            public void handleServerError(JSONObject object, String method) {
                // A server error posts the shared empty-profile success instance, not a failure
                // event.
                eventBus.post( EmptyProfileSuccessEvent.instance );
            }
            @Override
            public void handleFailure(String message, JSONObject object) {
                eventBus.post(new GetProfileFailureEvent(message));
            }
            @Override
            public void handleSuccess(JSONObject object, long requestId) {
                // A null success body posts ProfileFetchSuccessEvent with a null response, which
                // listeners must handle.
                ProfileDataResponse profileDataResponse = null;
                if(object!=null) {
                    Gson gson = new Gson();
                    profileDataResponse = gson.fromJson(object.toString(), ProfileDataResponse.class);
                }

                eventBus.post(new ProfileFetchSuccessEvent(profileDataResponse));
            }
        });
    }

    /**
     * Sends a reminder for a user and flat, with the auth filter attached.
     */
    @Override
    public void sendReminder(String userId, String flatId) {
        Log.instance.d("UserProfileEngine", "sendReminder" );
        HttpCall<JSONObject> call = ServiceGenerator.createService(UserProfileRestInterface.class, ServerAddresses.APP_BASE_URL).fetchReminder(ServerAddresses.VERSION_B, userId, flatId);
        BaseJsonHttpCallBack callback = new BaseJsonHttpCallBack() {
            @Override
            public void handleServerError(JSONObject object, String method) {
                Log.instance.d("UserProfileEngine", "sendReminder: onEmptyData " );
                // A server error becomes a failure event with the server's "message" when it can
                // be read. Otherwise the default busy text is used, as in handleEditInfoResponse
                // and logout.
                String message = "SelriVo servers are busy, please wait for a moment and try again.";
                if (object != null && object.has("message")) {
                    try {
                        message = object.getString("message");
                    } catch (JSONException e) {
                        Log.instance.e("UserProfileEngine", e.getMessage(), e);
                    }
                }
                eventBus.post( new SendReminderFailureEvent( message ));
            }
            @Override
            public void handleFailure(String message, JSONObject object) {
                Log.instance.d("UserProfileEngine", "sendReminder: onError " + message);
                eventBus.post(new SendReminderErrorEvent(message));
            }
            @Override
            public void handleSuccess(JSONObject object, long requestId) {
                Log.instance.d("UserProfileEngine", "sendReminder: onSuccess " );
                eventBus.post( new ISendReminderSuccessEngineEvent() {

                } );
            }
        };
        AuthStatusFilter authFilter = filterFactory.getAuthStatusFilter();
        callback.filters.add(authFilter);

        call.enqueue(callback);
    }

    /**
     * Ends the session on the server for this device and user. The device UUID comes from onStart.
     */
    @Override
    public void logout(String userId) {
        Log.instance.d("UserProfileEngine", "logout" );
        UserProfileRestInterface upri = ServiceGenerator.createService(UserProfileRestInterface.class, ServerAddresses.APP_BASE_URL);
        JsonObject body = new JsonObject();
        body.addProperty("deviceid", deviceId);
        body.addProperty("userid", userId);
        upri.logout(ServerAddresses.VERSION_B, body).enqueue(new BaseJsonHttpCallBack() {
            @Override
            public void handleServerError(JSONObject object, String method) {
                Log.instance.d("UserProfileEngine", "logout: onEmptyData " );
                // A server error falls back to the default busy text unless the body has a
                // readable "message". Success posts a data-less logout event.
                String message = "SelriVo servers are busy, please wait for a moment and try again.";
                if (object != null && object.has("message")) {
                    try {
                        message = object.getString("message");
                    } catch (JSONException e) {
                        Log.instance.e("UserProfileEngine", e.getMessage(), e);
                    }
                }
                eventBus.post( new LogoutFailureEvent( message ));
            }
            @Override
            public void handleFailure(String message, JSONObject object) {
                Log.instance.d("UserProfileEngine", "logout: onError " + message);
                eventBus.post(new LogoutErrorEvent(message));
            }
            @Override
            public void handleSuccess(JSONObject object, long requestId) {
                Log.instance.d("UserProfileEngine", "logout: onSuccess " );
                eventBus.post( new ILogoutRequestEngine() {

                } );
            }
        });
    }

    /**
     * Despite its name, this method fetches the user's available subscription plans and posts the
     * available-subscription events. A server error posts the shared empty success instance.
     */
    @Override
    public void deleteAddress(String userId) {
        // A null success body posts AvailableSubscriptionInfoEvent with null.
        ServiceGenerator.createService(UserProfileRestInterface.class, ServerAddresses.APP_BASE_URL).fetchSubscriptionPlanInfo(ServerAddresses.VERSION_B, userId).enqueue(new BaseJsonHttpCallBack() {
            @Override
            public void handleServerError(JSONObject object, String method) {
                eventBus.post(EmptySubscriptionInfoSuccessEvent.instance);
            }

            @Override
            public void handleFailure(String message, JSONObject object) {
                eventBus.post(new AvailableSubscriptionInfoFailureEvent(message));
            }

            @Override
            public void handleSuccess(JSONObject object, long requestId) {
                AvailableSubscriptionInfoResponse subscriptionInfoResponse = null;
                if(object!=null) {
                    Gson gson = new Gson();
                    subscriptionInfoResponse = gson.fromJson(object.toString(), AvailableSubscriptionInfoResponse.class);
                }
                eventBus.post(new AvailableSubscriptionInfoEvent(subscriptionInfoResponse));
            }
        });
    }

    /**
     * Fetches the user's data-privacy activity log for a flat and society between two timestamps,
     * and posts it as a list.
     */
    @Override
    public void getDataPrivacyFeed(String userId, long startDate, long endDate, String flatId, String societyId) {
        Log.instance.d("UserProfileEngine", "getDataPrivacyFeed: " );
        UserProfileRestInterface upri = ServiceGenerator.createService(UserProfileRestInterface.class, ServerAddresses.APP_BASE_URL);
        JsonObject body = new JsonObject();
        body.addProperty("userid", userId);
        body.addProperty("flatid", flatId);
        body.addProperty("society_id", societyId);
        // The dates are sent as JSON numbers, exactly as passed in. No unit or range check is made
        // here.
        body.addProperty("start_date", startDate);
        body.addProperty("end_date", endDate);
        upri.logActivity(ServerAddresses.VERSION_E, body).enqueue(new BaseJsonHttpCallBack() {

            @Override
            public void handleServerError(JSONObject object, String method) {
                Log.instance.d("UserProfileEngine", "getDataPrivacyFeed: onEmptyData " );
                // A server error posts an event whose single method is backed by ArrayList::new,
                // instead of any server data.
                eventBus.post((IDataPrivacyLogSuccessEvent) ArrayList::new);
            }
            @Override
            public void handleFailure(String message, JSONObject object) {
                Log.instance.d("UserProfileEngine", "getDataPrivacyFeed: onError " + message);
                eventBus.post(new DataPrivacyLogFailureEvent(message));
            }
            @Override
            public void handleSuccess(JSONObject object, long requestId) {
                Log.instance.d("UserProfileEngine", "getDataPrivacyFeed: onSuccess " );

                // The list starts empty, so a null body or a missing "activities" array still
                // posts a success event with zero entries.
                List<DataPrivacyLog> activities = new ArrayList<>();
                if(null != object) {
                    try {
                        JSONArray activityArray = object.getJSONArray("activities");
                        Type type = new TypeToken<List<DataPrivacyLog>>() {
                        }.getType();
                        activities = new Gson().fromJson(activityArray.toString(), type);
                    } catch (JSONException e) {
                        Log.instance.d("UserProfileEngine", e.getMessage(), e);
                    }
                }
                eventBus.post( new DataPrivacyLogSuccessEvent( activities ) );
            }
        });
    }

    /**
     * Requests or verifies a mobile OTP. The otp field is sent only when one is given, and the
     * country code is stripped of "+".
     */
    @Override
    public void requestOtp(String mobile, String countryCode, String email, String otp) {
        Log.instance.d("UserProfileEngine", "requestOtp" );
        UserProfileRestInterface upri = ServiceGenerator.createService(UserProfileRestInterface.class, ServerAddresses.APP_BASE_URL);
        JsonObject body = new JsonObject();
        // email and mobile are added as given, even when null.
        body.addProperty("email", email);
        body.addProperty("mobile", mobile);
        body.addProperty("country_code", stripPlusPrefix(countryCode));
        if (otp != null) {
            body.addProperty("otp", otp);
        }
        body.addProperty("device_type", "N");
        upri.verifyMobile(ServerAddresses.VERSION_G, body).enqueue(new BaseJsonHttpCallBack() {
            @Override
            public void handleServerError(JSONObject object, String method) {
                // A server error is only logged and no event is posted, so listeners waiting on
                // this call get no result.
                Log.instance.d("UserProfileEngine", "requestOtp: onEmptyData " );
            }
            @Override
            public void handleFailure(String message, JSONObject object) {
                Log.instance.d("UserProfileEngine", "requestOtp: onError " + message);
                eventBus.post(new RequestOtpFailureEvent(message));
            }
            @Override
            public void handleSuccess(JSONObject object, long requestId) {
                Log.instance.d("UserProfileEngine", "requestOtp: onSuccess");
                eventBus.post( new IRequestOtpEngineSuccess() {

                } );
            }
        });
    }

    /**
     * Saves a resident profile and reports through IUpdateProfileSuccessEngineEvent for all three
     * outcomes.
     */
    @Override
    public void saveResidentProfile(final ProfileDataRequest profileDataRequest) {
        Log.instance.d("UserProfileEngine", "updateResidentProfile: " );
        ServiceGenerator.createService(UserProfileRestInterface.class, ServerAddresses.APP_BASE_URL).saveResidentProfile(ServerAddresses.VERSION_D, profileDataRequest).enqueue(new BaseJsonHttpCallBack() {
            @Override
            public void handleServerError(JSONObject object, String method) {
                // A server error is reported as a success with an empty message. A failure reports
                // isSuccess false with its message.
                eventBus.post( new IUpdateProfileSuccessEngineEvent() {
                    @Override
                    public boolean isSuccess() {
                        return true;
                    }

                    @Override
                    public String getMessage() {
                        return "";
                    }
                } );
            }
            @Override
            public void handleFailure(String message, JSONObject object) {
                eventBus.post( new IUpdateProfileSuccessEngineEvent() {
                    @Override
                    public boolean isSuccess() {
                        return false;
                    }

                    @Override
                    public String getMessage() {
                        return message;
                    }
                } );
            }
            @Override
            public void handleSuccess(JSONObject object, long requestId) {
                // On success, the message is the response's "message" if present, or null.
                // Listeners must therefore handle a null message, as the @Nullable getter marks.
                String message = null;
                try {
                    if (object.has("message")) {
                        message = object.getString("message");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                final String finalMessage = message;
                eventBus.post( new IUpdateProfileSuccessEngineEvent() {
                    @Override
                    public boolean isSuccess() {
                        return true;
                    }

                    @Nullable
                    @Override
                    public String getMessage() {
                        return finalMessage;
                    }
                } );
            }
        });

    }

    /**
     * Loads the static data for community profiles. The request does not depend on selectedType,
     * which is only echoed back so listeners can tell which screen asked.
     */
    @Override
    public void getCommunityProfileStaticData(RStaticDataType selectedType) {
        Log.instance.d("UserProfileEngine", "getCommunityProfileStaticData" );
        ServiceGenerator.createService(UserProfileRestInterface.class, ServerAddresses.APP_BASE_URL).fetchStaticResidentProfile().enqueue(new BaseJsonHttpCallBack() {
            @Override
            public void handleServerError(JSONObject object, String method) {
                // A server error posts the success-typed event with null static data, not a
                // failure event.
                eventBus.post( new ICommunityProfileStaticDataEngineSuccessEvent() {
                    @Nullable
                    @Override
                    public CommunityProfileStaticDataResponse getStaticData() {
                        return null;
                    }

                    @NonNull
                    @Override
                    public RStaticDataType getSelectedType() {
                        return selectedType;
                    }
                } );
            }
            @Override
            public void handleFailure(String message, JSONObject object) {
                Log.instance.d("UserProfileEngine", "getCommunityProfileStaticData: onError " + message);
                eventBus.post(new CommunityProfileFailureEvent(message));
            }
            @Override
            public void handleSuccess(JSONObject object, long requestId) {
                Log.instance.d("UserProfileEngine", "getCommunityProfileStaticData: onSuccess " );
                CommunityProfileStaticDataResponse profileStaticDataResponse = null;
                if(object!=null) {
                    Gson gson = new Gson();
                    profileStaticDataResponse = gson.fromJson(object.toString(), CommunityProfileStaticDataResponse.class);
                }
                final CommunityProfileStaticDataResponse finalProfileStaticDataResponse = profileStaticDataResponse;

                eventBus.post( new ICommunityProfileStaticDataEngineSuccessEvent() {
                    @Nullable
                    @Override
                    public CommunityProfileStaticDataResponse getStaticData() {
                        return finalProfileStaticDataResponse;
                    }

                    @NonNull
                    @Override
                    public RStaticDataType getSelectedType() {
                        return selectedType;
                    }
                } );
            }
        });
    }

    /**
     * Starts a data-erase request and reports it as IDataEraseSubmitSuccessEvent, echoing source
     * so listeners know where the request came from.
     */
    @Override
    public void requestDataErase(String deviceId, String userId, String source) {
        Log.instance.d("UserProfileEngine", "eraseMyData: " );
        UserProfileRestInterface upri = ServiceGenerator.createService(UserProfileRestInterface.class, ServerAddresses.APP_BASE_URL);
        // The deviceId parameter shadows the field, so the caller's device id is sent, not the one
        // captured in onStart.
        upri.requestDataErase(ServerAddresses.VERSION_B, deviceId, userId).enqueue(new BaseJsonHttpCallBack() {
            @Override
            public void handleServerError(JSONObject object, String method) {
                Log.instance.d("UserProfileEngine", "eraseMyData: onEmptyData ");
                eventBus.post(new IDataEraseSubmitSuccessEvent() {
                    @Override
                    public boolean isSuccess() {
                        return true;
                    }

                    @Override
                    public String getMessage() {
                        return "";
                    }

                    @Override
                    public String getSource() {
                        return source;
                    }
                });
            }
            @Override
            public void handleFailure(String message, JSONObject object) {
                Log.instance.d("UserProfileEngine", "eraseMyData: onError " + message);
                eventBus.post(new IDataEraseSubmitSuccessEvent() {
                    @Override
                    public boolean isSuccess() {
                        return false;
                    }

                    @Override
                    public String getMessage() {
                        return message;
                    }

                    @Override
                    public String getSource() {
                        return source;
                    }
                });
            }
            @Override
            public void handleSuccess(JSONObject object, long requestId) {
                Log.instance.d("UserProfileEngine", "eraseMyData: onSuccess ");
                eventBus.post(new IDataEraseSubmitSuccessEvent() {
                    @Override
                    public boolean isSuccess() {
                        return true;
                    }

                    @Override
                    public String getMessage() {
                        return "";
                    }

                    @Override
                    public String getSource() {
                        return source;
                    }
                });
            }
        });
    }

    /**
     * Removes a single leading "+". For example, "+91" gives "91", "++1" gives "+1", and null or
     * "91" is returned unchanged.
     */
    public String stripPlusPrefix(String mobile) {
        if (mobile != null && mobile.startsWith("+")) {
            return mobile.substring(1);
        }
        return mobile;
    }

    /**
     * Builds the flat used when the user has no access. It reuses the first listed flat, or
     * creates a new one, and applies fixed default settings.
     */
    public Flat buildFlatFromUserInfo( UserInfoPojoTemp temp ) {
        Flat flat = new Flat();
        // With flats, the first listed flat object is reused. Its real id moves to tempFlatId, its
        // flatId becomes "-1", and its passcode is masked as "XXXXXX".
        if (temp.getFlats() != null && temp.getFlats().size() >= 1) {
            flat = temp.getFlats().get(0);
            flat.setTempFlatId(flat.getFlatId());
            flat.setFlatId("-1");
            flat.setPasscode("XXXXXX");
        }
        else if (temp.getFlats() == null || temp.getFlats().size() == 0) {
            // With no flats, tempFlatId is "-2" when a non-SelriVo address exists, with the address
            // built from the first one. Otherwise it is "-1", and the passcode is empty.
            flat.setFlatId("-1");

            if (temp.getNonMGFlats() != null && temp.getNonMGFlats().size() > 0) {
                flat.setAddress(CommonUtility.buildNonMGFlatAddress(temp.getNonMGFlats().get(0)));
                flat.setTempFlatId("-2");
            } else {
                flat.setTempFlatId("-1");
            }

            flat.setPasscode("");
        }

        // The fixed defaults below replace any settings the reused flat carried, while the user
        // image, society type, filters and session length come from the response.
        flat.setPreapproval( "1" );
        flat.setLockUserProfile("0");
        flat.setDelegateDelivery( "1" );
        flat.setSystemMode("I");
        flat.setRoleId( 1 );
        flat.setValueAddedServicesSetting("1");
        flat.setUserImage( temp.getUserImage() );
        flat.setKidCheckout("1");
        flat.setPreApprovalShow( "1" );
        flat.setSettingProfileLock( "0" );
        flat.setResidentToGuardCalling( "0" );
        flat.setMyVehicles( "1" );
        flat.setVehicleInOut( "1" );
        flat.setLockVehicleEdit( "0" );
        flat.setEcomFlow( "0" );
        flat.setSocietyType( temp.getSocietyType() );
        flat.setActiveFilters(CommonUtility.joinStrings(temp.getActiveFilters(), ";"));
        flat.setNotify( "1" );
        flat.setNotificationSound( "1" );
        flat.setNotifysd( "1" );
        flat.setNotifysg( "1" );
        flat.setNotifysp( "1" );
        flat.setSessionLength( temp.getSessionLength() );
        flat.setVisitingPreApprEnabled("1");
        flat.setUiConfigRestrict( "0" );
        flat.setEnable_kairo(0);
        // The tab list is cleared and refilled from the response, so a reused flat does not keep
        // its old tabs.
        flat.dashboardTabsList.clear();
        flat.dashboardTabsList.addAll(temp.getDashboardTabsList());
        flat.setSocietyPlan( null );
        return flat;
    }
}
