/*
 * Turns daily-help operations (searches, profiles, ratings, attendance, payments, passcode and OTP
 * checks) into REST calls and reports their outcomes as events on the event bus instead of
 * returning values. Each request method gets an ElveDexRestInterface proxy from ServiceGenerator
 * and packs its arguments into call parameters or a Gson JsonObject body. It then attaches the
 * auth-status filter to an anonymous BaseJsonHttpCallBack and enqueues the call. The callback's
 * three handlers split the outcome: handleSuccess parses the JSON with Gson into entities,
 * handleServerError turns the response into an error or an empty result, and handleFailure
 * forwards the transport message. The eventBus and filterFactory fields are shared by every method
 * and are filled only by onStart, so onStart must run before any request.
 */
package com.selrivo.user.modules.elvedex.engine;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.selrivo.user.common.entity.BaseResponseModel;
import com.selrivo.user.lib.SelriVoConstant;
import com.selrivo.user.modules.dashboard.entity.LaunchPadAction;
import com.selrivo.user.modules.elvedex.entity.Attendance;
import com.selrivo.user.modules.elvedex.entity.DailyHelpSearchRequest;
import com.selrivo.user.modules.elvedex.entity.DailyHelpV2SearchRequest;
import com.selrivo.user.modules.elvedex.entity.DailyLocalHelp;
import com.selrivo.user.modules.elvedex.entity.Dhelp;
import com.selrivo.user.modules.elvedex.entity.EditProfileAuthResponse;
import com.selrivo.user.modules.elvedex.entity.FlatResident;
import com.selrivo.user.modules.elvedex.entity.GatepassHistory;
import com.selrivo.user.modules.elvedex.entity.HelpProfilePojo;
import com.selrivo.user.modules.elvedex.entity.LocalHelpsPojo;
import com.selrivo.user.modules.elvedex.entity.LocalServicePojo;
import com.selrivo.user.modules.elvedex.entity.PaidProviderTypeModel;
import com.selrivo.user.modules.elvedex.entity.PaymentItem;
import com.selrivo.user.modules.elvedex.entity.ProviderTypeListResponse;
import com.selrivo.user.modules.elvedex.entity.VisitDetail;
import com.selrivo.user.modules.elvedex.events.IDailyHelpVisitDetailsEngineSuccessEvent;
import com.selrivo.user.modules.elvedex.events.IDeactivateDailyHelpEngineSuccessEvent;
import com.selrivo.user.modules.elvedex.events.IEditRatingEngineSuccessEvent;
import com.selrivo.user.modules.elvedex.events.IGetAllTransEngineSuccessEvent;
import com.selrivo.user.modules.elvedex.events.IGetDailyTransEngineSuccessEvent;
import com.selrivo.user.modules.elvedex.events.IGetFlatResidentsListEngineSuccessEvent;
import com.selrivo.user.modules.elvedex.events.IGetHelpAttendanceEngineSuccessEvent;
import com.selrivo.user.modules.elvedex.events.IHireDailyHelpEngineSuccessEvent;
import com.selrivo.user.modules.elvedex.events.IUpdateAttendanceEngineSuccessEvent;
import com.selrivo.user.modules.elvedex.events.IUpdateTransStatusEngineSuccessEvent;
import com.selrivo.user.modules.elvedex.ui.TemperatureRecordData;
import com.selrivo.user.modules.notifications.engine.NotificationRestInterface;
import com.selrivo.user.modules.userprofile.entity.UserProfile;
import com.selrivo.user.rest.BaseJsonHttpCallBack;
import com.selrivo.user.rest.HttpCall;
import com.selrivo.user.rest.IFilterFactory;
import com.selrivo.user.rest.ServiceGenerator;
import com.selrivo.user.rest.filters.FilterFactory;
import com.selrivo.user.utilities.ServerAddresses;
import com.selrivo.user.utilities.eventbus.EventbusImpl;
import com.selrivo.user.utilities.eventbus.IEventbus;
import com.selrivo.user.utilities.logging.Log;

import app.elvedex.engineevents.CovidDetailsEmpty;
import app.elvedex.engineevents.CovidDetailsFailure;
import app.elvedex.engineevents.CovidDetailsServerError;
import app.elvedex.engineevents.CovidDetailsSuccess;
import app.elvedex.engineevents.DailyHelpVisitDetailsFailure;
import app.elvedex.engineevents.DailyHelpVisitDetailsParseFailure;
import app.elvedex.engineevents.DailyHelpVisitDetailsServerError;
import app.elvedex.engineevents.DeactivateDailyHelpFailure;
import app.elvedex.engineevents.DeactivateDailyHelpServerError;
import app.elvedex.engineevents.DeletePaymentTransFailure;
import app.elvedex.engineevents.DeletePaymentTransServerError;
import app.elvedex.engineevents.DeletePaymentTransSuccess;
import app.elvedex.engineevents.EditRatingFailure;
import app.elvedex.engineevents.EditRatingServerError;
import app.elvedex.engineevents.GatepassHistoryEmpty;
import app.elvedex.engineevents.GatepassHistoryFailure;
import app.elvedex.engineevents.GatepassHistorySuccess;
import app.elvedex.engineevents.GetAllTransFailure;
import app.elvedex.engineevents.GetAllTransParseFailure;
import app.elvedex.engineevents.GetAllTransSuccess;
import app.elvedex.engineevents.GetDailyTransFailure;
import app.elvedex.engineevents.GetDailyTransParseFailure;
import app.elvedex.engineevents.GetDailyTransSuccess;
import app.elvedex.engineevents.GetFlatResidentsFailure;
import app.elvedex.engineevents.GetFlatResidentsSuccess;
import app.elvedex.engineevents.GetHelpAttendanceFailure;
import app.elvedex.engineevents.GetHelpAttendanceParseFailure;
import app.elvedex.engineevents.GetHelpCategoriesEmpty;
import app.elvedex.engineevents.GetHelpCategoriesFailure;
import app.elvedex.engineevents.GetHelpCategoriesSuccess;
import app.elvedex.engineevents.GetHelpProfileFailure;
import app.elvedex.engineevents.GetHelpProfileServerError;
import app.elvedex.engineevents.GetHelpProfileSuccess;
import app.elvedex.engineevents.GetLocalHelpsEmpty;
import app.elvedex.engineevents.GetLocalHelpsFailure;
import app.elvedex.engineevents.GetLocalHelpsSuccess;
import app.elvedex.engineevents.GetPassportProfileFailure;
import app.elvedex.engineevents.GetPassportProfileServerError;
import app.elvedex.engineevents.GetPassportProfileSuccess;
import app.elvedex.engineevents.HireDailyHelpFailure;
import app.elvedex.engineevents.HireDailyHelpServerError;
import app.elvedex.engineevents.InitiatePaymentFailure;
import app.elvedex.engineevents.InitiatePaymentServerError;
import app.elvedex.engineevents.InitiatePaymentSuccess;
import app.elvedex.engineevents.SearchDailyHelpsFailure;
import app.elvedex.engineevents.SearchDailyHelpsServerError;
import app.elvedex.engineevents.SearchDailyHelpsSuccess;
import app.elvedex.engineevents.SearchDailyHelpsV2Failure;
import app.elvedex.engineevents.SearchDailyHelpsV2ServerError;
import app.elvedex.engineevents.SearchDailyHelpsV2Success;
import app.elvedex.engineevents.SendMobileOtpEmpty;
import app.elvedex.engineevents.SendMobileOtpFailure;
import app.elvedex.engineevents.SendMobileOtpServerError;
import app.elvedex.engineevents.SendMobileOtpSuccess;
import app.elvedex.engineevents.SetNotificationStatusFailure;
import app.elvedex.engineevents.SetNotificationStatusServerError;
import app.elvedex.engineevents.SetNotificationStatusSuccess;
import app.elvedex.engineevents.UpdateAttendanceFailure;
import app.elvedex.engineevents.UpdateAttendanceServerError;
import app.elvedex.engineevents.UpdateFreeSlotsEmpty;
import app.elvedex.engineevents.UpdateFreeSlotsFailure;
import app.elvedex.engineevents.UpdateFreeSlotsServerError;
import app.elvedex.engineevents.UpdateFreeSlotsSuccess;
import app.elvedex.engineevents.UpdateMobileStatusEmpty;
import app.elvedex.engineevents.UpdateMobileStatusFailure;
import app.elvedex.engineevents.UpdateMobileStatusServerError;
import app.elvedex.engineevents.UpdateMobileStatusSuccess;
import app.elvedex.engineevents.UpdatePaymentStatusFailure;
import app.elvedex.engineevents.UpdatePaymentStatusServerError;
import app.elvedex.engineevents.VerifyNewContactOtpFailure;
import app.elvedex.engineevents.VerifyNewContactOtpServerError;
import app.elvedex.engineevents.VerifyNewContactOtpSuccess;
import app.elvedex.engineevents.VerifyPasscodeFailure;
import app.elvedex.engineevents.VerifyPasscodeServerError;
import app.elvedex.engineevents.VerifyPasscodeSuccess;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps no per-request state: each method builds its own proxy, body and callback, so several
 * requests can be in flight together, and their events can arrive in any order relative to the
 * calls that started them.
 */
public class ElveDexEngine implements IElveDexEngine {

    private static final String LOG_TAG = "ElveDexEngine";
    /**
     * Both public fields are null until onStart assigns the shared singletons. Every request
     * method dereferences filterFactory before enqueueing, and every handler dereferences
     * eventBus, so calling a request method before onStart throws a NullPointerException on the
     * caller's thread.
     */
    public IEventbus eventBus;
    public IFilterFactory filterFactory;

