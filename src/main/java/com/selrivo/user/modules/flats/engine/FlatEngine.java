/*
 * Implements IFlatEngine as a set of fire-and-forget REST calls covering nearby societies, cities,
 * countries, buildings, flats, family members, owner details, occupancy, smart access and
 * household settings. Each request method creates a service proxy through ServiceGenerator and
 * builds a request from its arguments. It then attaches an AuthStatusFilter from filterFactory to
 * a BaseJsonHttpCallBack and enqueues the call. Every method returns void: results reach callers
 * only as events posted on eventBus from the callback's handleSuccess, handleServerError or
 * handleFailure overrides. onStart must run first, because it assigns the two shared fields that
 * all request methods read.
 */
package com.selrivo.user.modules.flats.engine;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.selrivo.user.app.pojo.AppConfig;
import com.selrivo.user.lib.SelriVoConstant;
import com.selrivo.user.modules.dashboard.entity.SmartAccessMetricRequest;
import com.selrivo.user.modules.flats.entity.CityListPojo;
import com.selrivo.user.modules.flats.entity.CombineCityListCityGridPojo;
import com.selrivo.user.modules.flats.entity.CountryListResponse;
import com.selrivo.user.modules.flats.entity.FlatListPojo;
import com.selrivo.user.modules.flats.entity.FlatPojo;
import com.selrivo.user.modules.flats.entity.HouseholdSettingsModel;
import com.selrivo.user.modules.flats.entity.NearbySocieties;
import com.selrivo.user.modules.flats.entity.NonSelrivoUser;
import com.selrivo.user.modules.flats.entity.OwnerDetailsExist;
import com.selrivo.user.modules.flats.entity.SocietyBuildings;
import com.selrivo.user.modules.flats.entity.SocietyPojo;
import com.selrivo.user.modules.flats.entity.UploadedDocumnents;
import com.selrivo.user.modules.flats.entity.Visit;
import com.selrivo.user.modules.flats.events.engine.IAddMemberSuccessEngineEvent;
import com.selrivo.user.modules.flats.events.engine.IAddNonSelrivoSocietySuccessEngineEvent;
import com.selrivo.user.modules.flats.events.engine.ICountryListEngineFailure;
import com.selrivo.user.modules.flats.events.engine.ICountryListEngineSuccess;
import com.selrivo.user.modules.flats.events.engine.IFamilyExitFetchSuccessEngineEvent;
import com.selrivo.user.modules.flats.events.engine.IHouseholdDataSettingsEngineFailure;
import com.selrivo.user.modules.flats.events.engine.IOccupancyStatusSuccessEvent;
import com.selrivo.user.modules.flats.events.engine.IOwnerDetailExistsEngineEvent;
import com.selrivo.user.modules.flats.events.engine.IPostOwnerDetailsSuccessEngineEvent;
import com.selrivo.user.modules.flats.events.engine.IUpdateSmartAccessSuccessEngineEvent;
import com.selrivo.user.modules.shared.rest.FileRestInterface;
import com.selrivo.user.modules.userprofile.entity.UserProfile;
import com.selrivo.user.rest.BaseJsonHttpCallBack;
import com.selrivo.user.rest.HttpCall;
import com.selrivo.user.rest.IFilterFactory;
import com.selrivo.user.rest.ServiceGenerator;
import com.selrivo.user.rest.filters.AuthStatusFilter;
import com.selrivo.user.rest.filters.FilterFactory;
import com.selrivo.user.utilities.CommonUtility;
import com.selrivo.user.utilities.NetworkUtil;
import com.selrivo.user.utilities.ServerAddresses;
import com.selrivo.user.utilities.eventbus.EventbusImpl;
import com.selrivo.user.utilities.eventbus.IEventbus;
import com.selrivo.user.utilities.logging.Log;

import flats.events.AddApartmentFailureEvent;
import flats.events.AddApartmentNoOtpSuccessEvent;
import flats.events.AddApartmentOtpSuccessEvent;
import flats.events.AddMemberFailureEvent;
import flats.events.BuildingListErrorEvent;
import flats.events.BuildingListFailureEvent;
import flats.events.BuildingListSuccessEvent;
import flats.events.CityGridListEmptySuccessEvent;
import flats.events.CityGridListFailureEvent;
import flats.events.CityGridListSuccessEvent;
import flats.events.CityListBusyFailureEvent;
import flats.events.CityListErrorEvent;
import flats.events.CityListFailureEvent;
import flats.events.CityListSuccessEvent;
import flats.events.CountryListEngineErrorEvent;
import flats.events.CountryListFailureEvent;
import flats.events.DeleteFlatFailureEvent;
import flats.events.DeleteMemberAckEvent;
import flats.events.DeleteMemberFailureEvent;
import flats.events.DeleteMemberSuccessEvent;
import flats.events.FamilyExitFetchBusyFailureEvent;
import flats.events.FamilyExitFetchFailureEvent;
import flats.events.FamilyExitHistorySuccessEvent;
import flats.events.FlatDeletedEvent;
import flats.events.FlatDeletionConfirmedEvent;
import flats.events.FlatListErrorEvent;
import flats.events.FlatListFailureEvent;
import flats.events.FlatListSuccessEvent;
import flats.events.HouseholdSettingsSuccessEvent;
import flats.events.MemberPermissionUpdateAckEvent;
import flats.events.MemberPermissionUpdateFailureEvent;
import flats.events.MemberPermissionUpdateSuccessEvent;
import flats.events.NearBySocietiesEmptySuccessEvent;
import flats.events.NearBySocietiesFailureEvent;
import flats.events.NearBySocietiesSuccessEvent;
import flats.events.AddUnlistedSocietyFailureEvent;
import flats.events.OccupancyStatusFailureEvent;
import flats.events.OwnerDetailExistsEmptyEvent;
import flats.events.OwnerDetailExistsNullEvent;
import flats.events.OwnerDetailExistsUnknownEvent;
import flats.events.PostOwnerDetailsFailureEvent;
import flats.events.SetActiveFailureEvent;
import flats.events.SetActiveFlatConfirmedEvent;
import flats.events.SetActiveFlatSuccessEvent;
import flats.events.SmartAccessUpdateFailureEvent;
import flats.events.SocietyListErrorEvent;
import flats.events.SocietyListFailureEvent;
import flats.events.SocietyListSuccessEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no per-request state. Each call creates its own proxy, request body and callback, so one
 * request's outcome never depends on another's, and the only shared data are the two fields set by
 * onStart.
 */
public class FlatEngine implements IFlatEngine {
    /**
     * Tag used for every debug and error log line written by this class.
     */
    private static final String LOGTAG = "FlatEngine";

    /**
     * Public and null until onStart assigns the singletons, so a request method called before
     * onStart fails with a NullPointerException.
     */
    public IFilterFactory filterFactory;
    public IEventbus eventBus;

    /**
     * Binds the shared event bus and filter factory singletons. It must be called before any
     * request method or notifyOtpResult.
     */
    @Override
    public void onStart() {
        Log.instance.d(LOGTAG, "onStart");
        eventBus = EventbusImpl.instance;
        filterFactory = FilterFactory.instance;
    }

