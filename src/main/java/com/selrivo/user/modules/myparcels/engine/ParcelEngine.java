/*
 * Requests a parcel's details or marks a parcel collected over HTTP, and reports each outcome by
 * posting an event rather than returning a value. onStart must run first, because it sets the
 * event bus and filter factory that both request methods read; before that both fields are null.
 * Each request method builds a call from ParcelRestInterface, attaches an auth-status filter to a
 * new callback and enqueues it, then returns at once. The callback then posts one of three events:
 * a success, a failure carrying the transport error message, or a failure carrying the server's
 * message or a default text.
 */
package com.selrivo.user.modules.myparcels.engine;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.selrivo.user.modules.myparcels.entity.ParcelDetail;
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

import app.text.AppHelpers;
import app.parcel.events.ParcelDetailFailureEvent;
import app.parcel.events.ParcelDetailSuccessEvent;
import app.parcel.events.ParcelDetailFailureMessageEvent;
import app.parcel.events.ParcelCollectedSuccessEvent;
import app.parcel.events.ParcelCollectedFailureEvent;
import app.parcel.events.ParcelCollectedFailureMessageEvent;

import org.json.JSONException;
import org.json.JSONObject;

public class ParcelEngine implements IParcelEngine {

    /**
     * Used by every callback to publish results; null until onStart assigns the shared instance.
     */
    public IEventbus eventBus;
    /**
     * Supplies the auth-status filter attached to each callback; null until onStart runs, so a
     * request made before then stops at getAuthStatusFilter.
     */
    public IFilterFactory filterFactory;


    @Override
    public void getParcelDetail(String userId,String auth,String moduleId) {
        Log.instance.debug("ParcelEngine", "getParcelDetail");
        // The auth argument is sent as the flatid query parameter and moduleId as parcelid, while
        // the API version fills the path segment.
        HttpCall<JSONObject> httpCall = ServiceGenerator.createService(ParcelRestInterface.class, ServerAddresses.appBaseUrl).fetchParcelDetail(ServerAddresses.apiVersion,userId, auth,moduleId);
        BaseJsonHttpCallBack baseJsonHttpCallBack=new BaseJsonHttpCallBack() {
            @Override
            public void handleServerError(JSONObject response, String message) {
                Log.instance.debug("ParcelEngine","getParcelDetail: onEmptyData ");
                String msg = "Acme servers are busy, please wait for a moment and try again.";
                // The default text is kept when the response is null, has no message key, or
                // reading the key throws JSONException; for example, a body of {"message":"Parcel
                // not found"} posts that text instead.
                if (response != null && response.has("message"))
                    try {
                        msg = response.getString("message");
                    } catch (JSONException e) {
                        Log.instance.error("ParcelEngine", e.getMessage(),e);
                        }
                eventBus.post(new ParcelDetailFailureMessageEvent(msg));
            }

            @Override
            public void handleFailure(String errorMessage, JSONObject response) {
                Log.instance.debug("ParcelEngine", AppHelpers.concatTwoStrings("getParcelDetail: onError ", errorMessage));
                eventBus.post(new ParcelDetailFailureEvent(errorMessage));
            }

            @Override
            public void handleSuccess(JSONObject response, long lastSynTime) {
                Log.instance.debug("ParcelEngine", "getParcelDetail: onSuccess ");
                // Gson maps the whole response body onto ParcelDetail by each field's serialized
                // name, and ignores keys that have no matching field.
                eventBus.post(new ParcelDetailSuccessEvent(new Gson().fromJson(response.toString(), ParcelDetail.class)));
            }
        };
            // The filter is added before enqueue because the request runs asynchronously once it
            // is enqueued, and the callback must already carry its filters by then.
            AuthStatusFilter authStatusFilter = filterFactory.getAuthStatusFilter();
            baseJsonHttpCallBack.filters.add(authStatusFilter);
            httpCall.enqueue(baseJsonHttpCallBack);
        }



    @Override
    public void markParcelCollected(String userId, String auth,String moduleId) {
        Log.instance.debug("ParcelEngine", "markParcelCollected");
        ParcelRestInterface parcelRestInterface= ServiceGenerator.createService(ParcelRestInterface.class,ServerAddresses.appBaseUrl);
        // The POST body carries three keys. As in getParcelDetail, auth fills flatid and moduleId
        // fills parcelid.
        JsonObject postParams = AppHelpers.buildJsonObject("userid",userId,"flatid",auth);
        postParams.addProperty("parcelid",moduleId);
        HttpCall<JSONObject> httpCall = parcelRestInterface.collectParcel(ServerAddresses.apiVersion, postParams);
        BaseJsonHttpCallBack baseJsonHttpCallBack=new BaseJsonHttpCallBack() {
            @Override
            public void handleServerError(JSONObject response, String message) {
                Log.instance.debug("ParcelEngine","markParcelCollected: onEmptyData ");
                String msg = "Acme servers are busy, please wait for a moment and try again.";
                if (response != null && response.has("message"))
                    try {
                        msg = response.getString("message");
                    } catch (JSONException e) {
                        Log.instance.error("ParcelEngine", e.getMessage(),e);
                    }
                eventBus.post(new ParcelCollectedFailureMessageEvent(msg));
            }

            @Override
            public void handleFailure(String errorMessage, JSONObject response) {
                Log.instance.debug("ParcelEngine", AppHelpers.concatTwoStrings("markParcelCollected: onError ", errorMessage));
                eventBus.post(new ParcelCollectedFailureEvent(errorMessage));
            }

            @Override
            public void handleSuccess(JSONObject response, long lastSynTime) {
                Log.instance.debug("ParcelEngine", "markParcelCollected: onSuccess ");
                // The success event carries "success" unless the response holds a message key, in
                // which case it carries the server's text; a JSON error is only logged at warn
                // level and the default is kept.
                String message = "success";
                if (response != null)
                    try {
                        if (response.has("message"))
                            message = response.getString("message");
                    } catch (JSONException e) {
                        Log.instance.warn("ParcelEngine", e.getMessage(),e);
                    }
                eventBus.post(new ParcelCollectedSuccessEvent(message));
            }
        };
            AuthStatusFilter authStatusFilter = filterFactory.getAuthStatusFilter();
            baseJsonHttpCallBack.filters.add(authStatusFilter);
            httpCall.enqueue(baseJsonHttpCallBack);
        }


    @Override
    public void onStart() {
        Log.instance.debug("ParcelEngine", "onStart");
        BusinessExecutor businessExecutor = BusinessExecutor.instance;
        // The singletons are assigned here and not in a constructor, so an engine used before
        // onStart has no event bus or filter factory.
        eventBus = EventbusImpl.instance;

        filterFactory = FilterFactory.instance;

    }
}