    /**
     * Pages through help profiles through getDailyHelpProfiles. Every request field goes out as an
     * argument, including the page offset and the open-for-jobs flag. A success is posted as
     * SearchDailyHelpsV2Success, carrying a LocalServicePojo that also records the request's tag,
     * type id, offset and search term.
     */
    @Override
    public void searchDailyHelpsV2(final DailyHelpV2SearchRequest request) {
        Log.INSTANCE.debug("ElveDexEngine", "getLocalServicesListV2");

        ElveDexRestInterface elveDexRestInterface = ServiceGenerator.createService(ElveDexRestInterface.class, ServerAddresses.appBaseUrl);

        HttpCall<JSONObject> req = elveDexRestInterface.getDailyHelpProfiles(ServerAddresses.versionO,
                request.getUserid(), request.getFlatId(), request.getDhelptypeid(), request.getVisitStatus(), request.getDhelpname(),
                request.getDhelpmobile(),request.getPasscode(), request.getPageOffset(), request.getOpenForJobs());
        // The handlers are this request's only exits: success posts one success event, a server
        // error posts an error event with a readable message, and a transport failure posts the
        // failure text unchanged.
        BaseJsonHttpCallBack callBack = new BaseJsonHttpCallBack() {
            @Override
            public void handleSuccess(JSONObject result, long currentServerTime) {
                Log.INSTANCE.debug("ElveDexEngine", "getLocalServicesList: onSuccess ");
                // Starts as null so that both a null result and a failed Gson parse fall through
                // to the default object built just below.
                LocalServicePojo localServicePojo = null;
                if (result != null) {
                    localServicePojo = new Gson().fromJson(result.toString(), LocalServicePojo.class);
                }
                // With no parsed object, an empty LocalServicePojo with an empty provider list is
                // built, so listeners can iterate getProviderList without a null check.
                if (localServicePojo == null) {
                    localServicePojo = new LocalServicePojo();
                    localServicePojo.setProviderList(new ArrayList());
                }
                // A parsed object can still lack the provider list, so it is replaced with an
                // empty list here as well; after this step the list is never null.
                if (localServicePojo.getProviderList() == null) {
                    localServicePojo.setProviderList(new ArrayList());
                }
                // The caller's tag is copied onto the result so a listener can match this event to
                // the search that produced it.
                localServicePojo.setTag(request.getTag());
                // The server's type id is kept when present; the request's id is used only when
                // the parsed one is null or empty, both of which TextUtils.isEmpty treats as
                // empty.
                if (TextUtils.isEmpty(localServicePojo.getDhelptypeid())) {
                    localServicePojo.setDhelptypeid(request.getDhelptypeid());
                }
                // The offset is echoed from the request, not read from the response, so a listener
                // knows which page this result fills.
                localServicePojo.setOffset(request.getPageOffset());
                // Only one search term is kept, in the order name, mobile, passcode. For example,
                // an empty name, mobile "12345" and passcode "9999" give the term "12345". With
                // all three empty, the term stays as Gson parsed it.
                if(!TextUtils.isEmpty(request.getDhelpname())) {
                    localServicePojo.setSearchTerm(request.getDhelpname());
                }else if(!TextUtils.isEmpty(request.getDhelpmobile())) {
                    localServicePojo.setSearchTerm(request.getDhelpmobile());
                }else if(!TextUtils.isEmpty(request.getPasscode())) {
                    localServicePojo.setSearchTerm(request.getPasscode());
                }
                eventBus.post(new SearchDailyHelpsV2Success(localServicePojo));
            }

            @Override
            public void handleServerError(JSONObject errorObject, String serverErrorMsgToDisplay) {
                Log.INSTANCE.debug("ElveDexEngine", "getLocalServicesList: onEmptyData ");
                // A fixed busy-server text is the default. It is replaced by the response's
                // message field when that field exists, and kept if reading the field throws
                // JSONException, which is only logged.
                String errorString = "Acme servers are busy, please wait for a moment and try again.";
                if (errorObject != null && errorObject.has("message")) {
                    try {
                        errorString = errorObject.getString("message");
                    } catch (JSONException e) {
                        Log.INSTANCE.error(LOG_TAG, e.getMessage(), e);
                    }
                }
                // The serverErrorMsgToDisplay argument is not consulted; the posted text comes
                // only from errorObject or the default.
                eventBus.post(new SearchDailyHelpsV2ServerError(errorString));
            }

            @Override
            public void handleFailure(String errorMessage, JSONObject failureData) {
                Log.INSTANCE.debug("ElveDexEngine", "getLocalServicesList: onError " + errorMessage);
                // The transport message is forwarded as given, with no default text, so it may be
                // whatever the HTTP layer supplied.
                eventBus.post(new SearchDailyHelpsV2Failure(errorMessage));
            }
        };
        // The auth-status filter is added before enqueue so it is already part of the callback
        // when the response is handled.
        callBack.filters.add(filterFactory.getAuthStatusFilter());
        req.enqueue(callBack);

    }


    /**
     * Sends noOfDays and the profile's user id to getFlatUsers and reports the parsed residents. A
     * null mUserProfile throws before any request is made.
     */
    @Override
    public void getFlatResidents(final String noOfDays, final UserProfile mUserProfile) {
        Log.INSTANCE.debug("ElveDexEngine", "getFlatResidents");
        ElveDexRestInterface elveDexRestInterface = ServiceGenerator.createService(ElveDexRestInterface.class, ServerAddresses.appBaseUrl);
        HttpCall<JSONObject> req = elveDexRestInterface.getFlatUsers(ServerAddresses.versionD, noOfDays, mUserProfile.getUserid());
        BaseJsonHttpCallBack callBack = new BaseJsonHttpCallBack() {
            @Override
            public void handleSuccess(JSONObject result, long currentServerTime) {
                Log.INSTANCE.debug("ElveDexEngine", "getFlatResidents: onSuccess ");
                // The list stays null when the result is null or has no residents array.
                // GetFlatResidentsSuccess is still posted in that case, so listeners must accept a
                // null list.
                List<FlatResident> mFlatResidentList = null;
                if (result != null) {
                    try {
                        JSONArray jsonArray = result.getJSONArray("residents");
                        // TypeToken captures the generic List<FlatResident> type, which a plain
                        // Class object cannot express, so Gson builds FlatResident elements
                        // instead of generic maps.
                        Type type = new TypeToken<List<FlatResident>>() {
                        }.getType();
                        mFlatResidentList = new Gson().fromJson(jsonArray.toString(), type);
                    } catch (JSONException e) {
                        // Only a warning is logged: a malformed residents field still leads to the
                        // success event below, carrying null.
                        Log.INSTANCE.warn(LOG_TAG, e.getMessage(), e);
                    }
                }
                eventBus.post(new GetFlatResidentsSuccess(mFlatResidentList));
            }

            @Override
            public void handleServerError(JSONObject errorObject, String serverErrorMsgToDisplay) {
                Log.INSTANCE.debug("ElveDexEngine", "getFlatResidents: onEmptyData ");
                // A server error is reported through the success event type, not an error type.
                // Its single method is supplied by the ArrayList constructor reference, so the
                // listener receives a new ArrayList rather than an error message.
                eventBus.post((IGetFlatResidentsListEngineSuccessEvent) ArrayList::new);
            }

            @Override
            public void handleFailure(String errorMessage, JSONObject failureData) {
                Log.INSTANCE.debug("ElveDexEngine", "getFlatResidents: onError " + errorMessage);
                eventBus.post(new GetFlatResidentsFailure(errorMessage));
            }
        };
        callBack.filters.add(filterFactory.getAuthStatusFilter());
        req.enqueue(callBack);

    }

    /**
     * Loads visit details for one daily help and day from getDayVisits. The id argument is sent as
     * the last call argument and returned to listeners as the day timestamp.
     */
    @Override
    public void getDailyHelpVisitDetails(final String helpRequester,final String rtypeId, final String datStr, long id) {
        Log.INSTANCE.debug("ElveDexEngine", "getDailyHelpVisitDetails API");
        ElveDexRestInterface elveDexRestInterface = ServiceGenerator.createService(ElveDexRestInterface.class, ServerAddresses.appBaseUrl);

        HttpCall<JSONObject> req = elveDexRestInterface.getDayVisits(ServerAddresses.versionO, helpRequester, rtypeId, datStr, id);
        BaseJsonHttpCallBack callBack = new BaseJsonHttpCallBack() {
            @Override
            public void handleSuccess(JSONObject result, long currentServerTime) {
                // When result is null, nothing is posted at all, so a caller waiting on this
                // request gets neither a success nor an error event.
                if (result != null) {
                   JSONArray jsonArray ;
                    try {
                        // The visits must sit in a top-level visitDetail array. If that key is
                        // missing or is not an array, the JSONException below is caught and a
                        // parse failure is reported.
                        jsonArray = result.getJSONArray("visitDetail");
                        Type type = new TypeToken<List<VisitDetail>>() {
                        }.getType();
                        List<VisitDetail> visitDetailList = new Gson().fromJson(jsonArray.toString(),type);
                        // The anonymous event captures helpRequester and id, which are effectively
                        // final, and returns them as the daily-help id and day timestamp.
                        // Listeners can then file the visits under the right help and day even
                        // when several of these requests overlap.
                        eventBus.post(new IDailyHelpVisitDetailsEngineSuccessEvent() {
                            @Override
                            public String getDailyHelpId() {
                                return helpRequester;
                            }

                            @Override
                            public long getDayTimestamp() {
                                return id;
                            }


                            @Override
                            public List<VisitDetail> getVisitDetails() {
                                return visitDetailList;
                            }
                        });
                    } catch (JSONException e) {
                        Log.INSTANCE.warn(LOG_TAG, e.getMessage(), e);
                        // The parse-failure singleton carries no detail; the exception text is
                        // only logged.
                        eventBus.post(DailyHelpVisitDetailsParseFailure.INSTANCE);
                    }
                }
            }

            @Override
            public void handleServerError(JSONObject errorObject, String serverErrorMsgToDisplay) {
                String errorString = "Acme servers are busy, please wait for a moment and try again.";
                if (errorObject != null && errorObject.has("message")) {
                    try {
                        errorString = errorObject.getString("message");
                    } catch (JSONException e) {
                        Log.INSTANCE.error(LOG_TAG, e.getMessage(), e);
                    }
                }
                // Server errors for this request are reported with the response's message when one
                // can be read, otherwise with the default text.
                eventBus.post(new DailyHelpVisitDetailsServerError(errorString));
            }

            @Override
            public void handleFailure(String errorMessage, JSONObject failureData) {
                // The transport failure message is passed through unchanged, and nothing is logged
                // on this path.
                eventBus.post(new DailyHelpVisitDetailsFailure(errorMessage));
            }
        };
        callBack.filters.add(filterFactory.getAuthStatusFilter());
        req.enqueue(callBack);

    }