    /**
     * Queries versionA for societies near a point given as latitude and longitude strings,
     * filtered by societyType. handleServerError is reported through the empty-success singleton
     * rather than a failure event. Only handleFailure produces NearBySocietiesFailureEvent with
     * the transport message.
     */
    @Override
    public void getNearBySocieties(String userId, String latitude,
                                   String longitude, String societyType) {

        Log.instance.d(LOGTAG, "getNearByCitiesList: ");
        // A fresh proxy is created on every call; no proxy is cached between requests anywhere in
        // this class.
        IFlatRestInterface restInterface = ServiceGenerator.createService(IFlatRestInterface.class, ServerAddresses.appBaseUrl);
        HttpCall<JSONObject> httpCall = restInterface.getNearbySocieties(ServerAddresses.versionA, userId, latitude, longitude, societyType);

        BaseJsonHttpCallBack callBack = new BaseJsonHttpCallBack() {
            @Override
            public void handleServerError(JSONObject jsonObject, String message) {
                Log.instance.d(LOGTAG, "getBuildingList: onEmptyData ");
                eventBus.post(NearBySocietiesEmptySuccessEvent.instance);
            }

            @Override
            public void handleFailure(String message, JSONObject jsonObject) {
                Log.instance.d(LOGTAG, "getBuildingList: onError " + message);
                eventBus.post(new NearBySocietiesFailureEvent(message));

            }

            @Override
            public void handleSuccess(JSONObject jsonObject, long serverTimeInMs) {
                Log.instance.d(LOGTAG, "getNearByCitiesList: onSuccess ");

                Gson gson = new Gson();
                // Maps the entire response object, not a nested field, onto NearbySocieties, and
                // posts that object unchanged.
                NearbySocieties nearbySocieties = gson.fromJson(jsonObject.toString(), NearbySocieties.class);
                if (nearbySocieties != null) {
                    nearbySocieties.getSocieties();
                }

                eventBus.post(new NearBySocietiesSuccessEvent(nearbySocieties));

            }
        };
        // Each callback receives its own AuthStatusFilter before the call is enqueued. Every
        // request method in this class ends with the same three steps.
        AuthStatusFilter filter = filterFactory.getAuthStatusFilter();
        callBack.filters.add(filter);
        httpCall.enqueue(callBack);
    }

    /**
     * Sends a family member's details to the versionD updateFamilyDetails endpoint. All eight
     * arguments go into the body as given, and Gson stores a null string as JSON null. The three
     * outcomes map to three events. Success posts MemberPermissionUpdateSuccessEvent and
     * handleServerError posts MemberPermissionUpdateAckEvent, both carrying the memberId argument.
     * Failure carries only the message.
     */
    @Override
    public void updatePermission(String userId, String flatId, String memberId, String name, String mobile, String country, String regType, String verificationMode) {
        Log.instance.d(LOGTAG, "updatePermission");
        IFlatRestInterface restInterface = ServiceGenerator.createService(IFlatRestInterface.class, ServerAddresses.appBaseUrl);

        // Keys are the server's field names and form the wire format, so renaming one changes what
        // the server receives.
        JsonObject requestObject = new JsonObject();
        requestObject.addProperty("userid", userId);
        requestObject.addProperty("flatid", flatId);
        requestObject.addProperty("fmemberid", memberId);
        requestObject.addProperty("fusername", name);
        requestObject.addProperty("fmobile", mobile);
        requestObject.addProperty("fcountry", country);
        requestObject.addProperty("regtype", regType);
        requestObject.addProperty("verification_mode", verificationMode);
        HttpCall<JSONObject> httpCall = restInterface.updateFamilyDetails(ServerAddresses.versionD, requestObject);

        BaseJsonHttpCallBack callback = new BaseJsonHttpCallBack() {
            @Override
            public void handleServerError(JSONObject jsonObject, String message) {
                Log.instance.d(LOGTAG, "updatePermission: onEmptyData ");
                eventBus.post(new MemberPermissionUpdateAckEvent(memberId));
            }

            @Override
            public void handleFailure(String message, JSONObject jsonObject) {
                Log.instance.d(LOGTAG, "updatePermission: onError " + message);
                eventBus.post(new MemberPermissionUpdateFailureEvent(message));
            }

            @Override
            public void handleSuccess(JSONObject jsonObject, long serverTimeInMs) {
                Log.instance.d(LOGTAG, "updatePermission: onSuccess ");
                eventBus.post(new MemberPermissionUpdateSuccessEvent(memberId));

            }

        };
        AuthStatusFilter filter = filterFactory.getAuthStatusFilter();
        callback.filters.add(filter);
        httpCall.enqueue(callback);
    }

    /**
     * Saves a family member either as a multipart upload or as JSON, depending on whether
     * imagefile is non-null and exists on disk. Both handleSuccess and handleServerError post a
     * new anonymous IAddMemberSuccessEngineEvent with no data, so subscribers cannot tell the two
     * paths apart. Only handleFailure posts AddMemberFailureEvent.
     */
    @Override
    public void updateFamilyData(HashMap<String, String> params, File imagefile) {


        Log.instance.d(LOGTAG, "updateFamilyData");

        // Declared as a raw HttpCall because the two branches obtain their calls from different
        // interfaces.
        HttpCall httpCall;
        // Example: a path to a file that has been deleted takes the JSON branch, so the member is
        // saved without a photo and no error is raised.
        if (imagefile != null && imagefile.exists()) {
            FileRestInterface restInterface = ServiceGenerator.createService(FileRestInterface.class, ServerAddresses.appBaseUrl);

            // The params become multipart text parts and the image goes in a part named vphoto.
            // The full URL is appBaseUrl plus residentAddUpdateUrl, not a versioned endpoint as in
            // the JSON branch.
            Map map = NetworkUtil.createTextPartMap(params);
            MultipartBody.Part fileRequestBody = NetworkUtil.createFilePart("vphoto", imagefile);
            httpCall = restInterface.uploadFile(ServerAddresses.appBaseUrl + SelriVoConstant.residentAddUpdateUrl, map, fileRequestBody);
        } else {
            IFlatRestInterface restInterface = ServiceGenerator.createService(IFlatRestInterface.class, ServerAddresses.appBaseUrl);
            JsonObject challengeObj = new JsonObject();
            // Copies every map entry as a string property, with a null value becoming JSON null.
            // An empty map sends an empty object.
            for (String key : params.keySet()) {
                challengeObj.addProperty(key, params.get(key));
            }

            httpCall = restInterface.saveFamilyMembers(ServerAddresses.versionD, challengeObj);

        }
        BaseJsonHttpCallBack callBack = new BaseJsonHttpCallBack() {
            @Override
            public void handleServerError(JSONObject jsonObject, String message) {
                Log.instance.d(LOGTAG, "updateFamilyData: onEmptyData ");

                eventBus.post(new IAddMemberSuccessEngineEvent() {
                });
            }

            @Override
            public void handleFailure(String message, JSONObject jsonObject) {
                Log.instance.d(LOGTAG, "updateFamilyData: onError " + message);
                eventBus.post(new AddMemberFailureEvent(message));
            }

            @Override
            public void handleSuccess(JSONObject jsonObject, long serverTimeInMs) {
                Log.instance.d(LOGTAG, "updateFamilyData: onSuccess ");

                eventBus.post(new IAddMemberSuccessEngineEvent() {
                });
            }
        };
        AuthStatusFilter filter = filterFactory.getAuthStatusFilter();
        callBack.filters.add(filter);
        httpCall.enqueue(callBack);
    }

