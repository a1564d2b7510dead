/*
 * Sends partner requests over HTTP and reports each result on the shared event bus instead of
 * returning it. Each of the three request methods follows the same steps. It builds a fresh REST
 * client and creates the call. It then attaches an auth status filter to an anonymous callback and
 * enqueues it. Later, the callback posts a success or failure event. onStart supplies the event
 * bus and filter factory that every request and callback reads, so it has to run before any
 * request. Partner lists in responses are parsed with Gson into TrustedPartner objects, each
 * stamped with the flat id that was requested.
 */
package com.selrivo.user.modules.ecomm.engine;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.selrivo.user.modules.ecomm.entity.PartnerEnable;
import com.selrivo.user.modules.ecomm.entity.TrustedPartner;
import com.selrivo.user.modules.ecomm.events.engine.IGetVerifiedPartnerSuccessEngineEvent;
import com.selrivo.user.modules.ecomm.events.engine.IOptStatusChangeEngineEvent;
import com.selrivo.user.modules.ecomm.events.engine.ISetVerifiedPartnerFailureEngineEvent;
import com.selrivo.user.rest.BaseJsonHttpCallBack;
import com.selrivo.user.rest.HttpCall;
import com.selrivo.user.rest.IFilterFactory;
import com.selrivo.user.rest.ServiceGenerator;
import com.selrivo.user.rest.filters.AuthStatusFilter;
import com.selrivo.user.rest.filters.FilterFactory;
import com.selrivo.user.utilities.ServerAddresses;
import com.selrivo.user.utilities.eventbus.EventbusImpl;
import com.selrivo.user.utilities.eventbus.IEventbus;
import com.selrivo.user.utilities.logging.Log;
import com.selrivo.user.utilities.threading.BusinessExecutor;