    /**
     * Fetches one help's profile for a user and flat through getDailyHelpInfo. A success always
     * delivers a HelpProfilePojo whose ratings list is non-null.
     */
    @Override
    public void getHelpProfile(final String userId, final String flatId, final String helpId) {
        Log.INSTANCE.debug("ElveDexEngine", "getHelpProfile");

        ElveDexRestInterface elveDexRestInterface = ServiceGenerator.createService(ElveDexRestInterface.class, ServerAddresses.appBaseUrl);
        HttpCall<JSONObject> req = elveDexRestInterface.getDailyHelpInfo(ServerAddresses.versionO, userId, flatId, helpId, 3);
        BaseJsonHttpCallBack callBack = new BaseJsonHttpCallBack() {
            @Override
            public void handleSuccess(JSONObject result, long currentServerTime) {
                Log.INSTANCE.debug("ElveDexEngine", "getHelpProfile: onSuccess ");
                // A null result or a null parse falls back to an empty HelpProfilePojo with an
                // empty ratings list.
                HelpProfilePojo helpProfileData = null;
                if (result != null) {
                    helpProfileData = new Gson().fromJson(result.toString(), HelpProfilePojo.class);
                }
                if (helpProfileData == null) {
                    helpProfileData = new HelpProfilePojo();
                    helpProfileData.setDhratings(new ArrayList());
                }
                // A parsed profile without ratings gets an empty list, so listeners can read the
                // ratings without a null check.
                if (helpProfileData.getDhratings() == null) {
                    helpProfileData.setDhratings(new ArrayList());
                }
                eventBus.post(new GetHelpProfileSuccess(helpProfileData));
            }

            @Override
            public void handleServerError(JSONObject errorObject, String serverErrorMsgToDisplay) {
                Log.INSTANCE.debug("ElveDexEngine", "getHelpProfile: onEmptyData ");
                String errorString = "Acme servers are busy, please wait for a moment and try again.";
                if (errorObject != null && errorObject.has("message")) {
                    try {
                        errorString = errorObject.getString("message");
                    } catch (JSONException e) {
                        Log.INSTANCE.error(LOG_TAG, e.getMessage(), e);
                    }
                }
                // Unlike getFlatResidents, a server error here is reported as an error event and
                // not as an empty success.
                eventBus.post(new GetHelpProfileServerError(errorString));
            }

            @Override
            public void handleFailure(String errorMessage, JSONObject failureData) {
                Log.INSTANCE.debug("ElveDexEngine", "getHelpProfile: onError " + errorMessage);
                eventBus.post(new GetHelpProfileFailure(errorMessage));
            }
        };
        callBack.filters.add(filterFactory.getAuthStatusFilter());
        req.enqueue(callBack);

    }

    /**
     * Posts a JSON body to submitDailyTransactions and reads back payment transactions as
     * PaymentItem objects. providerId is sent as userid, rtypeId as flat_id, pmntID as dhelp_id
     * and millistamp as date.
     */
    @Override
    public void fetchDayVisits(final String providerId, String rtypeId, String pmntID,long millistamp) {
        Log.INSTANCE.debug("ElveDexEngine", "getAllPaymentTrans API");

        ElveDexRestInterface elveDexRestInterface = ServiceGenerator.createService(ElveDexRestInterface.class, ServerAddresses.appBaseUrl);
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("userid", providerId);
        jsonObject.addProperty("flat_id", rtypeId);
        jsonObject.addProperty("dhelp_id", pmntID);
        // The date goes out as a JSON number built from the long. markAttendance, by contrast,
        // sends its date as a string.
        jsonObject.addProperty("date", millistamp);
        HttpCall<JSONObject> req = elveDexRestInterface.submitDailyTransactions(ServerAddresses.versionO, jsonObject);
        BaseJsonHttpCallBack callBack = new BaseJsonHttpCallBack() {
            @Override
            public void handleSuccess(JSONObject result, long currentServerTime) {
                Log.INSTANCE.debug("ElveDexEngine", "getAllPaymentTrans: onSuccess ");
                // A null result posts nothing. A result without a payment_transactions array posts
                // GetDailyTransParseFailure instead of a success.
                if (result != null) {
                    try {
                        JSONArray jsonArray = result.getJSONArray("payment_transactions");
                        Type type = new TypeToken<List<PaymentItem>>() {
                        }.getType();
                        List<PaymentItem> mPaymentHistory = new Gson().fromJson(jsonArray.toString(), type);
                        // The parsed list is posted as it stands. It may be empty when the server
                        // sends an empty array.
                        eventBus.post(new GetDailyTransSuccess(mPaymentHistory));
                    } catch (JSONException e) {
                        Log.INSTANCE.warn(LOG_TAG, e.getMessage(), e);
                        eventBus.post(GetDailyTransParseFailure.INSTANCE);
                    }
                }
            }

            @Override
            public void handleServerError(JSONObject errorObject, String serverErrorMsgToDisplay) {
                // A server error becomes a success event whose list comes from the ArrayList
                // constructor reference, so the listener sees a result with no items, not an
                // error.
                eventBus.post((IGetDailyTransEngineSuccessEvent) ArrayList::new);
            }

            @Override
            public void handleFailure(String errorMessage, JSONObject failureData) {
                eventBus.post(new GetDailyTransFailure(errorMessage));
            }
        };
        callBack.filters.add(filterFactory.getAuthStatusFilter());
        req.enqueue(callBack);

    }


    /**
     * Uses the same body layout as fetchDayVisits but has no date and goes to submitTransactions.
     * dId is sent as userid, pId as flat_id and datestring as dhelp_id, and the outcome is
     * reported through the GetAllTrans events.
     */
    @Override
    public void fetchGatepassHistory(final String dId, String pId, String datestring) {
        Log.INSTANCE.debug("ElveDexEngine", "getAllPaymentTrans API");

        ElveDexRestInterface elveDexRestInterface = ServiceGenerator.createService(ElveDexRestInterface.class, ServerAddresses.appBaseUrl);
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("userid", dId);
        jsonObject.addProperty("flat_id", pId);
        jsonObject.addProperty("dhelp_id", datestring);
        HttpCall<JSONObject> req = elveDexRestInterface.submitTransactions(ServerAddresses.versionO, jsonObject);
        BaseJsonHttpCallBack callBack = new BaseJsonHttpCallBack() {
            @Override
            public void handleSuccess(JSONObject result, long currentServerTime) {
                Log.INSTANCE.debug("ElveDexEngine", "getAllPaymentTrans: onSuccess ");
                // A null result posts nothing. A result without a payment_transactions array ends
                // in GetAllTransParseFailure.
                if (result != null) {
                    try {
                        JSONArray jsonArray = result.getJSONArray("payment_transactions");
                        Type type = new TypeToken<List<PaymentItem>>() {
                        }.getType();
                        List<PaymentItem> mPaymentHistory = new Gson().fromJson(jsonArray.toString(), type);
                        eventBus.post(new GetAllTransSuccess(mPaymentHistory));
                    } catch (JSONException e) {
                        Log.INSTANCE.warn(LOG_TAG, e.getMessage(), e);
                        eventBus.post(GetAllTransParseFailure.INSTANCE);
                    }
                }
            }

            @Override
            public void handleServerError(JSONObject errorObject, String serverErrorMsgToDisplay) {
                // Server errors are reported as an empty success of
                // IGetAllTransEngineSuccessEvent, built from the ArrayList constructor reference.
                eventBus.post((IGetAllTransEngineSuccessEvent) ArrayList::new);
            }

            @Override
            public void handleFailure(String errorMessage, JSONObject failureData) {
                eventBus.post(new GetAllTransFailure(errorMessage));
            }
        };
        callBack.filters.add(filterFactory.getAuthStatusFilter());
        req.enqueue(callBack);

    }

    /**
     * Fetches temperature records through getTemperatureRecords and posts them as
     * TemperatureRecordData.
     */
    @Override
    public void getCovidDetails(final String dId, final String passcode, final String ptypeId) {
        // The log labels the three arguments userId, flatId and dhelpId, in the same order as the
        // parameters.
        Log.INSTANCE.debug("ElveDexEngine", "getCovidDetails() called with: userId = [" + dId + "], flatId = [" + passcode + "], dhelpId = [" + ptypeId + "]");
        ElveDexRestInterface covidRestInterface = ServiceGenerator.createService(ElveDexRestInterface.class, ServerAddresses.appBaseUrl);
        // The arguments reach getTemperatureRecords in the reverse of their parameter order:
        // ptypeId first, then passcode, then dId.
        HttpCall<JSONObject> covidCall = covidRestInterface.getTemperatureRecords(ServerAddresses.versionO, ptypeId, passcode, dId);
        BaseJsonHttpCallBack callBack = new BaseJsonHttpCallBack() {
            @Override
            public void handleSuccess(JSONObject result, long currentServerTime) {
                Log.INSTANCE.debug("ElveDexEngine", "onSuccess() called with: result = [" + result + "], currentServerTime = [" + currentServerTime + "]");
                // Unlike most success handlers in this class, a null result is reported explicitly
                // with the CovidDetailsEmpty singleton instead of posting nothing.
                if(result != null) {
                    final TemperatureRecordData temperatureRecordData = new Gson().fromJson(result.toString(), TemperatureRecordData.class);
                    eventBus.post(new CovidDetailsSuccess(temperatureRecordData));
                } else {
                    eventBus.post(CovidDetailsEmpty.INSTANCE);
                }
            }

            @Override
            public void handleServerError(JSONObject errorObject, String serverErrorMsgToDisplay) {
                String errorString = "Acme servers are busy, please wait for a moment and try again.";
                if (errorObject != null && errorObject.has("message")) {
                    try {
                        errorString = errorObject.getString("message");
                    } catch (JSONException e) {
                        Log.INSTANCE.error(LOG_TAG, e.getMessage(), e);
                    }
                }
                eventBus.post(new CovidDetailsServerError(errorString));
            }

            @Override
            public void handleFailure(String errorMessage, JSONObject failureData) {
                eventBus.post(new CovidDetailsFailure(errorMessage));
            }
        };
        callBack.filters.add(filterFactory.getAuthStatusFilter());
        covidCall.enqueue(callBack);
    }