    /**
     * Posts the NonSelrivoUser object to versionB postAddress and leaves its serialisation to the
     * REST layer. Success and handleServerError both post an empty
     * IAddNonSelrivoSocietySuccessEngineEvent; only handleFailure posts
     * AddUnlistedSocietyFailureEvent with the message.
     */
    @Override
    public void submitNonSelrivoSociety(NonSelrivoUser nonSelrivoUser) {

        Log.instance.d(LOGTAG, "submitNonSelrivoSociety");

        IFlatRestInterface restInterface = ServiceGenerator.createService(IFlatRestInterface.class, ServerAddresses.appBaseUrl);
        HttpCall<JSONObject> httpCall = restInterface.postAddress(ServerAddresses.versionB, nonSelrivoUser);

        BaseJsonHttpCallBack callBack = new BaseJsonHttpCallBack() {
            @Override
            public void handleServerError(JSONObject jsonObject, String message) {
                Log.instance.d(LOGTAG, "submitNonSelrivoSociety: onEmptyData ");
                eventBus.post(new IAddNonSelrivoSocietySuccessEngineEvent() {
                });
            }

            @Override
            public void handleFailure(String message, JSONObject jsonObject) {
                Log.instance.d(LOGTAG, "submitNonSelrivoSociety: onError " + message);
                eventBus.post(new AddUnlistedSocietyFailureEvent(message));
            }

            @Override
            public void handleSuccess(JSONObject jsonObject, long serverTimeInMs) {
                Log.instance.d(LOGTAG, "submitNonSelrivoSociety: onSuccess ");
                eventBus.post(new IAddNonSelrivoSocietySuccessEngineEvent() {
                });
            }
        };
        AuthStatusFilter filter = filterFactory.getAuthStatusFilter();
        callBack.filters.add(filter);
        httpCall.enqueue(callBack);
    }

    /**
     * Takes flatId before userId but passes them to getOwnerDetails in the order userId, flatId.
     * There are four outcomes. handleServerError posts OwnerDetailExistsNullEvent and
     * handleFailure posts OwnerDetailExistsUnknownEvent. On success, an es of "0" posts an event
     * answering isExisting(), and any other es posts OwnerDetailExistsEmptyEvent.
     */
    @Override
    public void isOwnerDetailAlreadyExists(String flatId, String userId) {
        Log.instance.d(LOGTAG, "OwnerDetailAlreadyExists:");

        IFlatRestInterface restInterface = ServiceGenerator.createService(IFlatRestInterface.class, ServerAddresses.appBaseUrl);
        HttpCall<JSONObject> httpCall = restInterface.getOwnerDetails(ServerAddresses.versionC, userId, flatId);

        BaseJsonHttpCallBack callBack = new BaseJsonHttpCallBack() {
            @Override
            public void handleServerError(JSONObject jsonObject, String message) {
                Log.instance.d(LOGTAG, " OwnerDetailAlreadyExists : onEmpty");
                eventBus.post(OwnerDetailExistsNullEvent.instance);
            }

            @Override
            public void handleFailure(String message, JSONObject jsonObject) {
                Log.instance.d(LOGTAG, " OwnerDetailAlreadyExists : onError");
                eventBus.post(OwnerDetailExistsUnknownEvent.instance);
            }

            @Override
            public void handleSuccess(JSONObject jsonObject, long serverTimeInMs) {
                Log.instance.d(LOGTAG, " OwnerDetailAlreadyExists : onSuccess");
                Gson gson = new Gson();
                OwnerDetailsExist exist = gson.fromJson(jsonObject.toString(), OwnerDetailsExist.class);

                // The constant comes first in the equals call, so a reply without es (null) takes
                // the else branch instead of throwing. Example: {"es":"1"} posts
                // OwnerDetailExistsEmptyEvent.
                if ("0".equals(exist.getEs())) {
                    // The lambda captures exist, so isExisting() is evaluated whenever a
                    // subscriber calls the event's method, not at post time.
                    eventBus.post((IOwnerDetailExistsEngineEvent) () -> exist.isExisting());
                } else {
                    eventBus.post(OwnerDetailExistsEmptyEvent.instance);
                }
            }
        };

        AuthStatusFilter filter = filterFactory.getAuthStatusFilter();
        callBack.filters.add(filter);
        httpCall.enqueue(callBack);
    }

    /**
     * Sends owner contact details to the versionD postOwnerDetails endpoint. flatid, societyid and
     * userid are added only when non-null, so a null omits the key entirely. The four owner fields
     * are always present, as JSON null when null. The handleServerError branch only logs and posts
     * no event, so a listener receives nothing in that case.
     */
    @Override
    public void postOwnerDetails(String flatId, String societyId, String userId, String name, String ownerMobile, String selectedCountryCode, String email) {

        Log.instance.d(LOGTAG, "postOwnerDetails: ");
        IFlatRestInterface restInterface = ServiceGenerator.createService(IFlatRestInterface.class, ServerAddresses.appBaseUrl);
        JsonObject requestObject = new JsonObject();
        if (flatId != null) {
            requestObject.addProperty("flatid", flatId);
        }

        if (societyId != null) {
            requestObject.addProperty("societyid", societyId);
        }

        if (userId != null) {
            requestObject.addProperty("userid", userId);
        }
        requestObject.addProperty("owner_name", name);
        requestObject.addProperty("owner_mobile", ownerMobile);
        requestObject.addProperty("country_code", selectedCountryCode);
        requestObject.addProperty("owner_email", email);

        HttpCall<JSONObject> httpCall = restInterface.postOwnerDetails(ServerAddresses.versionD, requestObject);
        BaseJsonHttpCallBack callBack = new BaseJsonHttpCallBack() {
            @Override
            public void handleServerError(JSONObject jsonObject, String message) {
                Log.instance.d(LOGTAG, "postOwnerDetails :onEmptyData ");
            }

            @Override
            public void handleFailure(String message, JSONObject jsonObject) {
                Log.instance.d(LOGTAG, "postOwnerDetails :onError ");
                eventBus.post(new PostOwnerDetailsFailureEvent(message));
            }

            @Override
            public void handleSuccess(JSONObject jsonObject, long serverTimeInMs) {
                Log.instance.d(LOGTAG, "postOwnerDetails :onSuccess ");
                eventBus.post(new IPostOwnerDetailsSuccessEngineEvent() {
                });
            }
        };
        AuthStatusFilter filter = filterFactory.getAuthStatusFilter();
        callBack.filters.add(filter);
        httpCall.enqueue(callBack);
    }

