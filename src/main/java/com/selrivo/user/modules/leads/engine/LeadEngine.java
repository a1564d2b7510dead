/*
 * Sends a lead capture request to the lead server and reports the outcome as events on the shared
 * event bus. onStart must run before captureLead, since it sets the eventbus field that every
 * response callback posts to. captureLead builds a JSON body, enqueues the request asynchronously
 * through a generated REST service and returns at once. The callback then posts a server-error,
 * failure or success event.
 */
package com.selrivo.user.modules.leads.engine;

import com.google.gson.JsonObject;
import com.selrivo.user.modules.leads.events.engine.ICaptureLeadSuccessEngineEvent;
import com.selrivo.user.rest.BaseJsonHttpCallBack;
import com.selrivo.user.rest.ServiceGenerator;
import com.selrivo.user.utilities.ServerAddresses;
import com.selrivo.user.utilities.eventbus.EventbusImpl;
import com.selrivo.user.utilities.eventbus.IEventbus;
import com.selrivo.user.utilities.logging.Log;
import com.selrivo.user.utilities.threading.BusinessExecutor;

import app.leads.events.CaptureLeadCallFailureEvent;
import app.leads.events.CaptureLeadServerErrorEvent;

import org.json.JSONException;
import org.json.JSONObject;

public class LeadEngine implements ILeadEngine {

    /**
     * Set by onStart and null until then; each response callback posts through it.
     */
    public IEventbus eventbus;


    @Override
    public void onStart() {
        Log.instance.debug("LeadEngine", "onStart");
        BusinessExecutor businessExecutor = BusinessExecutor.instance;
        eventbus = EventbusImpl.instance;
    }

    @Override
    public void captureLead(String userid, String adrs, String address) {
        Log.instance.debug("LeadEngine", "captureLeadCall");
        // The service is created for the lead base URL on every call rather than kept.
        ILeadRestInterface userManagementInterface = ServiceGenerator.createService(ILeadRestInterface.class, ServerAddresses.leadBaseUrl);

        JsonObject jsonObject = new JsonObject();
        // The first argument is sent as userid, the second as society_name and the third as city,
        // and device_type is always android.
        jsonObject.addProperty("userid", userid);
        jsonObject.addProperty("society_name", adrs);
        jsonObject.addProperty("city",address);
        jsonObject.addProperty("device_type","android");
        userManagementInterface.captureLead(ServerAddresses.versionN, jsonObject).enqueue(new BaseJsonHttpCallBack() {

            @Override
            public void handleServerError(JSONObject data, String res) {
                Log.instance.debug("LeadEngine", "captureLeadCall: onEmptyData ");
                // The server's message is used when data is present, has the key and reads
                // cleanly; a null data object, a missing key or a JSONException all fall back to
                // the same fixed busy message.
                String errmsg = "";
                if (data != null && data.has("message")) {
                    try {
                        errmsg = data.getString("message");
                    } catch (JSONException e) {
                        Log.instance.error("LeadEngine", e.getMessage(), e);
                        errmsg = "Acme servers are busy, please wait for a moment and try again.";
                    }
                } else {
                    errmsg = "Acme servers are busy, please wait for a moment and try again.";
                }

                eventbus.post(new CaptureLeadServerErrorEvent(errmsg));
            }

            @Override
            public void handleFailure(String error, JSONObject data) {
                Log.instance.debug("LeadEngine", "captureLeadCall: onError " + error);
                // Transport-level failures pass their error text through unchanged.
                eventbus.post(new CaptureLeadCallFailureEvent(error));
            }

            @Override
            public void handleSuccess(JSONObject data, long id) {
                Log.instance.debug("LeadEngine", "captureLeadCall: onSuccess");
                eventbus.post(new ICaptureLeadSuccessEngineEvent() {


                });
            }
        });
    }


}