    /**
     * Sends a deactivation to rateDailyHelp, the same endpoint editRating uses. User and flat come
     * from the profile's user id and active flat. dhelpAttendence is sent as isdeactivate,
     * attendence as dhrreasoncmnt, and leave as dhrreason.
     */
    @Override
    public void deactivateDailyHelpService(String dhelpAttendence, String attendence, String leave, String dhelpId, UserProfile mUserProfile) {
        Log.INSTANCE.debug("ElveDexEngine", "deactivateDailyHelpService");
        ElveDexRestInterface elveDexRestInterface = ServiceGenerator.createService(ElveDexRestInterface.class, ServerAddresses.appBaseUrl);
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("userid", mUserProfile.getUserid());
        jsonObject.addProperty("flatid", mUserProfile.getActiveFlat());
        jsonObject.addProperty("isdeactivate", dhelpAttendence);
        jsonObject.addProperty("dhrreasoncmnt", attendence);
        jsonObject.addProperty("dhrreason", leave);
        jsonObject.addProperty("dhelpid", dhelpId);
        HttpCall<JSONObject> req = elveDexRestInterface.rateDailyHelp(ServerAddresses.versionO, jsonObject);
        BaseJsonHttpCallBack callBack = new BaseJsonHttpCallBack() {
            @Override
            public void handleSuccess(JSONObject result, long currentServerTime) {
                Log.INSTANCE.debug("ElveDexEngine", "deactivateDailyHelpService: onSuccess ");
                // The success event is an empty anonymous implementation: it carries no data, and
                // the response body is never read.
                eventBus.post(new IDeactivateDailyHelpEngineSuccessEvent() {
                });
            }

            @Override
            public void handleServerError(JSONObject errorObject, String serverErrorMsgToDisplay) {
                Log.INSTANCE.debug("ElveDexEngine", "deactivateDailyHelpService: onEmptyData ");
                String errorString = "Acme servers are busy, please wait for a moment and try again.";
                if (errorObject != null && errorObject.has("message")) {
                    try {
                        errorString = errorObject.getString("message");
                    } catch (JSONException e) {
                        Log.INSTANCE.error(LOG_TAG, e.getMessage(), e);
                    }
                }
                // The error text comes from the response's message field or falls back to the
                // default busy-server text.
                eventBus.post(new DeactivateDailyHelpServerError(errorString));
            }

            @Override
            public void handleFailure(String errorMessage, JSONObject failureData) {
                Log.INSTANCE.debug("ElveDexEngine", "deactivateDailyHelpService: onError " + errorMessage);
                eventBus.post(new DeactivateDailyHelpFailure(errorMessage));
            }
        };
        callBack.filters.add(filterFactory.getAuthStatusFilter());
        req.enqueue(callBack);

    }

    /**
     * Sends an edited review to rateDailyHelp with a comment, an overall rating sent as a string,
     * and four integer sub-ratings. sq is sent as dhrPunctualRating, sq1 as dhrRegularRating, sq2
     * as dhrServiceRating and sq3 as dhrAtitudeRating.
     */
    @Override
    public void editRating(String dhelpCommentEdit, String dhelpRating, String dhelpId, UserProfile mUserProfile, int sq, int sq1, int sq2, int sq3) {
        Log.INSTANCE.debug("ElveDexEngine", "editRating");
        ElveDexRestInterface elveDexRestInterface = ServiceGenerator.createService(ElveDexRestInterface.class, ServerAddresses.appBaseUrl);
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("userid", mUserProfile.getUserid());
        jsonObject.addProperty("flatid", mUserProfile.getActiveFlat());
        jsonObject.addProperty("dhrcomment", dhelpCommentEdit);
        jsonObject.addProperty("dhrrate", dhelpRating);
        jsonObject.addProperty("dhelpid", dhelpId);
        jsonObject.addProperty("dhrPunctualRating",sq);
        jsonObject.addProperty("dhrRegularRating",sq1);
        jsonObject.addProperty("dhrServiceRating",sq2);
        jsonObject.addProperty("dhrAtitudeRating",sq3);
        HttpCall<JSONObject> req = elveDexRestInterface.rateDailyHelp(ServerAddresses.versionO, jsonObject);
        BaseJsonHttpCallBack callBack = new BaseJsonHttpCallBack() {
            @Override
            public void handleSuccess(JSONObject result, long currentServerTime) {
                Log.INSTANCE.debug("ElveDexEngine", "editRating: onSuccess ");
                // As in deactivateDailyHelpService, success is an empty event that tells listeners
                // only that the call went through.
                eventBus.post(new IEditRatingEngineSuccessEvent() {
                });
            }

            @Override
            public void handleServerError(JSONObject errorObject, String serverErrorMsgToDisplay) {
                Log.INSTANCE.debug("ElveDexEngine", "editRating: onEmptyData ");
                String errorString = "Acme servers are busy, please wait for a moment and try again.";
                if (errorObject != null && errorObject.has("message")) {
                    try {
                        errorString = errorObject.getString("message");
                    } catch (JSONException e) {
                        Log.INSTANCE.error(LOG_TAG, e.getMessage(), e);
                    }
                }
                eventBus.post(new EditRatingServerError(errorString));
            }

            @Override
            public void handleFailure(String errorMessage, JSONObject failureData) {
                Log.INSTANCE.debug("ElveDexEngine", "editRating: onError " + errorMessage);
                eventBus.post(new EditRatingFailure(errorMessage));
            }
        };
        callBack.filters.add(filterFactory.getAuthStatusFilter());
        req.enqueue(callBack);

    }

    /**
     * Requests an OTP through sendOtp for the given mobile. The subject is marked with
     * auth_user_type PROVIDER and identified by dhelpId as auth_user_id.
     */
    @Override
    public void sendProviderMobileOtp(String userId, String flatId, String mobile, String dhelpId) {
        ElveDexRestInterface elveDexRestInterface = ServiceGenerator.createService(ElveDexRestInterface.class, ServerAddresses.appBaseUrl);
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("userid", userId);
        jsonObject.addProperty("flatid", flatId);
        jsonObject.addProperty("mobile", mobile);
        jsonObject.addProperty("auth_user_type", "PROVIDER");
        jsonObject.addProperty("auth_user_id", dhelpId);
        HttpCall<JSONObject> req = elveDexRestInterface.sendOtp(ServerAddresses.versionO, jsonObject);
        BaseJsonHttpCallBack callBack = new BaseJsonHttpCallBack() {
            @Override
            public void handleSuccess(JSONObject result, long currentServerTime) {
                // The response is parsed into BaseResponseModel. A null result or null parse posts
                // the SendMobileOtpEmpty singleton; otherwise the model goes out in
                // SendMobileOtpSuccess.
                BaseResponseModel baseResponseModel = null;
                if (result != null) {
                    baseResponseModel = new Gson().fromJson(result.toString(), BaseResponseModel.class);
                }
                if (baseResponseModel == null) {
                    eventBus.post(SendMobileOtpEmpty.INSTANCE);
                } else {
                    eventBus.post(new SendMobileOtpSuccess(baseResponseModel));
                }
            }

            @Override
            public void handleServerError(JSONObject errorObject, String serverErrorMsgToDisplay) {
                String errorString = "Acme servers are busy, please wait for a moment and try again.";
                if (errorObject != null && errorObject.has("message")) {
                    try {
                        errorString = errorObject.getString("message");
                    } catch (JSONException e) {
                        Log.INSTANCE.error(LOG_TAG, e.getMessage(), e);
                    }
                }
                // A server error is posted with the server's message when it can be read,
                // otherwise with the default text.
                eventBus.post(new SendMobileOtpServerError(errorString));
            }

            @Override
            public void handleFailure(String errorMessage, JSONObject failureData) {
                eventBus.post(new SendMobileOtpFailure(errorMessage));
            }
        };
        callBack.filters.add(filterFactory.getAuthStatusFilter());
        req.enqueue(callBack);

    }

    /**
     * Requests a help's attendance together with that day's current visits from
     * submitAttendanceAll. User and flat come from the profile, and day is sent as a decimal
     * string; for example, 42L becomes "42".
     */
    @Override
    public void fetchDayAttendanceForUser(final UserProfile userProfile, String dhelpId, String societyId, long day) {
        Log.INSTANCE.debug(LOG_TAG, "getAttendanceForHelps");

        final ElveDexRestInterface elveDexRestInterface = ServiceGenerator.createService(ElveDexRestInterface.class, ServerAddresses.appBaseUrl);
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("userid", userProfile.getUserid());
        jsonObject.addProperty("flatid", userProfile.getActiveFlat());
        jsonObject.addProperty("dhelpid", dhelpId);
        jsonObject.addProperty("societyid", societyId);
        jsonObject.addProperty("day", String.valueOf(day));
        HttpCall<JSONObject> req = elveDexRestInterface.submitAttendanceAll(ServerAddresses.versionO, jsonObject);
        BaseJsonHttpCallBack callBack = new BaseJsonHttpCallBack() {
            @Override
            public void handleSuccess(JSONObject result, long currentServerTime) {
                Log.INSTANCE.debug(LOG_TAG, "getAttendanceForHelps: onSuccess ");
                // Defaults for the success path: no visit list (null) and a freshly built
                // Attendance, both used when the response lacks these sections.
                List<VisitDetail> visitDetailList = null;
                Attendance attendance = new Attendance();
                if (result != null) {
                    try {
                        // The two sections are parsed in separate try blocks. A broken
                        // currentdayvisit only leaves the visit list null. A broken attendance
                        // object posts the parse-failure singleton and returns, so no success
                        // event follows.
                        if (result.has("currentdayvisit")) {
                            // The visits are nested two levels deep, as
                            // currentdayvisit.visitDetail, and both levels must be present for the
                            // list to be filled.
                            JSONArray visitArray = result.getJSONObject("currentdayvisit").getJSONArray("visitDetail");
                            Type type = new TypeToken<List<VisitDetail>>() {
                            }.getType();
                            visitDetailList = new Gson().fromJson(visitArray.toString(), type);
                        }
                    } catch (JSONException e) {
                        Log.INSTANCE.debug(LOG_TAG, e.getMessage());
                    }
                    try {
                        // When attendance is missing, the default Attendance built above is posted
                        // unchanged.
                        if (result.has("attendance")) {
                            JSONObject attendanceObject = result.getJSONObject("attendance");
                            attendance = new Gson().fromJson(attendanceObject.toString(), Attendance.class);
                        }
                    } catch (JSONException e) {
                        Log.INSTANCE.logException(LOG_TAG, e.getMessage(), e);
                        eventBus.post(GetHelpAttendanceParseFailure.INSTANCE);
                        return;
                    }
                }

                Log.INSTANCE.debug(LOG_TAG, "getAttendanceForHelps: " + visitDetailList);

                // The attendance is tagged with the dhelpId this request was made for, so
                // listeners can attribute responses when several helps are queried at once.
                attendance.setRequestTag(dhelpId);
                // Copied into final locals because the anonymous event below can only capture
                // effectively final variables, and attendance and visitDetailList are reassigned
                // above.
                final Attendance resultAttendance = attendance;
                final List<VisitDetail> resultDetailList = visitDetailList;

                eventBus.post(new IGetHelpAttendanceEngineSuccessEvent() {
                    @Override
                    public Attendance getAttendance() {
                        return resultAttendance;
                    }

                    @Override
                    public List<VisitDetail> getCurrentVisitDetails() {
                        return resultDetailList;
                    }
                });
            }

            @Override
            public void handleServerError(JSONObject errorObject, String serverErrorMsgToDisplay) {
                Log.INSTANCE.debug(LOG_TAG, "getAttendanceForHelps: onEmptyData ");
                // A server error is reported as a success carrying an Attendance whose two lists
                // are set to empty and an empty visit list, never an error event.
                final Attendance attendance = new Attendance();
                attendance.setaAttendance(new ArrayList());
                attendance.setpAttendance(new ArrayList());
                eventBus.post(new IGetHelpAttendanceEngineSuccessEvent() {
                    @Override
                    public Attendance getAttendance() {
                        return attendance;
                    }

                    @Override
                    public List<VisitDetail> getCurrentVisitDetails() {
                        return new ArrayList<>();
                    }
                });
            }

            @Override
            public void handleFailure(String errorMessage, JSONObject failureData) {
                Log.INSTANCE.debug(LOG_TAG, "getAttendanceForHelps: onError " + errorMessage);
                eventBus.post(new GetHelpAttendanceFailure(errorMessage));
            }
        };
        callBack.filters.add(filterFactory.getAuthStatusFilter());
        req.enqueue(callBack);
    }