    /**
     * Requests one member's exit history for a flat from versionD getCheckoutHistory, starting at
     * fromIndex, with a literal 2 as the last argument. handleServerError posts an empty list. A
     * success reply is read from its visits array.
     */
    @Override
    public void fetchFamilyExitHistory(String userId, String flatId, String fromIndex, String memberId) {
        Log.instance.d(LOGTAG, "getExitHistoryList");
        IFlatRestInterface restInterface = ServiceGenerator.createService(IFlatRestInterface.class, ServerAddresses.appBaseUrl);
        HttpCall<JSONObject> httpCall = restInterface.getCheckoutHistory(ServerAddresses.versionD,
                userId, flatId, fromIndex, memberId, 2);

        BaseJsonHttpCallBack callBack = new BaseJsonHttpCallBack() {
            @Override
            public void handleServerError(JSONObject jsonObject, String message) {
                Log.instance.d(LOGTAG, "getExitHistoryList: onEmptyData ");
                // The cast makes ArrayList::new the event's single method, so a new empty list is
                // built each time a subscriber asks for the visits.
                eventBus.post((IFamilyExitFetchSuccessEngineEvent) ArrayList::new);
            }

            @Override
            public void handleFailure(String message, JSONObject jsonObject) {
                Log.instance.d(LOGTAG, "getExitHistoryList: onError " + message);
                eventBus.post(new FamilyExitFetchFailureEvent(message));
            }

            @Override
            public void handleSuccess(JSONObject jsonObject, long serverTimeInMs) {
                Log.instance.d(LOGTAG, "getExitHistoryList: onSuccess ");
                try {
                    // A success reply without a visits array throws JSONException. That is
                    // reported as FamilyExitFetchBusyFailureEvent, not as an empty history.
                    JSONArray requestArray = jsonObject.getJSONArray("visits");
                    Gson gson = new Gson();
                    // Gson builds an ArrayList for a List type token, which is what lets this cast
                    // hold.
                    ArrayList<Visit> serverConfigurations = (ArrayList<Visit>) gson.fromJson(requestArray.toString(), new TypeToken<List<Visit>>() {
                    }.getType());
                    eventBus.post(new FamilyExitHistorySuccessEvent(serverConfigurations));
                } catch (JSONException e) {
                    Log.instance.e(LOGTAG, e.getMessage(), e);
                    eventBus.post(FamilyExitFetchBusyFailureEvent.instance);
                }
            }

        };
        AuthStatusFilter filter = filterFactory.getAuthStatusFilter();
        callBack.filters.add(filter);
        httpCall.enqueue(callBack);
    }

    /**
     * Sends the new occupants value for a flat to versionC. handleSuccess and handleServerError
     * run the same code: each parses the reply as FlatPojo and posts an
     * IOccupancyStatusSuccessEvent. handleFailure posts OccupancyStatusFailureEvent with the
     * message.
     */
    @Override
    public void changeOccupancyRest(String userId, String flatId, String switchOccupancyStatus) {
        Log.instance.d(LOGTAG, "changeOccupancyStatus");
        IFlatRestInterface restInterface = ServiceGenerator.createService(IFlatRestInterface.class, ServerAddresses.appBaseUrl);

        JsonObject requestObject = new JsonObject();
        requestObject.addProperty("userid", userId);
        requestObject.addProperty("flatid", flatId);
        requestObject.addProperty("occupants", switchOccupancyStatus);
        HttpCall<JSONObject> httpCall = restInterface.changeOccupancyRest(ServerAddresses.versionC, requestObject);

        BaseJsonHttpCallBack callBack = new BaseJsonHttpCallBack() {
            @Override
            public void handleServerError(JSONObject jsonObject, String message) {
                Log.instance.d(LOGTAG, "changeOccupancyStatus: onEmptyData ");
                Gson gson = new Gson();
                FlatPojo flatPojo = gson.fromJson(jsonObject.toString(), FlatPojo.class);
                // The flat id comes from the request argument. Occupancy status and primary
                // contact come from the server's reply and are read from the captured flatPojo
                // each time a getter is called.
                eventBus.post(new IOccupancyStatusSuccessEvent() {
                    @Override
                    public String getFlatId() {
                        return flatId;
                    }

                    @Override
                    public String getOccupancyStatus() {
                        return flatPojo.getOccupants();
                    }

                    @Override
                    public String getPrimaryContactNo() {
                        return flatPojo.getPrimarycontactno();
                    }
                });
            }

            @Override
            public void handleFailure(String message, JSONObject jsonObject) {
                Log.instance.d(LOGTAG, "changeOccupancyStatus: onError " + message);
                eventBus.post(new OccupancyStatusFailureEvent(message));
            }

            @Override
            public void handleSuccess(JSONObject jsonObject, long serverTimeInMs) {
                Log.instance.d(LOGTAG, "changeOccupancyStatus: onSuccess ");
                Gson gson = new Gson();
                FlatPojo flatPojo = gson.fromJson(jsonObject.toString(), FlatPojo.class);
                eventBus.post(new IOccupancyStatusSuccessEvent() {
                    @Override
                    public String getFlatId() {
                        return flatId;
                    }

                    @Override
                    public String getOccupancyStatus() {
                        return flatPojo.getOccupants();
                    }

                    @Override
                    public String getPrimaryContactNo() {
                        return flatPojo.getPrimarycontactno();
                    }
                });
            }
        };
        AuthStatusFilter filter = filterFactory.getAuthStatusFilter();
        callBack.filters.add(filter);

        httpCall.enqueue(callBack);
    }

    /**
     * Fetches the city grid for a society type and country from versionA getCities. The whole
     * reply maps to CombineCityListCityGridPojo and is posted unchanged. handleServerError posts
     * the empty-success singleton, so only handleFailure produces a failure event.
     */
    @Override
    public void getCityGridList(String userId, String societyType, String countryId) {

        Log.instance.d(LOGTAG, "getCityGridList");
        IFlatRestInterface restInterface = ServiceGenerator.createService(IFlatRestInterface.class, ServerAddresses.appBaseUrl);
        HttpCall<JSONObject> httpCall = restInterface.getCities(ServerAddresses.versionA, userId, societyType, countryId);

        BaseJsonHttpCallBack callBack = new BaseJsonHttpCallBack() {
            @Override
            public void handleServerError(JSONObject jsonObject, String message) {
                Log.instance.d(LOGTAG, "getCityGridList: onEmptyData ");
                eventBus.post(CityGridListEmptySuccessEvent.instance);

            }

            @Override
            public void handleFailure(String message, JSONObject jsonObject) {
                Log.instance.d(LOGTAG, "getCityGirdList: onError " + message);
                eventBus.post(new CityGridListFailureEvent(message));
            }

            @Override
            public void handleSuccess(JSONObject jsonObject, long serverTimeInMs) {
                Log.instance.d(LOGTAG, "getCityGrid: onSuccess ");
                Gson gson = new Gson();
                CombineCityListCityGridPojo citiesListAndCitiesGrid = gson.fromJson(jsonObject.toString(), CombineCityListCityGridPojo.class);
                eventBus.post(new CityGridListSuccessEvent(citiesListAndCitiesGrid));

            }
        };
        AuthStatusFilter filter = filterFactory.getAuthStatusFilter();
        callBack.filters.add(filter);
        httpCall.enqueue(callBack);
    }

