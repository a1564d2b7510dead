/*
 * Handles the response to a notification-count request by logging only, with no event posted and
 * nothing stored. Server errors and transport failures are logged. On success, totalNotifications
 * is read when it is present and not JSON null. A value that cannot be read as a long is logged as
 * an error.
 */
package com.selrivo.user.modules.notifications.engine;

import com.selrivo.user.rest.BaseJsonHttpCallBack;
import com.selrivo.user.utilities.logging.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationCountCallBack extends BaseJsonHttpCallBack {
    @Override
    public void handleServerError(JSONObject responseJson, String errorMessage) {
        Log.INSTANCE.debug("NotificationEngine","getNotificationCount: onEmptyData ");
    }

    @Override
    public void handleFailure(String responseJson, JSONObject success) {
        Log.INSTANCE.debug("NotificationEngine","getNotificationCount: onError "+responseJson);
    }

    @Override
    public void handleSuccess(JSONObject success, long serverCurrentTimeStamp) {
        Log.INSTANCE.debug("NotificationEngine","getNotificationCount: onSuccess ");
        // Both checks are needed: has() alone would pass a JSON null through to getLong, which
        // then throws and is logged. A missing key or a null skips the read entirely.
        if(success.has("totalNotifications") && !success.isNull("totalNotifications")) {
            try {
                success.getLong("totalNotifications");
            } catch (JSONException e) {
                Log.INSTANCE.error("NotificationEngine",e.getMessage(),e);
                return;
            }
            // Nothing receives the count, so a readable count is only read and returns
            return;
        }
    }
}
