/*
 * A BaseJsonHttpCallBack subclass for the visitor engine that overrides the success, failure and
 * server-error handlers. Its server-error handler reads the message field only when the error body
 * is non-null and contains it, and logs any JSONException raised by that read.
 */
package com.selrivo.user.modules.visitors.engine;

import com.selrivo.user.rest.BaseJsonHttpCallBack;
import com.selrivo.user.utilities.logging.Log;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Call Back class for engine class
 */

public class VisitorEngineCallBack extends BaseJsonHttpCallBack {

    @Override
    public void handleFailure(String response, JSONObject error) {
        throw null;
    }

    @Override
    public void handleSuccess(JSONObject response, long timeSpentMillis) {
        throw null;
    }

    @Override
    public void handleServerError(JSONObject error, String response) {
        if (error != null && error.has("message")) {
            try {
                error.getString("message");
            } catch (JSONException e) {
                Log.instance.error("VisitorEngine", e.getMessage(), e);
            }
        }
        throw null;
    }
}