    /**
     * Loads the buildings of one society from versionA, sending the user id, the device id taken
     * from appConfigData, and the society id. appConfigData must be non-null, because deviceId is
     * read before the call is built. handleServerError and handleFailure post different event
     * types, both carrying the message.
     */
    @Override
    public void fetchSocietyBuilding(String userId, AppConfig appConfigData, String societyId) {
        Log.instance.d(LOGTAG, "getBuildingList: " + societyId);
        IFlatRestInterface restInterface = ServiceGenerator.createService(IFlatRestInterface.class, ServerAddresses.appBaseUrl);
        HttpCall<JSONObject> httpCall = restInterface.searchSocietyRest(ServerAddresses.versionA, userId, appConfigData.deviceId, societyId);

        BaseJsonHttpCallBack callBack = new BaseJsonHttpCallBack() {
            @Override
            public void handleServerError(JSONObject jsonObject, String message) {
                Log.instance.d(LOGTAG, "getBuildingList: onEmptyData ");
                eventBus.post(new BuildingListErrorEvent(message));

            }

            @Override
            public void handleFailure(String message, JSONObject jsonObject) {
                Log.instance.d(LOGTAG, "getBuildingList: onError " + message);
                eventBus.post(new BuildingListFailureEvent(message));

            }

            @Override
            public void handleSuccess(JSONObject jsonObject, long serverTimeInMs) {
                Log.instance.d(LOGTAG, "getBuildingList: onSuccess ");
                Gson gson = new Gson();
                SocietyBuildings societyBuildingsFlat = gson.fromJson(jsonObject.toString(), SocietyBuildings.class);
                // Replaces a missing buildings list with an empty one, so subscribers can iterate
                // it without a null check. Example: a reply containing only {"es":"0"} yields a
                // SocietyBuildings with zero buildings.
                if (societyBuildingsFlat != null && societyBuildingsFlat.getBuildings() == null) {
                    societyBuildingsFlat.setBuildings(new ArrayList<>());
                }
                eventBus.post(new BuildingListSuccessEvent(societyBuildingsFlat));
            }
        };
        AuthStatusFilter filter = filterFactory.getAuthStatusFilter();
        callBack.filters.add(filter);
        httpCall.enqueue(callBack);

    }

    /**
     * Fetches the flats of one building in a society through versionA getBuildingList. The reply's
     * flats array is parsed into FlatListPojo items. handleServerError and handleFailure post
     * FlatListErrorEvent and FlatListFailureEvent respectively.
     */
    @Override
    public void getFlatList(String userId, String societyId, String buildingId) {

        Log.instance.d(LOGTAG, "getFlatList");
        IFlatRestInterface restInterface = ServiceGenerator.createService(IFlatRestInterface.class, ServerAddresses.appBaseUrl);
        HttpCall<JSONObject> httpCall = restInterface.getBuildingList(ServerAddresses.versionA, userId, societyId, buildingId);

        BaseJsonHttpCallBack callBack = new BaseJsonHttpCallBack() {
            @Override
            public void handleServerError(JSONObject jsonObject, String message) {
                Log.instance.d(LOGTAG, "getFlatList: onEmptyData ");
                eventBus.post(new FlatListErrorEvent(message));
            }

            @Override
            public void handleFailure(String message, JSONObject jsonObject) {
                Log.instance.d(LOGTAG, "getFlatList: onError " + message);
                eventBus.post(new FlatListFailureEvent(message));
            }

            @Override
            public void handleSuccess(JSONObject jsonObject, long serverTimeInMs) {
                Log.instance.d(LOGTAG, "getFlatList: onSuccess ");
                Gson gson = new Gson();
                ArrayList<FlatListPojo> serverConfigurations2 = null;
                // A missing or non-array flats value is logged and left null, and the check below
                // then turns it into an empty list. A malformed success reply therefore posts the
                // same event as a building with no flats.
                try {

                    serverConfigurations2 = (ArrayList<FlatListPojo>) gson.fromJson(jsonObject.getJSONArray("flats").toString(), new TypeToken<ArrayList<FlatListPojo>>() {
                    }.getType());

                } catch (JSONException e) {
                    Log.instance.e(LOGTAG, e.getMessage(), e);
                }
                if (serverConfigurations2 == null) {
                    serverConfigurations2 = new ArrayList<>();
                }
                eventBus.post(new FlatListSuccessEvent(serverConfigurations2));
            }
        };
        AuthStatusFilter filter = filterFactory.getAuthStatusFilter();
        callBack.filters.add(filter);
        httpCall.enqueue(callBack);
    }

    /**
     * Loads countries from versionA for the user. On success the es field decides the event. "0"
     * posts a lambda returning the countries, and any other value, null included, posts a lambda
     * returning the server's message. handleServerError and handleFailure post separate concrete
     * events carrying the transport message.
     */
    @Override
    public void fetchCountryList(String userId) {
        Log.instance.d(LOGTAG, "getCountryList");
        IFlatRestInterface restInterface = ServiceGenerator.createService(IFlatRestInterface.class, ServerAddresses.appBaseUrl);
        HttpCall<JSONObject> httpCall = restInterface.getCountries(ServerAddresses.versionA, userId);

        BaseJsonHttpCallBack callBack = new BaseJsonHttpCallBack() {
            @Override
            public void handleServerError(JSONObject jsonObject, String message) {
                Log.instance.d(LOGTAG, " getCountryList : onEmpty");
                eventBus.post(new CountryListEngineErrorEvent(message));
            }

            @Override
            public void handleFailure(String message, JSONObject jsonObject) {
                Log.instance.d(LOGTAG, " getCountryList : onError");
                eventBus.post(new CountryListFailureEvent(message));
            }

            @Override
            public void handleSuccess(JSONObject jsonObject, long serverTimeInMs) {
                Log.instance.d(LOGTAG, " getCountryList : onSuccess");
                Gson gson = new Gson();
                CountryListResponse nearbyCitiesListResponse = gson.fromJson(jsonObject.toString(), CountryListResponse.class);

                if ("0".equals(nearbyCitiesListResponse.getEs())) {
                    eventBus.post((ICountryListEngineSuccess) () -> nearbyCitiesListResponse.getCountries());
                } else {
                    eventBus.post((ICountryListEngineFailure) () -> nearbyCitiesListResponse.getMessage());
                }
            }
        };
        AuthStatusFilter filter = filterFactory.getAuthStatusFilter();
        callBack.filters.add(filter);
        httpCall.enqueue(callBack);
    }

