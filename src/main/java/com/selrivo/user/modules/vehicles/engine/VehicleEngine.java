/*
 * Sends vehicle requests to the server and reports each outcome by posting events on a shared
 * event bus rather than returning values. Every request method builds a request as a JSON body,
 * query parameters or a multipart form, attaches an auth-status filter to a BaseJsonHttpCallBack
 * and enqueues the call. The callback's three handlers map server errors, failures and successes
 * to distinct event types. The eventbus and filterFactory fields are shared by all requests and
 * are assigned only in onStart, so onStart must run before any request method.
 */
package com.selrivo.user.modules.vehicles.engine;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.selrivo.user.lib.SelriVoConstant;
import com.selrivo.user.modules.shared.rest.FileRestInterface;
import com.selrivo.user.modules.userprofile.entity.UserProfile;
import com.selrivo.user.modules.vehicles.entity.HistoryDay;
import com.selrivo.user.modules.vehicles.entity.InsuranceReminderOptInOut;
import com.selrivo.user.modules.vehicles.entity.VehicleList;
import com.selrivo.user.modules.vehicles.events.engine.IAddVehicleSuccessEngineEvent;
import com.selrivo.user.modules.vehicles.events.engine.IDeleteVehicleSuccessEngineEvent;
import com.selrivo.user.modules.vehicles.events.engine.IVehicleHistorySuccessEngineEvent;
import com.selrivo.user.rest.BaseJsonHttpCallBack;
import com.selrivo.user.rest.HttpCall;
import com.selrivo.user.rest.IFilterFactory;
import com.selrivo.user.rest.ServiceGenerator;
import com.selrivo.user.rest.filters.AuthStatusFilter;
import com.selrivo.user.rest.filters.FilterFactory;
import com.selrivo.user.utilities.NetworkUtil;
import com.selrivo.user.utilities.ServerAddresses;
import com.selrivo.user.utilities.eventbus.EventbusImpl;
import com.selrivo.user.utilities.eventbus.IEventbus;
import com.selrivo.user.utilities.logging.Log;

