/*
 * Callback for a society-count reply. Every handler logs under the FlatEngine tag. handleSuccess
 * reads society_count only when that key is present and does not keep the value, and it returns
 * early when the read throws JSONException.
 */
package com.selrivo.user.modules.flats.engine;

import com.selrivo.user.rest.BaseJsonHttpCallBack;
import com.selrivo.user.utilities.logging.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class SocietyCountCallBack extends BaseJsonHttpCallBack {
    public SocietyCountCallBack() {
        super();
    }

    @Override
    public void handleFailure(String message, JSONObject jsonObject) {
        Log.instance.d("FlatEngine", "submitNonSelrivoSociety: onError " + message);
        throw null;
    }

    @Override
    public void handleServerError(JSONObject jsonObject, String message) {
        Log.instance.d("FlatEngine", "getSocietyCount: onEmptyData ");
        throw null;
    }

    @Override
    public void handleSuccess(JSONObject jsonObject, long serverTimeInMs) {
        Log.instance.d("FlatEngine", "getSocietyCount: onSuccess ");
        try {
            if (jsonObject.has("society_count")) {
                jsonObject.getString("society_count");
            }
        } catch (JSONException e) {
            Log.instance.w("FlatEngine", "Error in getting society count");
            return;
        }
        // Reached when society_count is absent or was read without error.
        throw null;
    }
}