    /**
     * Fetches societies in a city for a society type from versionA and parses the reply's
     * societies array into SocietyPojo items. Like getFlatList, a success reply lacking that array
     * is logged and posted as an empty list rather than as a failure.
     */
    @Override
    public void getSocietyList(String userId, String cityId, String societyType) {
        Log.instance.d(LOGTAG, "getSocietyList");
        IFlatRestInterface restInterface = ServiceGenerator.createService(IFlatRestInterface.class, ServerAddresses.appBaseUrl);
        HttpCall<JSONObject> httpCall = restInterface.getSocietyList(ServerAddresses.versionA, userId, cityId, societyType);

        BaseJsonHttpCallBack callBack = new BaseJsonHttpCallBack() {
            @Override
            public void handleServerError(JSONObject jsonObject, String message) {
                Log.instance.d(LOGTAG, "getSocietyList: onEmptyData ");
                eventBus.post(new SocietyListErrorEvent(message));
            }

            @Override
            public void handleFailure(String message, JSONObject jsonObject) {
                Log.instance.d(LOGTAG, "getSocietyList: onError " + message);
                eventBus.post(new SocietyListFailureEvent(message));
            }

            @Override
            public void handleSuccess(JSONObject jsonObject, long serverTimeInMs) {
                Log.instance.d(LOGTAG, "getSocietyList: onSuccess ");
                Gson gson = new Gson();
                ArrayList<SocietyPojo> societies = null;
                try {
                    societies = (ArrayList<SocietyPojo>) gson.fromJson(jsonObject.getJSONArray("societies").toString(), new TypeToken<List<SocietyPojo>>() {
                    }.getType());
                } catch (JSONException e) {
                    Log.instance.e(LOGTAG, e.getMessage(), e);
                }
                if (societies == null) {
                    societies = new ArrayList<>();
                }
                eventBus.post(new SocietyListSuccessEvent(societies));
            }
        };
        AuthStatusFilter filter = filterFactory.getAuthStatusFilter();
        callBack.filters.add(filter);
        httpCall.enqueue(callBack);
    }

    /**
     * Fetches the city list for a society type from versionA. Parsing has two guards. The has
     * check means an absent city key yields an empty list without an exception. A city value that
     * is not an array throws JSONException, which is logged and also yields an empty list.
     */
    @Override
    public void getCityList(String userId, String societyType) {
        Log.instance.d(LOGTAG, "getCityList");
        IFlatRestInterface restInterface = ServiceGenerator.createService(IFlatRestInterface.class, ServerAddresses.appBaseUrl);
        HttpCall<JSONObject> httpCall = restInterface.getCityList(ServerAddresses.versionA, userId, societyType);

        BaseJsonHttpCallBack callBack = new BaseJsonHttpCallBack() {
            @Override
            public void handleServerError(JSONObject jsonObject, String message) {
                Log.instance.d(LOGTAG, "getCityList: onEmptyData ");
                eventBus.post(new CityListErrorEvent(message));
            }

            @Override
            public void handleFailure(String message, JSONObject jsonObject) {
                Log.instance.d(LOGTAG, "getCityList: onError " + message);
                eventBus.post(new CityListFailureEvent(message));
            }

            @Override
            public void handleSuccess(JSONObject jsonObject, long serverTimeInMs) {
                Log.instance.d(LOGTAG, "getCityList: onSuccess ");
                // The outer catch turns any other runtime exception, such as a Gson
                // JsonSyntaxException from an entry that does not match CityListPojo, into
                // CityListBusyFailureEvent instead of an empty list.
                try {
                    Gson gson = new Gson();
                    List<CityListPojo> cities = null;
                    try {
                        if (jsonObject.has("city")) {
                            cities = (List<CityListPojo>) gson.fromJson(jsonObject.getJSONArray("city").toString(), new TypeToken<List<CityListPojo>>() {
                            }.getType());
                        }
                    } catch (JSONException e) {
                        Log.instance.e(LOGTAG, e.getMessage(), e);
                    }
                    if (cities == null) {
                        cities = new ArrayList<>();
                    }
                    eventBus.post(new CityListSuccessEvent(cities));
                } catch (Exception e) {
                    Log.instance.e(LOGTAG, e.getMessage(), e);
                    eventBus.post(CityListBusyFailureEvent.instance);
                }
            }
        };
        AuthStatusFilter filter = filterFactory.getAuthStatusFilter();
        callBack.filters.add(filter);
        httpCall.enqueue(callBack);
    }

    /**
     * Registers the user against a flat or society. If type is exactly BUSINESS, the request goes
     * to versionG registerUserRest with societytype B. Any other type, null included, goes to
     * versionD addFlatRest with type sent unchanged and documents attached when given. userProfile
     * and appConfigData must be non-null, since their fields are read unconditionally.
     */
    @Override
    public void addApartment(String regType, String flatId, String societyId, String mobileNo, UserProfile userProfile, AppConfig appConfigData, String countryCode, String type, String ownershipType, UploadedDocumnents documents) {

        Log.instance.d(LOGTAG, "addApartment");

        IFlatRestInterface restInterface = ServiceGenerator.createService(IFlatRestInterface.class, ServerAddresses.appBaseUrl);

        JsonObject requestParam = new JsonObject();
        // regtype, flatstatus and flatid are added only when non-null. Every other property is
        // always written, as JSON null when its value is null.
        if (regType != null) {
            requestParam.addProperty("regtype", regType);
        }
        if (ownershipType != null) {
            requestParam.addProperty("flatstatus", ownershipType);
        }
        requestParam.addProperty("name", userProfile.getName());
        if (flatId != null) {
            requestParam.addProperty("flatid", flatId);
        }
        requestParam.addProperty("societyid", societyId);
        requestParam.addProperty("mobile", userProfile.getuMobile());
        requestParam.addProperty("country_code", userProfile.getuCountryCode());
        requestParam.addProperty("email", userProfile.getEmail());
        requestParam.addProperty("action", mobileNo);
        if ("BUSINESS".equals(type)) {
            requestParam.addProperty("societytype", "B");
        } else {
            requestParam.addProperty("societytype", type);
        }
        requestParam.addProperty("buildingid", countryCode);
        // Sent as the JSON number 2, not the string "2".
        requestParam.addProperty("version", 2);
        requestParam.addProperty("userid", userProfile.getUserid());
        // The returned object replaces requestParam, so gcmid and documents are added to whatever
        // addDeviceInfo returns.
        requestParam = CommonUtility.addDeviceInfo(requestParam);

        // TextUtils.isEmpty is true for both null and an empty token, so gcmid is sent only when a
        // real token is present.
        if (!TextUtils.isEmpty(appConfigData.gcmToken)) {
            requestParam.addProperty("gcmid", appConfigData.gcmToken);
        }
        final HttpCall<JSONObject> httpCall;
        if ("BUSINESS".equals(type)) {
            httpCall = restInterface.registerUserRest(ServerAddresses.versionG, requestParam);
        } else {
            // Only the non-BUSINESS branch reaches this code, so documents passed with a BUSINESS
            // registration are never sent.
            if (documents != null)
                try {
                    // The documents object nests document_type, start_date and end_date with a
                    // urls array built from the parsed entries below.
                    JsonObject documentObject = new JsonObject();

                    documentObject.addProperty("document_type", documents.getDocumentType());
                    documentObject.addProperty("start_date", documents.getStartDate());
                    documentObject.addProperty("end_date", documents.getEndDate());
                    JsonArray jArray = new JsonArray();
                    for (String document : documents.getUrls()) {
                        // Each URL entry must be the text of a JSON object. A syntax error in any
                        // entry posts a failure event and the request is not sent.
                        JsonObject jobj = (JsonObject) JsonParser.parseString(document);
                        jArray.add(jobj);
                    }
                    documentObject.add("urls", jArray);
                    requestParam.add("documents", documentObject);
                } catch (
                        JsonSyntaxException e) {
                    Log.instance.d(LOGTAG, "addApartment: with no docs");
                    eventBus.post(new AddApartmentFailureEvent(e.getMessage()));
                    return;
                }
            httpCall = restInterface.addFlatRest(ServerAddresses.versionD, requestParam);
        }

        // Success and handleServerError both go through notifyOtpResult. Either reply is treated
        // as a completed add, and the two differ only in whether the body carries an otp. Only
        // handleFailure posts AddApartmentFailureEvent.
        BaseJsonHttpCallBack callBack = new BaseJsonHttpCallBack() {
            @Override
            public void handleServerError(JSONObject jsonObject, String message) {
                Log.instance.d(LOGTAG, "addApartment: onEmptyData ");
                notifyOtpResult(jsonObject);
            }

            @Override
            public void handleFailure(String message, JSONObject jsonObject) {
                Log.instance.d(LOGTAG, "addApartment: onError " + message);
                eventBus.post(new AddApartmentFailureEvent(message));
            }

            @Override
            public void handleSuccess(JSONObject jsonObject, long serverTimeInMs) {
                Log.instance.d(LOGTAG, "addApartment: onSuccess ");
                notifyOtpResult(jsonObject);
            }
        };
        AuthStatusFilter filter = filterFactory.getAuthStatusFilter();
        callBack.filters.add(filter);
        httpCall.enqueue(callBack);
    }