    /**
     * Sends a help's free-slot text to updateFreeSlots with versionY, unlike the versionO most
     * calls here use. BaseResponseModel parsing decides between the Empty and Success events, as
     * in sendProviderMobileOtp.
     */
    @Override
    public void updateDailyHelpFreeSlots(String userId, String flatId, String dhelpId, String freeSlots) {
        ElveDexRestInterface elveDexRestInterface = ServiceGenerator.createService(ElveDexRestInterface.class, ServerAddresses.appBaseUrl);
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("userid", userId);
        jsonObject.addProperty("flatid", flatId);
        jsonObject.addProperty("dhelpid", dhelpId);
        jsonObject.addProperty("freeslots", freeSlots);
        HttpCall<JSONObject> req = elveDexRestInterface.updateFreeSlots(ServerAddresses.versionY, jsonObject);
        BaseJsonHttpCallBack callBack = new BaseJsonHttpCallBack() {
            @Override
            public void handleSuccess(JSONObject result, long currentServerTime) {
                BaseResponseModel baseResponseModel = null;
                if (result != null) {
                    baseResponseModel = new Gson().fromJson(result.toString(), BaseResponseModel.class);
                }

                if (baseResponseModel == null) {
                    // Reached only when result is null or Gson yields null; listeners receive a
                    // singleton with no model.
                    eventBus.post(UpdateFreeSlotsEmpty.INSTANCE);
                } else {
                    eventBus.post(new UpdateFreeSlotsSuccess(baseResponseModel));
                }
            }

            @Override
            public void handleServerError(JSONObject errorObject, String serverErrorMsgToDisplay) {
                String errorString = "Acme servers are busy, please wait for a moment and try again.";
                if (errorObject != null && errorObject.has("message")) {
                    try {
                        errorString = errorObject.getString("message");
                    } catch (JSONException e) {
                        Log.INSTANCE.error(LOG_TAG, e.getMessage(), e);
                    }
                }
                eventBus.post(new UpdateFreeSlotsServerError(errorString));
            }

            @Override
            public void handleFailure(String errorMessage, JSONObject failureData) {
                eventBus.post(new UpdateFreeSlotsFailure(errorMessage));
            }
        };
        callBack.filters.add(filterFactory.getAuthStatusFilter());
        req.enqueue(callBack);

    }


    /**
     * Follows the same flow as getHelpProfile but looks the help up by passportNumber through
     * getDailyHelpDetail. It reports through the GetPassportProfile events, with the same non-null
     * ratings guarantee on success.
     */
    @Override
    public void getHelpProfileFromPassport(String userId, String flatId, String passportNumber) {
        Log.INSTANCE.debug("ElveDexEngine", "getHelpProfileFromPassport");

        ElveDexRestInterface elveDexRestInterface = ServiceGenerator.createService(ElveDexRestInterface.class, ServerAddresses.appBaseUrl);
        HttpCall<JSONObject> req = elveDexRestInterface.getDailyHelpDetail(ServerAddresses.versionO, userId, flatId, passportNumber, 3);
        BaseJsonHttpCallBack callBack = new BaseJsonHttpCallBack() {
            @Override
            public void handleSuccess(JSONObject result, long currentServerTime) {
                Log.INSTANCE.debug("ElveDexEngine", "getHelpProfile: onSuccess ");
                HelpProfilePojo mHelpProfilePojo = null;
                if (result != null) {
                    mHelpProfilePojo = new Gson().fromJson(result.toString(), HelpProfilePojo.class);
                }
                // The same fallback as getHelpProfile applies: a missing result gives an empty
                // profile with an empty ratings list.
                if (mHelpProfilePojo == null) {
                    mHelpProfilePojo = new HelpProfilePojo();
                    mHelpProfilePojo.setDhratings(new ArrayList());
                }
                if (mHelpProfilePojo.getDhratings() == null) {
                    mHelpProfilePojo.setDhratings(new ArrayList());
                }
                eventBus.post(new GetPassportProfileSuccess(mHelpProfilePojo));
            }

            @Override
            public void handleServerError(JSONObject errorObject, String serverErrorMsgToDisplay) {
                Log.INSTANCE.debug("ElveDexEngine", "getHelpProfile: onEmptyData ");
                String errorString = "Acme servers are busy, please wait for a moment and try again.";
                if (errorObject != null && errorObject.has("message")) {
                    try {
                        errorString = errorObject.getString("message");
                    } catch (JSONException e) {
                        Log.INSTANCE.error(LOG_TAG, e.getMessage(), e);
                    }
                }
                eventBus.post(new GetPassportProfileServerError(errorString));
            }

            @Override
            public void handleFailure(String errorMessage, JSONObject failureData) {
                Log.INSTANCE.debug("ElveDexEngine", "getHelpProfile: onError " + errorMessage);
                eventBus.post(new GetPassportProfileFailure(errorMessage));
            }
        };
        callBack.filters.add(filterFactory.getAuthStatusFilter());
        req.enqueue(callBack);

    }

    /**
     * Builds a paged request for getGatepassHistory with versionC. requesterId is sent as userid,
     * cycleId as flatid, requesterTitle as toUserType, and dataJson as the string formatData.
     * noOfContact is sent as pageNumber and startingFrom as pageSize.
     */
    @Override
    public void fetchDayAttendance(String[] arr, String requesterId, String cycleId, String requesterTitle, String dataJson, int noOfContact, int startingFrom) {
        Log.INSTANCE.debug("ElveDexEngine", "getErrorMessage API");
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("userid", requesterId);
        jsonObject.addProperty("flatid", cycleId);
        jsonObject.addProperty("formatData", dataJson);
        jsonObject.addProperty("toUserType",requesterTitle);
        jsonObject.addProperty("pageNumber",noOfContact);
        jsonObject.addProperty("pageSize",startingFrom);
        // Each id in arr becomes one element of the toUserId array, in the same order. An empty
        // arr sends an empty array, while a null arr throws a NullPointerException in the loop
        // before any request is made.
        JsonArray jsonArray = new JsonArray();
        for(String recId : arr){
            jsonArray.add(recId);
        }
        jsonObject.add("toUserId",jsonArray);

        ElveDexRestInterface elveDexRestInterface = ServiceGenerator.createService(ElveDexRestInterface.class, ServerAddresses.appBaseUrl);
        HttpCall<JSONObject> req = elveDexRestInterface.getGatepassHistory(ServerAddresses.versionC, jsonObject);
        BaseJsonHttpCallBack callBack = new BaseJsonHttpCallBack() {
            @Override
            public void handleSuccess(JSONObject result, long currentServerTime) {
                Log.INSTANCE.debug("ElveDexEngine", "getErrorMessage API Success");
                // No fallback object is built here, so a null result posts GatepassHistorySuccess
                // carrying null.
                GatepassHistory gatepassHistory = null;
                if (result != null) {
                    gatepassHistory = new Gson().fromJson(result.toString(), GatepassHistory.class);
                }
                eventBus.post(new GatepassHistorySuccess(gatepassHistory));
            }

            @Override
            public void handleServerError(JSONObject errorObject, String serverErrorMsgToDisplay) {
                Log.INSTANCE.debug("ElveDexEngine", "getErrorMessage API Empty Data");
                // A server error yields a GatepassHistory whose givenItems list is empty, posted
                // as GatepassHistoryEmpty.
                GatepassHistory gatepassHistory = new GatepassHistory();
                gatepassHistory.setGivenItems(new ArrayList<>());
                eventBus.post(new GatepassHistoryEmpty(gatepassHistory));
            }

            @Override
            public void handleFailure(String errorMessage, JSONObject failureData) {
                Log.INSTANCE.debug("ElveDexEngine", "getErrorMessage API Error");
                eventBus.post(new GatepassHistoryFailure(errorMessage));
            }
        };
        callBack.filters.add(filterFactory.getAuthStatusFilter());
        req.enqueue(callBack);

    }

    /**
     * Submits a passcode check for a provider to sendPasscode with versionG. The body carries the
     * action type and free slots along with auth_mode PASSCODE and the caller's verification id.
     */
    @Override
    public void sendPasscode(String userId, String flatId, String dhelpId, String passcode, String actionType, String freeSlots, String verificationId) {
        // The passcode is written as asterisks in this log line, although it is still sent in the
        // request body.
        String logData = "verifyPasscodeFreeSlots() called with: userId = [" + userId + "], flatId = [" + flatId + "], dhelpId = [" + dhelpId + "], passcode = [****]";
        Log.INSTANCE.debug("ElveDexEngine", logData);

        ElveDexRestInterface elveDexRestInterface = ServiceGenerator.createService(ElveDexRestInterface.class, ServerAddresses.appBaseUrl);
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("userid", userId);
        jsonObject.addProperty("flatid", flatId);
        jsonObject.addProperty("passcode", passcode);

        jsonObject.addProperty("auth_user_type", "PROVIDER");
        jsonObject.addProperty("auth_user_id", dhelpId);
        jsonObject.addProperty("action_type", actionType);
        jsonObject.addProperty("free_slots",freeSlots);
        jsonObject.addProperty("auth_mode", "PASSCODE");

        jsonObject.addProperty("verification_id", verificationId);
        // is_verified is always sent as the JSON boolean true, whatever the caller passes.
        jsonObject.addProperty("is_verified", Boolean.TRUE);
        HttpCall<JSONObject> call = elveDexRestInterface.sendPasscode(ServerAddresses.versionG, jsonObject);
        BaseJsonHttpCallBack callBack = new BaseJsonHttpCallBack() {
            @Override
            public void handleSuccess(JSONObject result, long currentServerTime) {
                Log.INSTANCE.debug("ElveDexEngine", "onSuccess() called with: result = [" + result + "], currentServerTime = [" + currentServerTime + "]");
                // A null result posts nothing. Otherwise the body is parsed into
                // EditProfileAuthResponse and posted as VerifyPasscodeSuccess.
                if (result != null) {
                    EditProfileAuthResponse editProfileAuthResponse = new Gson().fromJson(result.toString(), EditProfileAuthResponse.class);
                    eventBus.post(new VerifyPasscodeSuccess(editProfileAuthResponse));
                }
            }

            @Override
            public void handleServerError(JSONObject errorObject, String serverErrorMsgToDisplay) {
                String errorString = "Acme servers are busy, please wait for a moment and try again.";
                if (errorObject != null && errorObject.has("message")) {
                    try {
                        errorString = errorObject.getString("message");
                    } catch (JSONException e) {
                        Log.INSTANCE.error("ElveDexEngine", e.getMessage(), e);
                    }
                }
                eventBus.post(new VerifyPasscodeServerError(errorString));
            }

            @Override
            public void handleFailure(String errorMessage, JSONObject failureData) {
                eventBus.post(new VerifyPasscodeFailure(errorMessage));
            }
        };
        callBack.filters.add(filterFactory.getAuthStatusFilter());
        call.enqueue(callBack);
    }

