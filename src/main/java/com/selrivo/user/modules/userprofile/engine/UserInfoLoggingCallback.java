/*
 * A JSON HTTP callback that writes a debug line under the "UserProfileEngine" tag for each
 * outcome, whether server error, failure or success. On success it also checks the optional
 * "cards" object and reads the "es" status from the "userinfo" object. Only an "es" value other
 * than "0", "1" or "2" lets handleSuccess return normally.
 */
package com.selrivo.user.modules.userprofile.engine;

import com.selrivo.user.rest.BaseJsonHttpCallBack;
import com.selrivo.user.utilities.logging.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfoLoggingCallback extends BaseJsonHttpCallBack {

    @Override
    public void handleServerError(JSONObject response, String method) {
        Log.instance.d("UserProfileEngine", "getUserInfo: onEmptyData ");
        throw null;
    }

    @Override
    public void handleFailure(String method, JSONObject response) {
        Log.instance.d("UserProfileEngine", "getUserInfo: onError " + method);
        throw null;
    }

    @Override
    public void handleSuccess(JSONObject response, long requestId) {
        Log.instance.d("UserProfileEngine", "getUserInfo: onSuccess ");
        if (response.has("cards")) {
            try {
                // A "cards" value that is not a JSON object makes this call throw JSONException,
                // which is logged here, so processing goes on to "userinfo".
                response.getJSONObject("cards");
                throw null;
            } catch (JSONException e) {
                Log.instance.d("UserProfileEngine", e.getMessage());
            }
        }
        try {
            JSONObject userInfo = response.getJSONObject("userinfo");
            String status = userInfo.getString("es");
            // The "es" string picks the outcome. For example, "3" or "" falls to default and
            // returns. A missing "userinfo" or "es" key ends in the JSONException branch below.
            switch (status) {
                case "0":
                    throw null;
                case "1":
                    if (userInfo.has("message")) {
                        throw null;
                    }
                    throw null;
                case "2":
                    throw null;
                default:
                    return;
            }
        } catch (JSONException e) {
            throw null;
        }
    }
}