    /**
     * Deletes deleteFlatId on behalf of userId through versionA. handleSuccess posts
     * FlatDeletedEvent and handleServerError posts FlatDeletionConfirmedEvent. handleFailure posts
     * DeleteFlatFailureEvent with the message.
     */
    @Override
    public void deleteApartment(String userId, String flatId, String deleteFlatId) {

        Log.instance.d(LOGTAG, "deleteFlat");
        IFlatRestInterface restInterface = ServiceGenerator.createService(IFlatRestInterface.class, ServerAddresses.appBaseUrl);

        JsonObject requestObject = new JsonObject();
        requestObject.addProperty("userid", userId);
        // flatId falls back to deleteFlatId when null. dflatid and both result events always
        // use deleteFlatId.
        if (flatId != null) {
            requestObject.addProperty("flatid", flatId);
        } else {
            requestObject.addProperty("flatid", deleteFlatId);
        }
        requestObject.addProperty("dflatid", deleteFlatId);

        HttpCall<JSONObject> httpCall = restInterface.deleteApartmentRest(ServerAddresses.versionA, requestObject);

        BaseJsonHttpCallBack callback = new BaseJsonHttpCallBack() {
            @Override
            public void handleServerError(JSONObject jsonObject, String message) {
                Log.instance.d(LOGTAG, "deleteFlat: onEmptyData ");
                eventBus.post(new FlatDeletionConfirmedEvent(deleteFlatId));
            }

            @Override
            public void handleFailure(String message, JSONObject jsonObject) {
                Log.instance.d(LOGTAG, "deleteFlat: onError " + message);
                eventBus.post(new DeleteFlatFailureEvent(message));
            }

            @Override
            public void handleSuccess(JSONObject jsonObject, long serverTimeInMs) {
                Log.instance.d(LOGTAG, "deleteFlat: onSuccess ");
                eventBus.post(new FlatDeletedEvent(deleteFlatId));
            }
        };
        AuthStatusFilter filter = filterFactory.getAuthStatusFilter();
        callback.filters.add(filter);
        httpCall.enqueue(callback);
    }

    /**
     * Makes flatId the user's active flat through versionB; note the parameter order flatId, then
     * userId. Success posts SetActiveFlatSuccessEvent and handleServerError posts
     * SetActiveFlatConfirmedEvent. Both carry the requested flatId, not a value read from the
     * reply.
     */
    @Override
    public void setActiveFlat(String flatId, String userId) {
        Log.instance.d(LOGTAG, "setActiveFlat");
        IFlatRestInterface restInterface = ServiceGenerator.createService(IFlatRestInterface.class, ServerAddresses.appBaseUrl);

        JsonObject requestObject = new JsonObject();
        requestObject.addProperty("userid", userId);
        requestObject.addProperty("activeflat", flatId);
        HttpCall<JSONObject> httpCall = restInterface.enableActiveFlat(ServerAddresses.versionB, requestObject);

        BaseJsonHttpCallBack callback = new BaseJsonHttpCallBack() {
            @Override
            public void handleServerError(JSONObject jsonObject, String message) {
                Log.instance.d(LOGTAG, "setActiveFlat: onEmptyData ");
                eventBus.post(new SetActiveFlatConfirmedEvent(flatId));
            }

            @Override
            public void handleFailure(String message, JSONObject jsonObject) {
                Log.instance.d(LOGTAG, "setActiveFlat: onError " + message);
                eventBus.post(new SetActiveFailureEvent(message));
            }

            @Override
            public void handleSuccess(JSONObject jsonObject, long serverTimeInMs) {
                Log.instance.d(LOGTAG, "setActiveFlat: onSuccess ");
                eventBus.post(new SetActiveFlatSuccessEvent(flatId));
            }

        };
        AuthStatusFilter filter = filterFactory.getAuthStatusFilter();
        callback.filters.add(filter);
        httpCall.enqueue(callback);

    }