    /**
     * Sends a removeTransaction request. Id is sent as payment_id, recordId as userid, dataString
     * as flat_id and eventName as dhelp_id.
     */
    @Override
    public void requestTemperatureRecords(String recordId, String dataString, String eventName ,String Id) {
        Log.INSTANCE.debug("ElveDexEngine", "updatePaymentTransStatus");
        ElveDexRestInterface elveDexRestInterface = ServiceGenerator.createService(ElveDexRestInterface.class, ServerAddresses.appBaseUrl);
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("payment_id", Id);
        jsonObject.addProperty("userid", recordId);
        jsonObject.addProperty("flat_id", dataString);
        jsonObject.addProperty("dhelp_id", eventName);
        HttpCall<JSONObject> req = elveDexRestInterface.removeTransaction(ServerAddresses.versionO, jsonObject);
        BaseJsonHttpCallBack callBack = new BaseJsonHttpCallBack() {
            @Override
            public void handleSuccess(JSONObject result, long currentServerTime) {
                Log.INSTANCE.debug("ElveDexEngine", "deletePaymentTrans: onSuccess ");
                // The response body is not parsed; the success event echoes the Id captured from
                // the call so listeners know which payment entry the server removed.
                eventBus.post(new DeletePaymentTransSuccess(Id));
            }

            @Override
            public void handleServerError(JSONObject errorObject, String serverErrorMsgToDisplay) {
                Log.INSTANCE.debug("ElveDexEngine", "deletePaymentTrans: onEmptyData ");
                String errorString = "Acme servers are busy, please wait for a moment and try again.";
                if (errorObject != null && errorObject.has("message")) {
                    try {
                        errorString = errorObject.getString("message");
                    } catch (JSONException e) {
                        Log.INSTANCE.error(LOG_TAG, e.getMessage(), e);
                    }
                }
                eventBus.post(new DeletePaymentTransServerError(errorString));
            }

            @Override
            public void handleFailure(String errorMessage, JSONObject failureData) {
                Log.INSTANCE.debug("ElveDexEngine", "deletePaymentTrans: onError " + errorMessage);
                eventBus.post(new DeletePaymentTransFailure(errorMessage));
            }
        };
        callBack.filters.add(filterFactory.getAuthStatusFilter());
        req.enqueue(callBack);

    }

    /**
     * Sends a mobile status to verifyMobile. category is sent as userid, type as flatid, name as
     * dhelpid and phoneNumber as mobile_status.
     */
    @Override
    public void updateMobileStatus(final String category, String type, String name, final String phoneNumber) {
        ElveDexRestInterface elveDexRestInterface = ServiceGenerator.createService(ElveDexRestInterface.class, ServerAddresses.appBaseUrl);
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("userid", category);
        jsonObject.addProperty("flatid", type);
        jsonObject.addProperty("dhelpid", name);
        jsonObject.addProperty("mobile_status",phoneNumber);
        HttpCall<JSONObject> req = elveDexRestInterface.verifyMobile(ServerAddresses.versionO, jsonObject);
        BaseJsonHttpCallBack callBack = new BaseJsonHttpCallBack() {
            @Override
            public void handleSuccess(JSONObject result, long currentServerTime) {
                // Parsed into BaseResponseModel; only a null result or null parse takes the Empty
                // branch.
                BaseResponseModel baseResponseModel = null;
                if (result != null) {
                    baseResponseModel =  new Gson().fromJson(result.toString(), BaseResponseModel.class);
                }
                if (baseResponseModel == null) {
                    eventBus.post(UpdateMobileStatusEmpty.INSTANCE);
                } else {
                    eventBus.post(new UpdateMobileStatusSuccess(baseResponseModel));
                }
            }

            @Override
            public void handleServerError(JSONObject errorObject, String serverErrorMsgToDisplay) {
                String errorString = "Acme servers are busy, please wait for a moment and try again.";
                if (errorObject != null && errorObject.has("message")) {
                    try {
                        errorString = errorObject.getString("message");
                    } catch (JSONException e) {
                        Log.INSTANCE.error(LOG_TAG, e.getMessage(), e);
                    }
                }
                eventBus.post(new UpdateMobileStatusServerError(errorString));
            }

            @Override
            public void handleFailure(String errorMessage, JSONObject failureData) {
                eventBus.post(new UpdateMobileStatusFailure(errorMessage));
            }
        };
        callBack.filters.add(filterFactory.getAuthStatusFilter());
        req.enqueue(callBack);

    }

    /**
     * Posts a payment initiation to initiatePayment. The amount is sent as a string together with
     * the comments and payment mode, and help and flat are sent as dhelp_id and flat_id.
     */
    @Override
    public void updateFreeSlots(String userId, String flatId, String dhelpId, String amount, String comments, String paymentMode) {

        Log.INSTANCE.debug("ElveDexEngine", "initiatePayment");
        ElveDexRestInterface elveDexRestInterface = ServiceGenerator.createService(ElveDexRestInterface.class, ServerAddresses.appBaseUrl);
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("userid", userId);
        jsonObject.addProperty("flat_id", flatId);
        jsonObject.addProperty("dhelp_id", dhelpId);
        jsonObject.addProperty("amount", amount);
        jsonObject.addProperty("comments",comments);
        jsonObject.addProperty("payment_mode", paymentMode);
        HttpCall<JSONObject> req = elveDexRestInterface.initiatePayment(ServerAddresses.versionO, jsonObject);
        BaseJsonHttpCallBack callBack = new BaseJsonHttpCallBack() {
            @Override
            public void handleSuccess(JSONObject result, long currentServerTime) {
                Log.INSTANCE.debug("ElveDexEngine", "initiatePayment: onSuccess ");
                // There is no fallback object: a null result posts InitiatePaymentSuccess carrying
                // null, so listeners must check the payment item.
                PaymentItem paymentItem = null;
                if (result != null) {
                    paymentItem = new Gson().fromJson(result.toString(), PaymentItem.class);
                }
                eventBus.post(new InitiatePaymentSuccess(paymentItem));
            }

            @Override
            public void handleServerError(JSONObject errorObject, String serverErrorMsgToDisplay) {
                Log.INSTANCE.debug("ElveDexEngine", "initiatePayment: onEmptyData ");
                String errorString = "Acme servers are busy, please wait for a moment and try again.";
                if (errorObject != null && errorObject.has("message")) {
                    try {
                        errorString = errorObject.getString("message");
                    } catch (JSONException e) {
                        Log.INSTANCE.error(LOG_TAG, e.getMessage(), e);
                    }
                }
                eventBus.post(new InitiatePaymentServerError(errorString));
            }

            @Override
            public void handleFailure(String errorMessage, JSONObject failureData) {
                Log.INSTANCE.debug("ElveDexEngine", "initiatePayment: onError " + errorMessage);
                eventBus.post(new InitiatePaymentFailure(errorMessage));
            }
        };
        callBack.filters.add(filterFactory.getAuthStatusFilter());
        req.enqueue(callBack);

    }

    /**
     * This is the older search through getDailyHelpList. It sends freeslots and a dailyHelpKey
     * where the V2 search sends a name and an open-for-jobs flag, and it otherwise normalises the
     * result the same way, posting SearchDailyHelpsSuccess.
     */
    @Override
    public void searchDailyHelpsByRequest(DailyHelpSearchRequest request) {
        Log.INSTANCE.debug("ElveDexEngine", "getLocalServicesList");

        ElveDexRestInterface elveDexRestInterface = ServiceGenerator.createService(ElveDexRestInterface.class, ServerAddresses.appBaseUrl);
        HttpCall<JSONObject> req = elveDexRestInterface.getDailyHelpList(ServerAddresses.versionO,
                request.getUserid(), request.getFlatId(), request.getDailyHelpType(),
                request.getVisitStatus(), request.getFreeslots(), request.getDailyHelpKey(), request.getMobile(), request.getPasscode(), request.getPageOffset());
        BaseJsonHttpCallBack callBack = new BaseJsonHttpCallBack() {
            @Override
            public void handleSuccess(JSONObject result, long currentServerTime) {
                Log.INSTANCE.debug("ElveDexEngine", "getLocalServicesList: onSuccess ");
                LocalServicePojo localServicePojo = null;
                if (result != null) {
                    localServicePojo = new Gson().fromJson(result.toString(), LocalServicePojo.class);
                }
                // A null result or null parse yields an empty LocalServicePojo with an empty
                // provider list, and a parsed object missing the list gets one below.
                if (localServicePojo == null) {
                    localServicePojo = new LocalServicePojo();
                    localServicePojo.setProviderList(new ArrayList());
                }
                if (localServicePojo.getProviderList() == null) {
                    localServicePojo.setProviderList(new ArrayList());
                }
                localServicePojo.setTag(request.getTag());
                // The request's help type fills the type id only when the server left it null or
                // empty.
                if (TextUtils.isEmpty(localServicePojo.getDhelptypeid())) {
                    localServicePojo.setDhelptypeid(request.getDailyHelpType());
                }
                localServicePojo.setOffset(request.getPageOffset());
                // The search term follows the order key, mobile, passcode: the first non-empty one
                // is echoed back, and none is set when all three are empty.
                if(!TextUtils.isEmpty(request.getDailyHelpKey())) {
                    localServicePojo.setSearchTerm(request.getDailyHelpKey());
                }else if(!TextUtils.isEmpty(request.getMobile())) {
                    localServicePojo.setSearchTerm(request.getMobile());
                }else if(!TextUtils.isEmpty(request.getPasscode())) {
                    localServicePojo.setSearchTerm(request.getPasscode());
                }
                eventBus.post(new SearchDailyHelpsSuccess(localServicePojo));
            }

            @Override
            public void handleServerError(JSONObject errorObject, String serverErrorMsgToDisplay) {
                Log.INSTANCE.debug("ElveDexEngine", "getLocalServicesList: onEmptyData ");
                String errorString = "Acme servers are busy, please wait for a moment and try again.";
                if (errorObject != null && errorObject.has("message")) {
                    try {
                        errorString = errorObject.getString("message");
                    } catch (JSONException e) {
                        Log.INSTANCE.error(LOG_TAG, e.getMessage(), e);
                    }
                }
                eventBus.post(new SearchDailyHelpsServerError(errorString));
            }

            @Override
            public void handleFailure(String errorMessage, JSONObject failureData) {
                Log.INSTANCE.debug("ElveDexEngine", "getLocalServicesList: onError " + errorMessage);
                eventBus.post(new SearchDailyHelpsFailure(errorMessage));
            }
        };
        callBack.filters.add(filterFactory.getAuthStatusFilter());
        req.enqueue(callBack);

    }