import app.vehicles.events.AddVehicleFailureAlert;
import app.vehicles.events.AddVehicleFailureEvent;
import app.vehicles.events.DeleteVehicleFailureAlert;
import app.vehicles.events.DeleteVehicleFailureEvent;
import app.vehicles.events.NotifyVehicleFailureAlert;
import app.vehicles.events.NotifyVehicleFailureEvent;
import app.vehicles.events.NotifyVehicleSuccessEvent;
import app.vehicles.events.OptOutBusyFailureEvent;
import app.vehicles.events.OptOutInsuranceFailureAlert;
import app.vehicles.events.OptOutInsuranceFailureEvent;
import app.vehicles.events.OptOutInsuranceReminderSuccessEvent;
import app.vehicles.events.VehicleDetailFailureAlert;
import app.vehicles.events.VehicleDetailFailureEvent;
import app.vehicles.events.VehicleDetailSuccessEvent;
import app.vehicles.events.VehicleHistoryFailureEvent;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class VehicleEngine implements IVehicleEngine {

    /**
     * Target of every result event. The anonymous callbacks read this field when a response is
     * handled, not when the request is made, so reassigning it also redirects responses that are
     * still pending.
     */
    public IEventbus eventbus;
    /**
     * Supplies the AuthStatusFilter attached to each callback. Like eventbus, it is null until
     * onStart runs.
     */
    public IFilterFactory filterFactory;

    /**
     * Sends the reminder flag as a PUT under the versionB path segment, while every other request
     * here uses versionH. A new service instance is created for each call, and the engine keeps
     * none.
     */
    @Override
    public void setInsuranceReminderOptOut(String userId, String flatId, String vehicleId, String reminderOptedOut) {
        VehicleRestInterface vehicleService = ServiceGenerator.createService(VehicleRestInterface.class, ServerAddresses.appBaseUrl);
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("userid", userId);
        jsonObject.addProperty("flatid", flatId);
        jsonObject.addProperty("vehicle_id", vehicleId);
        jsonObject.addProperty("reminder_opted_out", reminderOptedOut);

        final HttpCall<JSONObject> addOrUpdateVehicle = vehicleService.updateReminderStatus(ServerAddresses.versionB, jsonObject);
        BaseJsonHttpCallBack httpCallBack = new BaseJsonHttpCallBack() {
            @Override
            public void handleServerError(JSONObject context, String message) {
                    eventbus.post(new OptOutInsuranceFailureEvent(message));
            }

            @Override
            public void handleFailure(String message, JSONObject context) {
                eventbus.post(new OptOutInsuranceFailureAlert(message));
            }

            @Override
            public void handleSuccess(JSONObject jsonObject, long responseTime) {

                // A null response body leaves obj null, which is reported as the shared
                // OptOutBusyFailureEvent singleton instead of a success.
                InsuranceReminderOptInOut obj = null;
                if (jsonObject != null) {
                    obj = new Gson().fromJson(jsonObject.toString(), InsuranceReminderOptInOut.class);
                }
                if (obj == null) {
                    eventbus.post(OptOutBusyFailureEvent.INSTANCE);
                } else {
                    // The success event carries the reminderOptedOut string from the request, not
                    // a value from the response, so subscribers get the requested state alongside
                    // the parsed InsuranceReminderOptInOut.
                    eventbus.post(new OptOutInsuranceReminderSuccessEvent(obj, reminderOptedOut));
                }
            }
        };
        // The filter is added to the callback before enqueue so it is already attached when the
        // response is handled. The same three steps close every request method in this class.
        AuthStatusFilter authStatusFilter =filterFactory.getAuthStatusFilter();
        httpCallBack.filters.add(authStatusFilter);
        addOrUpdateVehicle.enqueue(httpCallBack);
    }

    /**
     * Adds or updates a vehicle from an existing VehicleList, taking the user id and active flat
     * from the profile. Unlike addVehicleWithPhoto, it sends no is_ev field and never uploads a
     * photo.
     */
    @Override
    public void addVehicle(UserProfile userProfile, final VehicleList vehicleList, final String notify) {
        Log.instance.debug("VehicleEngine", "addVehicle");

        VehicleRestInterface vehicleService = ServiceGenerator.createService(VehicleRestInterface.class, ServerAddresses.appBaseUrl);
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("userid", userProfile.getUserid());
        jsonObject.addProperty("flatid", userProfile.getActiveFlat());
        jsonObject.addProperty("name", vehicleList.getName());
        jsonObject.addProperty("vhnum", vehicleList.getVhnum());
        jsonObject.addProperty("vhtype", vehicleList.getVhtype());
        jsonObject.addProperty("notify", notify);
        jsonObject.addProperty("prai", vehicleList.getPrai());
        jsonObject.addProperty("rfid_tag", vehicleList.getVhrfid());
        jsonObject.addProperty("rfid_secret_code",vehicleList.getVhrfidSecret());

        // Posts the JSON body to the versionH add/update endpoint, the same route that
        // deleteVehicle and the photo-less branch of addVehicleWithPhoto use.
        final HttpCall<JSONObject> addOrUpdateVehicle = vehicleService.addOrUpdateVehicle(ServerAddresses.versionH, jsonObject);

        BaseJsonHttpCallBack httpCallback = new BaseJsonHttpCallBack() {

            @Override
            public void handleServerError(JSONObject context, String message) {
                Log.instance.debug("VehicleEngine", "addVehicle: onEmptyData ");
                // A fixed busy message is the fallback. It is replaced only when the error context
                // has a message key; for example, a context of {"message":"x"} posts
                // NotifyVehicleFailureEvent("x"). A JSONException while reading the key is logged
                // and the fallback is kept.
                String errorMsg = "Acme servers are busy, please wait for a moment and try again.";
                if (context != null && context.has("message")) {
                    try {
                        errorMsg = context.getString("message");
                    } catch (JSONException e) {
                        Log.instance.error("VehicleEngine", e.getMessage(), e);
                    }
                }
                eventbus.post(new NotifyVehicleFailureEvent(errorMsg));
            }

            @Override
            public void handleFailure(String message, JSONObject context) {
                Log.instance.debug("VehicleEngine", "addVehicle: onError " + String.valueOf(message));
                eventbus.post(new NotifyVehicleFailureAlert(message));
            }

            @Override
            public void handleSuccess(JSONObject jsonObject, long responseTime) {
                Log.instance.debug("VehicleEngine", "addVehicle: onSuccess ");
                // Success reports the caller's own VehicleList and notify value back to
                // subscribers and does not read the response body.
                eventbus.post(new NotifyVehicleSuccessEvent(vehicleList, notify));

            }
        };
        AuthStatusFilter statusFilter = filterFactory.getAuthStatusFilter();
        httpCallback.filters.add(statusFilter);
        addOrUpdateVehicle.enqueue(httpCallback);
    }

    /**
     * Fetches one vehicle, selected by prai, with a GET that sends the ids as query parameters.
     */
    @Override
    public void getVehicleDetail(String userId, String flatId, String prai) {

        Log.instance.debug("VehicleEngine", "vehicleDetail");
        VehicleRestInterface vehicleService = ServiceGenerator.createService(VehicleRestInterface.class, ServerAddresses.appBaseUrl);
        final HttpCall<JSONObject> vehicleDetail = vehicleService.getVehicleDetail(ServerAddresses.versionH, userId, flatId, prai);

        BaseJsonHttpCallBack httpCallback = new BaseJsonHttpCallBack() {

            @Override
            public void handleServerError(JSONObject context, String message) {
                Log.instance.debug("VehicleEngine", "vehicleDetail: onEmptyData ");
                String errorMsg = "Acme servers are busy, please wait for a moment and try again.";
                if (context != null && context.has("message")) {
                    try {
                        errorMsg = context.getString("message");
                    } catch (JSONException e) {
                        Log.instance.error("VehicleEngine", e.getMessage(), e);
                    }
                }

                // Here a server error becomes the Alert type and a failure the Event type, the
                // opposite pairing to setInsuranceReminderOptOut and addVehicle. Subscribers must
                // therefore listen for both types to catch every failure.
                eventbus.post(new VehicleDetailFailureAlert(errorMsg));
            }

            @Override
            public void handleFailure(String message, JSONObject context) {
                Log.instance.debug("VehicleEngine", "vehicleDetail: onError " + String.valueOf(message));
                eventbus.post(new VehicleDetailFailureEvent(message));
            }

            @Override
            public void handleSuccess(JSONObject jsonObject, long responseTime) {
                Log.instance.debug("VehicleEngine", "vehicleDetail: onSuccess ");

                // A null body produces VehicleDetailSuccessEvent(null), so subscribers must handle
                // a null vehicle. Otherwise Gson maps the response fields onto a VehicleList.
                VehicleList vehicleList = null;
                if (jsonObject != null) {
                    vehicleList = new Gson().fromJson(jsonObject.toString(), VehicleList.class);
                }
                eventbus.post(new VehicleDetailSuccessEvent(vehicleList));
            }
        };
        AuthStatusFilter statusFilter = filterFactory.getAuthStatusFilter();
        httpCallback.filters.add(statusFilter);
        vehicleDetail.enqueue(httpCallback);
    }

    /**
     * Chooses the request format by whether the photo file is usable. Both formats share a single
     * callback, so JSON and multipart responses are reported the same way.
     */
    @Override
    public void addVehicleWithPhoto(String userid, String flatid, String vhname, String vhnum, String vhtype, String vhrfid, String vhSecret, String notify, String prai, File file, RFIDStatus rfidStatus, String isEv) {
        Log.instance.debug("VehicleEngine", "addVehicle");
        Log.instance.debug("VehicleEngine", "file: " + file);

        VehicleRestInterface vehicleService = ServiceGenerator.createService(VehicleRestInterface.class, ServerAddresses.appBaseUrl);
        HttpCall<JSONObject> addOrUpdateVehicle;
        // Filled only in the multipart branch. It becomes the form's text parts.
        HashMap<String, String> params = new HashMap<>();
        // With no file, or a path that does not exist, the vehicle goes as a JSON body to the
        // versionH add/update endpoint. A stale file path therefore turns into a photo-less update
        // without any error.
        if (file == null || !file.exists()) {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("userid", userid);
            jsonObject.addProperty("flatid", flatid);
            jsonObject.addProperty("name", vhname);
            jsonObject.addProperty("vhnum", vhnum);
            jsonObject.addProperty("vhtype", vhtype);
            jsonObject.addProperty("notify", notify);
            jsonObject.addProperty("prai", prai);
            jsonObject.addProperty("rfid_tag", vhrfid);
            jsonObject.addProperty("rfid_secret_code", vhSecret);
            jsonObject.addProperty("is_ev", isEv);
            Log.instance.debug("VehicleEngine", "VehicleDetailFragment isEv=" + isEv);
            addOrUpdateVehicle = vehicleService.addOrUpdateVehicle(ServerAddresses.versionH, jsonObject);
        } else {
            // Every field becomes a text part of a multipart form, sent alongside the file.
            params.put("is_ev", isEv);
            params.put("userid", userid);
            params.put("flatid", flatid);
            params.put("name", vhname);
            params.put("vhnum", vhnum);
            params.put("vhtype", vhtype);
            params.put("notify", notify);
            params.put("rfid_tag", vhrfid);
            params.put("rfid_secret_code", vhSecret);
            // prai is left out of the form when it is null, whereas the JSON branch always adds
            // the key.
            if (prai != null) {
                params.put("prai", prai);
            }

            FileRestInterface service = ServiceGenerator.createService(FileRestInterface.class, ServerAddresses.appBaseUrl);
            Map<String, RequestBody> map = NetworkUtil.createTextPartMap(params);
            // The photo travels under the part name vehiclephoto.
            MultipartBody.Part body = NetworkUtil.createFilePart("vehiclephoto", file);

            // The multipart call goes through FileRestInterface to an absolute URL built from
            // appBaseUrl and vehicleAddUpdateUrl, not through the versioned path used by the JSON
            // branch.
            addOrUpdateVehicle = service.uploadMultipart(ServerAddresses.appBaseUrl + SelriVoConstant.vehicleAddUpdateUrl, map, body);
        }

        BaseJsonHttpCallBack httpCallback = new BaseJsonHttpCallBack() {

            @Override
            public void handleServerError(JSONObject context, String message) {
                Log.instance.debug("VehicleEngine", "addVehicle: onEmptyData ");
                // Same fallback rule as addVehicle: the context's message replaces the busy text
                // only when that key is present.
                String errorMsg = "Acme servers are busy, please wait for a moment and try again.";
                if (context != null && context.has("message")) {
                    try {
                        errorMsg = context.getString("message");
                    } catch (JSONException e) {
                        Log.instance.error("VehicleEngine", e.getMessage(), e);
                    }
                }
                eventbus.post(new AddVehicleFailureAlert(errorMsg));
            }

            @Override
            public void handleFailure(String message, JSONObject context) {
                Log.instance.debug("VehicleEngine", "addVehicle: onError " + String.valueOf(message));
                Log.instance.debug("VehicleEngine", "addVehicle: onError " + context);
                eventbus.post(new AddVehicleFailureEvent(message));
            }

            @Override
            public void handleSuccess(JSONObject jsonObject, long responseTime) {
                Log.instance.debug("VehicleEngine", "addVehicle: onSuccess ");
                // Success is signalled by an empty anonymous IAddVehicleSuccessEngineEvent, and
                // the response body is not read.
                eventbus.post(new IAddVehicleSuccessEngineEvent() {
                });
            }
        };
        AuthStatusFilter statusFilter =filterFactory.getAuthStatusFilter();
        httpCallback.filters.add(statusFilter);
        addOrUpdateVehicle.enqueue(httpCallback);
    }

    /**
     * Any outcome other than a failure posts an IVehicleHistorySuccessEngineEvent. Subscribers can
     * therefore tell failure apart from data, but cannot tell a server error apart from an empty
     * history.
     */
    @Override
    public void getVehicleHistoryList(String userId, String flatId, String fromidx, String prai) {
        VehicleRestInterface vehicleService = ServiceGenerator.createService(VehicleRestInterface.class, ServerAddresses.appBaseUrl);
        final HttpCall<JSONObject> vehicleHistory = vehicleService.getVehicleHistory(ServerAddresses.versionH, userId, flatId, fromidx, prai);

        BaseJsonHttpCallBack httpCallback = new BaseJsonHttpCallBack() {

            @Override
            public void handleServerError(JSONObject context, String message) {
                Log.instance.debug("VehicleEngine", "getVehicleHistoryList: onEmptyData ");
                // A server error is reported as a success with an empty history and null details,
                // so subscribers see an empty result rather than an error.
                eventbus.post(new IVehicleHistorySuccessEngineEvent() {
                    @Override
                    public ArrayList<HistoryDay> getVehicleHistory() {
                        return new ArrayList<>();
                    }

                    @Override
                    public VehicleList getVehicleDetails() {
                        return null;
                    }
                });
            }

            @Override
            public void handleFailure(String message, JSONObject context) {
                Log.instance.debug("VehicleEngine", "getVehicleHistoryList: onError " + String.valueOf(message));
                // Only a failure posts a separate history failure event.
                eventbus.post(new VehicleHistoryFailureEvent(message));
            }

            @Override
            public void handleSuccess(JSONObject jsonObject, long responseTime) {
                Log.instance.debug("VehicleEngine", "getVehicleHistoryList: onSuccess ");

                ArrayList<HistoryDay> vehicleHistory = null;
                String name = null;
                String vhtype = null;
                String pic = null;

                Gson gson = new Gson();
                // Fields parsed before a JSON error are kept; the event is posted either way
                try {
                    // pic is read only when its key is present, but type and name use getString,
                    // which throws JSONException when a key is missing. For example, a body with
                    // pic and name but no type keeps pic, leaves name null and skips vehicle_list,
                    // which gives an empty history.
                    pic = jsonObject.has("pic") && jsonObject.getString("pic") != null ? jsonObject.getString("pic") : null;
                    vhtype = jsonObject.getString("type") != null ? jsonObject.getString("type") : null;
                    name = jsonObject.getString("name") != null ? jsonObject.getString("name") : null;

                    // The TypeToken keeps the generic ArrayList<HistoryDay> element type, which a
                    // plain class literal would lose to erasure, so Gson builds HistoryDay
                    // elements.
                    Type type = new TypeToken<ArrayList<HistoryDay>>() {
                    }.getType();

                    // A missing vehicle_list key leaves vehicleHistory null instead of throwing.
                    if (jsonObject.has("vehicle_list")) {
                        vehicleHistory = gson.fromJson(jsonObject.getJSONArray("vehicle_list").toString(), type);
                    }

                } catch (JSONException e) {
                    // The raw body is logged before the warning, which shows which key was absent.
                    if (jsonObject != null)
                        Log.instance.debug("VehicleEngine", jsonObject.toString());
                    Log.instance.warn("VehicleEngine", e.getMessage(), e);
                }

                // Falls back to an empty list when the key was missing or parsing stopped early,
                // so subscribers never receive a null history.
                ArrayList<HistoryDay> historyDays = vehicleHistory != null ? vehicleHistory : new ArrayList<HistoryDay>();

                // Only name, type and photo are set; every other VehicleList field keeps its
                // default.
                final VehicleList vehicleList = new VehicleList();
                vehicleList.setName(name);
                vehicleList.setVhtype(vhtype);
                vehicleList.setVehiclephoto(pic);

                eventbus.post(new IVehicleHistorySuccessEngineEvent() {

                    // The list and vehicle are stored in fields of the anonymous event, so each
                    // getter returns the same objects on every call.
                    private ArrayList<HistoryDay> historyDaysList = historyDays;
                    private VehicleList vehicleDetail = vehicleList;

                    @Override
                    public ArrayList<HistoryDay> getVehicleHistory() {
                        return historyDaysList;
                    }

                    @Override
                    public VehicleList getVehicleDetails() {
                        return vehicleDetail;
                    }
                });
            }
        };
        AuthStatusFilter statusFilter = filterFactory.getAuthStatusFilter();
        httpCallback.filters.add(statusFilter);
        vehicleHistory.enqueue(httpCallback);
    }

    /**
     * Deletion reuses the add/update endpoint, since VehicleRestInterface has no separate delete
     * route. The body carries only the user, flat, prai and the deleted value.
     */
    @Override
    public void deleteVehicle(String userId, String flatId, String prai, String deleted) {
        Log.instance.debug("VehicleEngine", "deleteVehicle");
        VehicleRestInterface vehicleService = ServiceGenerator.createService(VehicleRestInterface.class, ServerAddresses.appBaseUrl);
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("userid", userId);
        jsonObject.addProperty("flatid", flatId);
        jsonObject.addProperty("prai", prai);
        jsonObject.addProperty("deleted", deleted);

        final HttpCall<JSONObject> addOrUpdateVehicle = vehicleService.addOrUpdateVehicle(ServerAddresses.versionH, jsonObject);
        BaseJsonHttpCallBack httpCallback = new BaseJsonHttpCallBack() {

            @Override
            public void handleServerError(JSONObject context, String message) {
                Log.instance.debug("VehicleEngine", "deleteVehicle: onEmptyData ");
                // Same fallback rule as the add methods: the server's message key, when present,
                // replaces the busy text.
                String errorMsg = "Acme servers are busy, please wait for a moment and try again.";
                if (context != null && context.has("message")) {
                    try {
                        errorMsg = context.getString("message");
                    } catch (JSONException e) {
                        Log.instance.error("VehicleEngine", e.getMessage(), e);
                    }
                }
                eventbus.post(new DeleteVehicleFailureAlert(errorMsg));

            }

            @Override
            public void handleFailure(String message, JSONObject context) {
                Log.instance.debug("VehicleEngine", "deleteVehicle: onError " + String.valueOf(message));
                eventbus.post(new DeleteVehicleFailureEvent(message));
            }

            @Override
            public void handleSuccess(JSONObject jsonObject, long responseTime) {
                Log.instance.debug("VehicleEngine", "deleteVehicle: onSuccess ");
                // An empty marker event. The response body is not read.
                eventbus.post(new IDeleteVehicleSuccessEngineEvent() {
                });
            }
        };
        AuthStatusFilter statusFilter =filterFactory.getAuthStatusFilter();
        httpCallback.filters.add(statusFilter);
        addOrUpdateVehicle.enqueue(httpCallback);
    }

    /**
     * Binds the shared event bus and filter factory singletons. A request made before this call
     * finds filterFactory null and throws when it fetches the auth filter.
     */
    @Override
    public void onStart() {
        Log.instance.debug("VehicleEngine", "onStart");
        eventbus = EventbusImpl.instance;
        filterFactory = FilterFactory.instance;
    }
}