    /**
     * Removes a family member from a flat using the versionD saveFamilyDetailsRest endpoint. The
     * member is identified by fmemberid within flatid. handleSuccess posts
     * DeleteMemberSuccessEvent and handleServerError posts DeleteMemberAckEvent, both with
     * memberId; handleFailure passes only the message.
     */
    @Override
    public void deleteMember(String userId, String flatId, String memberId) {
        Log.instance.d(LOGTAG, "deleteMember");
        IFlatRestInterface restInterface = ServiceGenerator.createService(IFlatRestInterface.class, ServerAddresses.appBaseUrl);

        JsonObject requestObject = new JsonObject();
        requestObject.addProperty("userid", userId);
        requestObject.addProperty("flatid", flatId);
        requestObject.addProperty("fmemberid", memberId);
        // The flag is sent as the string "1", not as a number or boolean.
        requestObject.addProperty("fdelete", "1");
        HttpCall<JSONObject> httpCall = restInterface.saveFamilyDetailsRest(ServerAddresses.versionD, requestObject);
        BaseJsonHttpCallBack callback = new BaseJsonHttpCallBack() {
            @Override
            public void handleServerError(JSONObject jsonObject, String message) {
                Log.instance.d(LOGTAG, "deleteMember: onEmptyData ");
                eventBus.post(new DeleteMemberAckEvent(memberId));
            }

            @Override
            public void handleFailure(String message, JSONObject jsonObject) {
                Log.instance.d(LOGTAG, "deleteMember: onError " + message);
                eventBus.post(new DeleteMemberFailureEvent(message));
            }

            @Override
            public void handleSuccess(JSONObject jsonObject, long serverTimeInMs) {
                Log.instance.d(LOGTAG, "deleteMember: onSuccess ");
                eventBus.post(new DeleteMemberSuccessEvent(memberId));
            }

        };
        AuthStatusFilter filter = filterFactory.getAuthStatusFilter();
        callback.filters.add(filter);
        httpCall.enqueue(callback);
    }

    /**
     * Posts the SmartAccessMetricRequest object to versionC. Success and handleServerError both
     * post an IUpdateSmartAccessSuccessEngineEvent that echoes the same request with a null
     * message. handleFailure posts the failure singleton and does not pass on the message.
     */
    @Override
    public void updateSmartAccessDetail(final SmartAccessMetricRequest smartAccessMetricRequest) {

        Log.instance.d(LOGTAG, "updateSmartAccessDetail");
        IFlatRestInterface restInterface = ServiceGenerator.createService(IFlatRestInterface.class, ServerAddresses.appBaseUrl);

        HttpCall<JSONObject> httpCall = restInterface.postSmartAccessMetric(ServerAddresses.versionC, smartAccessMetricRequest);
        BaseJsonHttpCallBack callback = new BaseJsonHttpCallBack() {
            @Override
            public void handleServerError(JSONObject jsonObject, String message) {
                Log.instance.d(LOGTAG, "updateSmartAccessDetail: onEmptyData ");

                // The event returns the request object captured from the final parameter; nothing
                // from the server reply is read.
                eventBus.post(new IUpdateSmartAccessSuccessEngineEvent() {
                    @NotNull
                    @Override
                    public SmartAccessMetricRequest getSmartAccessMetricRequest() {
                        return smartAccessMetricRequest;
                    }

                    @Nullable
                    @Override
                    public String getMessage() {
                        return null;
                    }
                });
            }

            @Override
            public void handleFailure(String message, JSONObject jsonObject) {
                Log.instance.d(LOGTAG, "updateSmartAccessDetail: onError " + message);
                eventBus.post(SmartAccessUpdateFailureEvent.instance);
            }

            @Override
            public void handleSuccess(JSONObject jsonObject, long serverTimeInMs) {
                Log.instance.d(LOGTAG, "updateSmartAccessDetail: onSuccess ");
                eventBus.post(new IUpdateSmartAccessSuccessEngineEvent() {
                    @NotNull
                    @Override
                    public SmartAccessMetricRequest getSmartAccessMetricRequest() {
                        return smartAccessMetricRequest;
                    }

                    @Nullable
                    @Override
                    public String getMessage() {
                        return null;
                    }
                });
            }

        };
        AuthStatusFilter filter = filterFactory.getAuthStatusFilter();
        callback.filters.add(filter);
        httpCall.enqueue(callback);
    }

    /**
     * Chooses between the two add-apartment success singletons and is called from both non-failure
     * branches of addApartment. isNull is true both when otp is absent and when it holds JSON
     * null. Example: {} and {"otp":null} both post AddApartmentNoOtpSuccessEvent, as does a null
     * jsonObject; {"otp":"1234"} posts AddApartmentOtpSuccessEvent.
     */
    public final void notifyOtpResult(JSONObject jsonObject) {

        if (jsonObject != null && !jsonObject.isNull("otp")) {
            eventBus.post(AddApartmentOtpSuccessEvent.instance);
        } else {
            eventBus.post(AddApartmentNoOtpSuccessEvent.instance);
        }
    }

    /**
     * Fetches the household summary for a flat from versionC, with a literal 2 as the last
     * argument. HouseholdSettingsSuccessEvent is posted only when the reply's es is "0". Every
     * other outcome posts an IHouseholdDataSettingsEngineFailure. handleServerError and
     * handleFailure pass the transport message with a null es.
     */
    @Override
    public void loadHouseholdSettings(String userId, String flatId) {


        Log.instance.d(LOGTAG, "getHouseholdData");
        IFlatRestInterface restInterface = ServiceGenerator.createService(IFlatRestInterface.class, ServerAddresses.appBaseUrl);
        HttpCall<JSONObject> httpCall = restInterface.getHouseholdSummary(ServerAddresses.versionC, userId, flatId, 2);

        BaseJsonHttpCallBack callback = new BaseJsonHttpCallBack() {
            @Override
            public void handleServerError(JSONObject jsonObject, String message) {
                Log.instance.d(LOGTAG, " getHouseholdData : onEmpty");
                eventBus.post(new IHouseholdDataSettingsEngineFailure() {
                    @androidx.annotation.Nullable
                    @Override
                    public String getEs() {
                        return null;
                    }

                    @androidx.annotation.Nullable
                    @Override
                    public String getMessage() {
                        return message;
                    }
                });
            }

            @Override
            public void handleFailure(String message, JSONObject jsonObject) {
                Log.instance.d(LOGTAG, " getHouseholdData : onError");
                eventBus.post(new IHouseholdDataSettingsEngineFailure() {
                    @androidx.annotation.Nullable
                    @Override
                    public String getEs() {
                        return null;
                    }

                    @androidx.annotation.Nullable
                    @Override
                    public String getMessage() {
                        return message;
                    }
                });
            }

            @Override
            public void handleSuccess(JSONObject jsonObject, long serverTimeInMs) {
                Log.instance.d(LOGTAG, " getHouseholdData : onSuccess");
                Gson gson = new Gson();
                HouseholdSettingsModel settings = gson.fromJson(jsonObject.toString(), HouseholdSettingsModel.class);
                // Example: a reply with es "2" posts a failure whose getEs() returns "2" along
                // with the server message. A reply without es fails this check and posts a failure
                // whose getEs() is null.
                if ("0".equals(settings.getEs())) {
                    eventBus.post(new HouseholdSettingsSuccessEvent(settings));
                } else {
                    eventBus.post(new IHouseholdDataSettingsEngineFailure() {
                        @androidx.annotation.Nullable
                        @Override
                        public String getEs() {
                            return settings.getEs();
                        }

                        @androidx.annotation.Nullable
                        @Override
                        public String getMessage() {
                            return settings.getMessage();
                        }
                    });
                }

            }

        };
        AuthStatusFilter filter = filterFactory.getAuthStatusFilter();
        callback.filters.add(filter);
        httpCall.enqueue(callback);

    }
}