    /**
     * Fetches help categories for the profile's user and active flat through getCategories and
     * posts them as LocalHelpsPojo items.
     */
    @Override
    public void getHelpCategories(UserProfile mUserProfile) {
        Log.INSTANCE.debug("ElveDexEngine", "getLocalHelpsCategoryList");
        ElveDexRestInterface elveDexRestInterface = ServiceGenerator.createService(ElveDexRestInterface.class, ServerAddresses.appBaseUrl);
        HttpCall<JSONObject> req = elveDexRestInterface.getCategories(ServerAddresses.versionO, mUserProfile.getUserid(), mUserProfile.getActiveFlat());
        BaseJsonHttpCallBack callBack = new BaseJsonHttpCallBack() {
            @Override
            public void handleSuccess(JSONObject result, long currentServerTime) {
                Log.INSTANCE.debug("ElveDexEngine", "getLocalHelps: onSuccess ");
                // The list stays null when the result is null or has no types array.
                // GetHelpCategoriesSuccess is still posted, so listeners must accept null here.
                List<LocalHelpsPojo> mLocalHelpsList = null;
                if (result != null) {
                    try {
                        JSONArray jsonArray = result.getJSONArray("types");
                        Type type = new TypeToken<List<LocalHelpsPojo>>() {
                        }.getType();
                        mLocalHelpsList = new Gson().fromJson(jsonArray.toString(), type);
                    } catch (JSONException e) {
                        Log.INSTANCE.warn(LOG_TAG, e.getMessage(), e);
                    }
                }
                eventBus.post(new GetHelpCategoriesSuccess(mLocalHelpsList));
            }

            @Override
            public void handleServerError(JSONObject errorObject, String serverErrorMsgToDisplay) {
                Log.INSTANCE.debug("ElveDexEngine", "getLocalHelps: onEmptyData ");
                // A server error posts GetHelpCategoriesEmpty with a new empty list instead of an
                // error message.
                eventBus.post(new GetHelpCategoriesEmpty(new ArrayList()));
            }

            @Override
            public void handleFailure(String errorMessage, JSONObject failureData) {
                Log.INSTANCE.debug("ElveDexEngine", "getLocalHelps: onError " + errorMessage);
                eventBus.post(new GetHelpCategoriesFailure(errorMessage));
            }
        };
        callBack.filters.add(filterFactory.getAuthStatusFilter());
        req.enqueue(callBack);
    }

    /**
     * Sends mHelpReqName with the profile's user id and active flat to getProviderTypes. It then
     * combines free and paid provider types, a services call-to-action and a job-posting flag into
     * one DailyLocalHelp.
     */
    @Override
    public void loadElveDex(String mHelpReqName, final UserProfile mUserProfile) {
        Log.INSTANCE.debug("ElveDexEngine", "getLocalHelps");
        ElveDexRestInterface elveDexRestInterface = ServiceGenerator.createService(ElveDexRestInterface.class, ServerAddresses.appBaseUrl);
        HttpCall<JSONObject> req = elveDexRestInterface.getProviderTypes(ServerAddresses.versionO, mHelpReqName, mUserProfile.getUserid(), mUserProfile.getActiveFlat());
        BaseJsonHttpCallBack callBack = new BaseJsonHttpCallBack() {
            @Override
            public void handleSuccess(JSONObject result, long currentServerTime) {
                Log.INSTANCE.debug("ElveDexEngine", "getLocalHelps: onSuccess ");
                // These defaults survive only when result is null: two empty lists, no
                // call-to-action and a null job-posting flag.
                List<LocalHelpsPojo> mLocalHelps = new ArrayList<>();
                List<LocalHelpsPojo> mPaidLocalHelps = new ArrayList<>();
                LaunchPadAction servicesCta = null;
                Integer showJobPosting = null;
                if (result != null) {
                    // The raw JSON and the parsed response are both logged under the RESPONSE tag,
                    // which differs from this class's usual tag.
                    String logData = "onSuccess: "+result;
                    Log.INSTANCE.debug("RESPONSE ", logData);
                    ProviderTypeListResponse response = new Gson().fromJson(result.toString(), ProviderTypeListResponse.class);
                    String logData2 = "onSuccess: "+response;
                    Log.INSTANCE.debug("RESPONSE ", logData2);
                    // The free types list is taken from the response as it stands. This replaces
                    // the empty default, so it can become null if the response has no such list.
                    mLocalHelps = response.getProviderTypeList();
                    // Paid types are converted to LocalHelpsPojo so that both lists in
                    // DailyLocalHelp share one element type.
                    mPaidLocalHelps = PaidProviderTypeModel.Companion.toLocalHelpsPojoList(response.getPaidTypeList());
                    servicesCta = response.getServicesCta();
                    showJobPosting = response.getShowJobPosting();
                }
                // Constructor order is free types, paid types, call-to-action, then job-posting
                // flag.
                DailyLocalHelp dailyLocalHelp = new DailyLocalHelp(mLocalHelps, mPaidLocalHelps,  servicesCta,showJobPosting);
                eventBus.post(new GetLocalHelpsSuccess(dailyLocalHelp));
            }

            @Override
            public void handleServerError(JSONObject errorObject, String serverErrorMsgToDisplay) {
                Log.INSTANCE.debug("ElveDexEngine", "getLocalHelps: onEmptyData ");
                List<LocalHelpsPojo> mLocalHelps = new ArrayList<>();
                List<LocalHelpsPojo> mPaidLocalHelps = new ArrayList<>();
                // A server error posts the same shape as a null result, with empty lists and null
                // extras, but as GetLocalHelpsEmpty instead of a success.
                DailyLocalHelp dailyLocalHelp = new DailyLocalHelp(mLocalHelps,mPaidLocalHelps,null,null);
                eventBus.post(new GetLocalHelpsEmpty(dailyLocalHelp));
            }

            @Override
            public void handleFailure(String errorMessage, JSONObject failureData) {
                Log.INSTANCE.debug("ElveDexEngine", "getLocalHelps: onError " + errorMessage);
                eventBus.post(new GetLocalHelpsFailure(errorMessage));
            }
        };
        callBack.filters.add(filterFactory.getAuthStatusFilter());
        req.enqueue(callBack);

    }

    /**
     * Sends a payment's new status to checkPaymentStatus, using the enum's desc text as
     * payment_status. Success carries no data.
     */
    @Override
    public void updatePaymentStatus(String userId, String flatId, String dhelpId, String paymentId,
                                    @NotNull SelriVoConstant.PaymentStatus paymentStatus) {
        Log.INSTANCE.debug("ElveDexEngine", "updatePaymentTransStatus");
        ElveDexRestInterface elveDexRestInterface = ServiceGenerator.createService(ElveDexRestInterface.class, ServerAddresses.appBaseUrl);
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("payment_id", paymentId);
        // paymentStatus is marked @NotNull, and its desc field is read directly, so passing null
        // fails here before the request is built.
        jsonObject.addProperty("payment_status", paymentStatus.desc);
        jsonObject.addProperty("userid", userId);
        jsonObject.addProperty("flat_id", flatId);
        jsonObject.addProperty("dhelp_id", dhelpId);
        HttpCall<JSONObject> req = elveDexRestInterface.checkPaymentStatus(ServerAddresses.versionO, jsonObject);
        BaseJsonHttpCallBack callBack = new BaseJsonHttpCallBack() {
            @Override
            public void handleSuccess(JSONObject result, long currentServerTime) {
                Log.INSTANCE.debug("ElveDexEngine", "updatePaymentTransStatus: onSuccess ");
                eventBus.post(new IUpdateTransStatusEngineSuccessEvent() {
                });
            }

            @Override
            public void handleServerError(JSONObject errorObject, String serverErrorMsgToDisplay) {
                Log.INSTANCE.debug("ElveDexEngine", "updatePaymentTransStatus: onEmptyData ");
                String errorString = "Acme servers are busy, please wait for a moment and try again.";
                if (errorObject != null && errorObject.has("message")) {
                    try {
                        errorString = errorObject.getString("message");
                    } catch (JSONException e) {
                        Log.INSTANCE.error(LOG_TAG, e.getMessage(), e);
                    }
                }
                eventBus.post(new UpdatePaymentStatusServerError(errorString));
            }

            @Override
            public void handleFailure(String errorMessage, JSONObject failureData) {
                Log.INSTANCE.debug("ElveDexEngine", "updatePaymentTransStatus: onError " + errorMessage);
                eventBus.post(new UpdatePaymentStatusFailure(errorMessage));
            }
        };
        callBack.filters.add(filterFactory.getAuthStatusFilter());
        req.enqueue(callBack);

    }

