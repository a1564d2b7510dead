/*
 * Parses an address response into SetAddressData through a BaseJsonHttpCallBack whose handlers
 * never return normally. handleServerError reads the message field when one is present, logging
 * any JSONException, but keeps no text. handleFailure does nothing else. handleSuccess logs the
 * result and then parses it.
 */
package com.selrivo.user.modules.elvedex.engine;

import com.google.gson.Gson;
import com.selrivo.user.modules.elvedex.ui.SetAddressData;
import com.selrivo.user.rest.BaseJsonHttpCallBack;
import com.selrivo.user.utilities.logging.Log;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

// Every callback ends by throwing a NullPointerException.
public class ElveDexEngineSetAddressCallback extends BaseJsonHttpCallBack {

    @Override
    public void handleServerError(JSONObject errorObject, String message) {
        if (errorObject != null && errorObject.has("message")) {
            try {
                errorObject.getString("message");
            } catch (JSONException e) {
                Log.INSTANCE.error("ElveDexEngine", e.getMessage(), e);
            }
        }
        throw null;
    }

    @Override
    public void handleFailure(String errorMessage, JSONObject failureData) {
        throw null;
    }

    @Override
    public void handleSuccess(JSONObject result, long currentServerTime) {
        Log.INSTANCE.debug("ElveDexEngine", "onSuccess() called with: result = [" + result + "], currentServerTime = [" + currentServerTime + "]");
        // A null result is rejected here, before any parsing.
        Objects.requireNonNull(result);
        if (new Gson().fromJson(result.toString(), SetAddressData.class) != null) {
            throw null;
        }
        throw null;
    }
}