import partner.verification.events.PartnersVerifiedSuccessEvent;
import partner.verification.events.PartnersVerificationBusyFailureEvent;
import partner.verification.events.PartnersVerificationFailureEvent;
import partner.verification.events.SetPartnersSuccessEvent;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EcommEngine implements IEcommEngine {

    /**
     * Set in onStart. Each callback posts its outcome here after the request method has already
     * returned, so the field has to stay set while responses can still arrive.
     */
    public IEventbus eventBus;
    /**
     * Set in onStart and read by each request method to get the filter for its callback. Before
     * onStart runs, the field still holds its default null.
     */
    public IFilterFactory filterFactory;

    @Override
    public void getVerifiedPartnerList(final String userId, final String flatId) {
        Log.instance.debug("EcommEngine", "getVerifiedPartnerList");

        // A new client is built per call, pointed at the main app host. The API version fills the
        // {beta} path segment of the endpoint.
        IEcommRestInterface ecommRestInterface = ServiceGenerator.createService(IEcommRestInterface.class, ServerAddresses.appBaseUrl);

        // userId and flatId travel as query parameters. Creating the call sends nothing; the
        // request starts only with enqueue below.
        HttpCall<JSONObject> getVerifiedServicePartners = ecommRestInterface.getVerifiedPartners(ServerAddresses.ecomApiVersion, userId, flatId);
        BaseJsonHttpCallBack callBack = new BaseJsonHttpCallBack() {
                                         @Override
                                         public void handleServerError(JSONObject errorData, String errorMessage) {
                                             Log.instance.debug("EcommEngine", "getVerifiedPartnerList: onEmptyData ");
                                             // A server error is not posted as a failure here.
                                             // Subscribers get the success-type event, whose
                                             // single method is implemented by an ArrayList
                                             // constructor reference, so they receive a newly
                                             // built list rather than parsed partners.
                                             eventBus.post((IGetVerifiedPartnerSuccessEngineEvent) ArrayList::new);
                                         }

                                         @Override
                                         public void handleFailure(String errorMessage, JSONObject errorData) {
                                             String error = "getVerifiedPartnerList: onError " + errorMessage;
                                             Log.instance.debug("EcommEngine", error);
                                             // Transport-level failures pass the raw error message
                                             // to subscribers in a failure event, unlike the
                                             // server-error branch above.
                                             eventBus.post(new PartnersVerificationFailureEvent(errorMessage));
                                         }

                                         @Override
                                         public void handleSuccess(JSONObject receivedData, long receivedTime) {
                                             Log.instance.debug("EcommEngine", "getVerifiedPartnerList: onSuccess ");
                                             JSONArray validatedPartnersJSONList = null;
                                             try {
                                                 // getJSONArray throws JSONException if the body has
                                                 // no partners key or its value is not an array. That
                                                 // case lands in the catch below.
                                                 validatedPartnersJSONList = receivedData.getJSONArray("partners");
                                                 // Only @Expose fields are mapped, so isLoading and
                                                 // checkStatus, which lack @Expose, keep their
                                                 // defaults of false.
                                                 Gson gson = new GsonBuilder()
                                                         .excludeFieldsWithoutExposeAnnotation()
                                                         .create();
                                                 // The anonymous TypeToken subclass keeps the generic
                                                 // List<TrustedPartner> type available at runtime, so
                                                 // Gson builds TrustedPartner elements rather than
                                                 // generic maps.
                                                 Type listType = new TypeToken<List<TrustedPartner>>() {
                                                 }.getType();
                                                 ArrayList<TrustedPartner> trustedPartnerList = gson.fromJson(validatedPartnersJSONList.toString(), listType);
                                                 // Guards against Gson returning null before the loop
                                                 // runs.
                                                 if (trustedPartnerList != null) {
                                                     for (TrustedPartner trustedPartner : trustedPartnerList) {
                                                         // Each partner is stamped with the flat id from the
                                                         // request, because TrustedPartner equality and
                                                         // hashing compare flatId together with partnerId.
                                                         trustedPartner.setFlatId(flatId);
                                                     }
                                                 }
                                                 eventBus.post(new PartnersVerifiedSuccessEvent(trustedPartnerList));
                                             } catch (JSONException e) {
                                                 Log.instance.error("EcommEngine", e.getMessage(), e);
                                                 // A body that cannot be parsed is reported with the
                                                 // shared busy-failure instance, not with the
                                                 // parser's message.
                                                 eventBus.post(PartnersVerificationBusyFailureEvent.instance);
                                             }
                                         }
                                     };
        // The filter joins the callback's filter list before enqueue, so it is already attached
        // when the response is handled.
        AuthStatusFilter authStatusFilter = filterFactory.getAuthStatusFilter();
        callBack.filters.add(authStatusFilter);
        getVerifiedServicePartners.enqueue(callBack);
    }

    @Override
    public void changeValidatedOptStatus(String userId, String flatId, String actionType) {
        Log.instance.debug("EcommEngine", "changeValidatedOptStatus");
        // Unlike the other two calls, this one goes to its own host instead of
        // ServerAddresses.appBaseUrl.
        IEcommRestInterface ecommRestInterface = ServiceGenerator.createService(IEcommRestInterface.class, ServerAddresses.optInBaseUrl);
        // The JSON body carries the keys userid, flatid and action_type. actionType is also echoed
        // back unchanged in every event this call produces.
        JsonObject request = new JsonObject();
        request.addProperty("userid", userId);
        request.addProperty("flatid", flatId);
        request.addProperty("action_type", actionType);

        // Uses the ecom API version in the {beta} segment, the same as the list call.
        HttpCall<JSONObject> getVerifiedServicePartners = ecommRestInterface.optInOut(ServerAddresses.ecomApiVersion, request);
        BaseJsonHttpCallBack callBack = new BaseJsonHttpCallBack() {
                                         @Override
                                         public void handleServerError(JSONObject errorData, String errorMessage) {
                                             Log.instance.debug("EcommEngine", "changeValidatedOptStatus: onEmptyData ");
                                             String message = null;
                                             // Uses the server's own message when errorData has a
                                             // message key. With no errorData or no such key, the
                                             // fixed busy text is used instead.
                                             if (errorData != null && errorData.has("message")) {
                                                 try {
                                                     message = errorData.getString("message");
                                                 } catch (JSONException e) {
                                                     Log.instance.warn("EcommEngine", e.getMessage(), e);
                                                     // If the message value cannot be read, the same busy
                                                     // text replaces it.
                                                     message = "Sampleco servers are busy, please wait for a moment and try again.";
                                                 }
                                             } else {
                                                 message = "Sampleco servers are busy, please wait for a moment and try again.";
                                             }

                                             // Copied into a final local because message is
                                             // reassigned above, and the anonymous event class can
                                             // only capture effectively final variables.
                                             String finalMessage = message;
                                             eventBus.post(new IOptStatusChangeEngineEvent() {
                                                 @Override
                                                 public String getMessage() {
                                                     return finalMessage;
                                                 }

                                                 @Override
                                                 public String getOptStatus() {
                                                     // Echoing actionType lets subscribers tell which
                                                     // requested action this outcome belongs to.
                                                     return actionType;
                                                 }

                                                 @Override
                                                 public boolean isSuccess() {
                                                     return false;
                                                 }
                                             });
                                         }

                                         @Override
                                         public void handleFailure(String errorMessage, JSONObject errorData) {
                                             String error = "changeValidatedOptStatus: onError " + errorMessage;
                                             Log.instance.debug("EcommEngine", error);
                                             // Transport failures pass the callback's errorMessage
                                             // through unchanged, with isSuccess returning false.
                                             eventBus.post(new IOptStatusChangeEngineEvent() {
                                                 @Override
                                                 public String getMessage() {
                                                     return errorMessage;
                                                 }

                                                 @Override
                                                 public String getOptStatus() {
                                                     return actionType;
                                                 }

                                                 @Override
                                                 public boolean isSuccess() {
                                                     return false;
                                                 }
                                             });
                                         }

                                         @Override
                                         public void handleSuccess(JSONObject receivedData, long receivedTime) {
                                             Log.instance.debug("EcommEngine", "changeValidatedOptStatus: onSuccess ");
                                             // On success getMessage returns null, so isSuccess is
                                             // the only thing that separates this event from the
                                             // two failure events above.
                                             eventBus.post(new IOptStatusChangeEngineEvent() {
                                                 @Override
                                                 public String getMessage() {
                                                     return null;
                                                 }

                                                 @Override
                                                 public String getOptStatus() {
                                                     return actionType;
                                                 }

                                                 @Override
                                                 public boolean isSuccess() {
                                                     return true;
                                                 }
                                             });
                                         }
                                     };
        AuthStatusFilter authStatusFilter = filterFactory.getAuthStatusFilter();
        callBack.filters.add(authStatusFilter);
        getVerifiedServicePartners.enqueue(callBack);
    }

    @Override
    public void setPartnerEnabled(String userId, String flatId, ArrayList<PartnerEnable> partnerEnables) {
        Log.instance.debug("EcommEngine", "setPartnerEnabled");
        // Goes to the main app host but uses the flat API version and the /flat path, unlike the
        // two ecom calls.
        IEcommRestInterface ecommRestInterface = ServiceGenerator.createService(IEcommRestInterface.class, ServerAddresses.appBaseUrl);
        JsonObject request = new JsonObject();
        request.addProperty("userid", userId);
        request.addProperty("flatid", flatId);
        // A default Gson instance serializes the list, so PartnerEnable fields need no @Expose to
        // be sent.
        JsonArray jsonArray = new Gson().toJsonTree(partnerEnables).getAsJsonArray();
        request.add("partners", jsonArray);
        HttpCall<JSONObject> getVerifiedServicePartners = ecommRestInterface.enableValidatedPartner(ServerAddresses.flatApiVersion, request);
        BaseJsonHttpCallBack callBack = new BaseJsonHttpCallBack() {
                                         @Override
                                         public void handleServerError(JSONObject errorData, String errorMessage) {
                                             Log.instance.debug("EcommEngine", "setPartnerEnabled: onEmptyData ");
                                             String message = null;
                                             // Picks the message the same way as the opt-status
                                             // server error: the server's message when present,
                                             // otherwise the busy text.
                                             if (errorData != null && errorData.has("message")) {
                                                 try {
                                                     message = errorData.getString("message");
                                                 } catch (JSONException e) {
                                                     Log.instance.warn("EcommEngine", e.getMessage(), e);
                                                     message = "Sampleco servers are busy, please wait for a moment and try again.";
                                                 }
                                             } else {
                                                 message = "Sampleco servers are busy, please wait for a moment and try again.";
                                             }

                                             String finalMessage = message;
                                             // Failure events return the same flatId and
                                             // partnerEnables list that were submitted, so
                                             // subscribers can match a failure to the entries it
                                             // covers.
                                             eventBus.post(new ISetVerifiedPartnerFailureEngineEvent() {
                                                 @Override
                                                 public String getFlatId() {
                                                     return flatId;
                                                 }

                                                 @Override
                                                 public String getMessage() {
                                                     return finalMessage;
                                                 }

                                                 @Override
                                                 public ArrayList<PartnerEnable> getPartnerId() {
                                                     return partnerEnables;
                                                 }
                                             });
                                         }

                                         @Override
                                         public void handleFailure(String errorMessage, JSONObject errorData) {
                                             String error = "setPartnerEnabled: onError " + errorMessage;
                                             Log.instance.debug("EcommEngine", error);
                                             // Transport failures use the same event type but
                                             // carry the raw error message.
                                             eventBus.post(new ISetVerifiedPartnerFailureEngineEvent() {
                                                 @Override
                                                 public String getFlatId() {
                                                     return flatId;
                                                 }

                                                 @Override
                                                 public String getMessage() {
                                                     return errorMessage;
                                                 }

                                                 @Override
                                                 public ArrayList<PartnerEnable> getPartnerId() {
                                                     return partnerEnables;
                                                 }
                                             });
                                         }

                                         @Override
                                         public void handleSuccess(JSONObject receivedData, long receivedTime) {
                                             Log.instance.debug("EcommEngine", "setPartnerEnabled: onSuccess ");
                                             JSONArray validatedPartnersJSONList = null;
                                             try {
                                                 // The response is parsed exactly as in
                                                 // getVerifiedPartnerList, so the same missing-key
                                                 // handling and flat-id stamping apply.
                                                 validatedPartnersJSONList = receivedData.getJSONArray("partners");
                                                 Gson gson = new GsonBuilder()
                                                         .excludeFieldsWithoutExposeAnnotation()
                                                         .create();
                                                 Type listType = new TypeToken<List<TrustedPartner>>() {
                                                 }.getType();
                                                 ArrayList<TrustedPartner> trustedPartnerList = gson.fromJson(validatedPartnersJSONList.toString(), listType);
                                                 if (trustedPartnerList != null) {
                                                     for (TrustedPartner trustedPartner : trustedPartnerList) {
                                                         trustedPartner.setFlatId(flatId);
                                                     }
                                                 }
                                                 // The success event carries the partner list
                                                 // returned by the server, not the submitted
                                                 // PartnerEnable entries.
                                                 eventBus.post(new SetPartnersSuccessEvent(trustedPartnerList));
                                             } catch (JSONException e) {
                                                 Log.instance.error("EcommEngine", e.getMessage(), e);
                                                 // Unlike the list call, a response that cannot be
                                                 // parsed is reported with the set-failure event.
                                                 // That event keeps flatId and the submitted entries
                                                 // and adds the busy text.
                                                 eventBus.post(new ISetVerifiedPartnerFailureEngineEvent() {
                                                     @Override
                                                     public String getFlatId() {
                                                         return flatId;
                                                     }

                                                     @Override
                                                     public ArrayList<PartnerEnable> getPartnerId() {
                                                         return partnerEnables;
                                                     }

                                                     @Override
                                                     public String getMessage() {
                                                         return "Sampleco servers are busy, please wait for a moment and try again.";
                                                     }
                                                 });
                                             }
                                         }
                                     };

        AuthStatusFilter authStatusFilter = filterFactory.getAuthStatusFilter();
        callBack.filters.add(authStatusFilter);
        getVerifiedServicePartners.enqueue(callBack);
    }

    @Override
    public void onStart() {
        Log.instance.debug("EcommEngine", "onStart");
        BusinessExecutor businessExecutor = BusinessExecutor.instance;
        // Wires in the shared bus and filter factory singletons, which every request method and
        // callback depends on.
        this.eventBus = EventbusImpl.instance;
        filterFactory = FilterFactory.instance;
    }

}