    /**
     * Submits an OTP check for a provider's new mobile number to updateMobile with versionG. The
     * body carries auth_mode OTP, the caller's verification id, the action type and the free
     * slots.
     */
    @Override
    public void verifyNewContactOtp(String userId, String flatId, String dhelpId, String mobileNo, String otp,
                                    String verificationId, String actionType, String freeSlots) {
        // The OTP is replaced by asterisks in this log line; the mobile number and the ids are
        // logged in full.
        String logData = "verifyNewContactOtp() called with: userId = [" + userId + "], flatId = [" + flatId + "], dhelpId = [" + dhelpId
                + "], mobileNo = [" + mobileNo + "], otp = [****], verificationId = [" + verificationId + "]";
        Log.INSTANCE.debug("ElveDexEngine", logData);
        ElveDexRestInterface elveDexRestInterface = ServiceGenerator.createService(ElveDexRestInterface.class, ServerAddresses.appBaseUrl);
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("userid", userId);
        jsonObject.addProperty("flatid", flatId);
        jsonObject.addProperty("mobile", mobileNo);
        jsonObject.addProperty("otp", otp);
        jsonObject.addProperty("auth_user_type", "PROVIDER");
        jsonObject.addProperty("auth_user_id", dhelpId);
        jsonObject.addProperty("action_type", actionType);
        jsonObject.addProperty("auth_mode", "OTP");
        jsonObject.addProperty("verification_id", verificationId);
        // is_verified is always true in this body, as in sendPasscode.
        jsonObject.addProperty("is_verified", Boolean.TRUE);
        jsonObject.addProperty("free_slots", freeSlots);
        HttpCall<JSONObject> call = elveDexRestInterface.updateMobile(ServerAddresses.versionG, jsonObject);
        BaseJsonHttpCallBack callBack = new BaseJsonHttpCallBack() {
            @Override
            public void handleSuccess(JSONObject result, long currentServerTime) {
                Log.INSTANCE.debug("ElveDexEngine", "onSuccess() called with: result = [" + result + "], currentServerTime = [" + currentServerTime + "]");
                // A null result posts nothing. Otherwise the body is parsed into
                // EditProfileAuthResponse and sent out as VerifyNewContactOtpSuccess.
                if (result != null) {
                    EditProfileAuthResponse editProfileAuthResponse = new Gson().fromJson(result.toString(), EditProfileAuthResponse.class);
                    eventBus.post(new VerifyNewContactOtpSuccess(editProfileAuthResponse));
                }
            }

            @Override
            public void handleServerError(JSONObject errorObject, String serverErrorMsgToDisplay) {
                String errorString = "Acme servers are busy, please wait for a moment and try again.";
                if (errorObject != null && errorObject.has("message")) {
                    try {
                        errorString = errorObject.getString("message");
                    } catch (JSONException e) {
                        Log.INSTANCE.error(LOG_TAG, e.getMessage(), e);
                    }
                }
                eventBus.post(new VerifyNewContactOtpServerError(errorString));
            }

            @Override
            public void handleFailure(String errorMessage, JSONObject failureData) {
                eventBus.post(new VerifyNewContactOtpFailure(errorMessage));
            }
        };
        callBack.filters.add(filterFactory.getAuthStatusFilter());
        call.enqueue(callBack);

    }

    /**
     * Sends a notify flag and action for one provider through
     * NotificationRestInterface.sendDailyHelpAction, the only call here not made through
     * ElveDexRestInterface. notifyStatus is sent as notifysp, and user and flat come from the
     * profile.
     */
    @Override
    public void setDailyHelpsNotificationStatus(String notifyStatus, String action, String providerId, UserProfile userProfile, final Dhelp dhelp) {
        Log.INSTANCE.debug("ElveDexEngine", "setDailyHelpsNotificationStatus");
        NotificationRestInterface dailyHelpRequestRestInterface = ServiceGenerator.createService(NotificationRestInterface.class, ServerAddresses.appBaseUrl);
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("userid", userProfile.getUserid());
        jsonObject.addProperty("flatid", userProfile.getActiveFlat());
        jsonObject.addProperty("notifysp", notifyStatus);
        jsonObject.addProperty("action", action);
        jsonObject.addProperty("providerid", providerId);
        HttpCall<JSONObject> req = dailyHelpRequestRestInterface.sendDailyHelpAction(ServerAddresses.versionO, jsonObject);
        BaseJsonHttpCallBack callBack = new BaseJsonHttpCallBack() {
            @Override
            public void handleSuccess(JSONObject result, long currentServerTime) {
                Log.INSTANCE.debug("ElveDexEngine", "setDailyHelpsNotificationStatus: onSuccess");
                // The success event returns the Dhelp the caller passed in rather than anything
                // from the response, so listeners can update their own copy.
                eventBus.post(new SetNotificationStatusSuccess(dhelp));
            }

            @Override
            public void handleServerError(JSONObject errorObject, String serverErrorMsgToDisplay) {
                Log.INSTANCE.debug("ElveDexEngine", "setDailyHelpsNotificationStatus: onEmptyData ");
                String errorString = "Acme servers are busy, please wait for a moment and try again.";
                if (errorObject != null && errorObject.has("message")) {
                    try {
                        errorString = errorObject.getString("message");
                    } catch (JSONException e) {
                        Log.INSTANCE.error(LOG_TAG, e.getMessage(), e);
                    }
                }
                eventBus.post(new SetNotificationStatusServerError(errorString));
            }

            @Override
            public void handleFailure(String errorMessage, JSONObject failureData) {
                Log.INSTANCE.debug("ElveDexEngine", "setDailyHelpsNotificationStatus: onError " + errorMessage);
                eventBus.post(new SetNotificationStatusFailure(errorMessage));
            }
        };
        callBack.filters.add(filterFactory.getAuthStatusFilter());
        req.enqueue(callBack);

    }

    /**
     * Marks one day's attendance through updateAttendance. dayPresent is sent as the string date,
     * and the enum's desc text is sent as attendance_status. Success is an empty event.
     */
    @Override
    public void markAttendance(String userId, String flatId, String dhelpId, String dayPresent,
                               @NotNull final SelriVoConstant.AttendanceStatus attendanceStatus) {
        Log.INSTANCE.debug("ElveDexEngine", "initiatePayment");
        ElveDexRestInterface elveDexRestInterface = ServiceGenerator.createService(ElveDexRestInterface.class, ServerAddresses.appBaseUrl);
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("userid", userId);
        jsonObject.addProperty("flat_id", flatId);
        jsonObject.addProperty("dhelp_id", dhelpId);
        jsonObject.addProperty("date", dayPresent);
        // attendanceStatus is @NotNull and its desc field is read directly, so a null status fails
        // before the request is sent.
        jsonObject.addProperty("attendance_status", attendanceStatus.desc);
        HttpCall<JSONObject> req = elveDexRestInterface.updateAttendance(ServerAddresses.versionO, jsonObject);
        BaseJsonHttpCallBack callBack = new BaseJsonHttpCallBack() {
            @Override
            public void handleSuccess(JSONObject result, long currentServerTime) {
                Log.INSTANCE.debug("ElveDexEngine", "updateAttendanceStatus: onSuccess ");
                eventBus.post(new IUpdateAttendanceEngineSuccessEvent() {
                });
            }

            @Override
            public void handleServerError(JSONObject errorObject, String serverErrorMsgToDisplay) {
                Log.INSTANCE.debug("ElveDexEngine", "updateAttendanceStatus: onEmptyData ");
                Log.INSTANCE.debug("ElveDexEngine", "updatePaymentTransStatus: onEmptyData ");
                String errorString = "Acme servers are busy, please wait for a moment and try again.";
                if (errorObject != null && errorObject.has("message")) {
                    try {
                        errorString = errorObject.getString("message");
                    } catch (JSONException e) {
                        Log.INSTANCE.error(LOG_TAG, e.getMessage(), e);
                    }
                }
                // Server errors are posted with the server's message when it can be read,
                // otherwise with the default busy-server text.
                eventBus.post(new UpdateAttendanceServerError(errorString));
            }

            @Override
            public void handleFailure(String errorMessage, JSONObject failureData) {
                Log.INSTANCE.debug("ElveDexEngine", "updateAttendanceStatus: onError " + errorMessage);
                eventBus.post(new UpdateAttendanceFailure(errorMessage));
            }
        };
        callBack.filters.add(filterFactory.getAuthStatusFilter());
        req.enqueue(callBack);

    }

    /**
     * Activates a daily help through activateDailyHelp, sending userid, flatid, dhdate and one
     * more property whose name and value the caller chooses.
     */
    @Override
    public void hireDailyHelp(String userId, String flatId, String dateString, String value, String key) {
        Log.INSTANCE.debug("ElveDexEngine", "hireDailyHelp");
        ElveDexRestInterface elveDexRestInterface = ServiceGenerator.createService(ElveDexRestInterface.class, ServerAddresses.appBaseUrl);
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("userid", userId);
        jsonObject.addProperty("flatid", flatId);
        // Gson's JsonObject.addProperty replaces an existing member. If key is userid, flatid or
        // dhdate, the caller's value therefore overrides the one set here; for example, key
        // "dhdate" with value "x" sends dhdate as "x".
        jsonObject.addProperty("dhdate", dateString);
        // the property name is supplied by the caller
        jsonObject.addProperty(key, value);
        HttpCall<JSONObject> req = elveDexRestInterface.activateDailyHelp(ServerAddresses.versionO, jsonObject);
        BaseJsonHttpCallBack callBack = new BaseJsonHttpCallBack() {
            @Override
            public void handleSuccess(JSONObject result, long currentServerTime) {
                Log.INSTANCE.debug("ElveDexEngine", "hireDailyHelp: onSuccess ");
                // Success is an empty event; the response body is not read.
                eventBus.post(new IHireDailyHelpEngineSuccessEvent() {
                });
            }

            @Override
            public void handleServerError(JSONObject errorObject, String serverErrorMsgToDisplay) {
                Log.INSTANCE.debug("ElveDexEngine", "hireDailyHelp: onEmptyData ");
                String errorString = "Acme servers are busy, please wait for a moment and try again.";
                if (errorObject != null && errorObject.has("message")) {
                    try {
                        errorString = errorObject.getString("message");
                    } catch (JSONException e) {
                        Log.INSTANCE.error(LOG_TAG, e.getMessage(), e);
                    }
                }
                // A server error reports the server's message when it can be read, otherwise the
                // default busy-server text.
                eventBus.post(new HireDailyHelpServerError(errorString));
            }

            @Override
            public void handleFailure(String errorMessage, JSONObject failureData) {
                Log.INSTANCE.debug("ElveDexEngine", "hireDailyHelp: onError " + errorMessage);
                eventBus.post(new HireDailyHelpFailure(errorMessage));
            }
        };
        callBack.filters.add(filterFactory.getAuthStatusFilter());
        req.enqueue(callBack);

    }

    /**
     * Only place the two shared fields are set. A later call reassigns the same singletons, and it
     * must come before the first request method is called.
     */
    @Override
    public void onStart() {
        Log.INSTANCE.debug("ElveDexEngine", "onStart");
        eventBus = EventbusImpl.INSTANCE;
        filterFactory = FilterFactory.INSTANCE;
    }
}
