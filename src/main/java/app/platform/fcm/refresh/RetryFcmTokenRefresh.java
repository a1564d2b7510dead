/*
 * Runs after a failed token fetch. Like FcmRefreshErrorRecorder, it adds one to the stored failure
 * count and saves the exception message. It then reads the token stored under "newFcmToken" and,
 * if there is one, posts it as a FcmTokenRefreshEvent.
 */
package app.platform.fcm.refresh;

import com.google.android.gms.tasks.Task;
import com.selrivo.user.common.platform.evernote.FcmServerRefreshHandler;
import com.selrivo.user.common.preferences.ReadPref;
import com.selrivo.user.common.preferences.SavePref;
import com.selrivo.user.utilities.CommonUtility;

public final class RetryFcmTokenRefresh implements Runnable {

    public final Task task;

    public RetryFcmTokenRefresh(Task task) {
        this.task = task;
    }

    @Override
    public final void run() {
        SavePref savePref = new SavePref();
        ReadPref readPref = new ReadPref();
        savePref.setTokenNotFound(readPref.getTokenNotFound() + 1);
        if (task.getException() != null && task.getException().getMessage() != null) {
            savePref.setLastTokenError(task.getException().getMessage());
        }
        String token;
        try {
            // getString throws ClassCastException when the key holds a value that is not a string.
            token = readPref.sharedPreferences.getString("newFcmToken", null);
        } catch (ClassCastException e) {
            // Stored value has an unexpected type
            CommonUtility.logException("newFcmToken", e);
            // The fallback is non-null, so an event is still posted in this case.
            token = "";
        }
        // When no token is stored, nothing is posted and only the failure is recorded.
        if (token != null) {
            FcmServerRefreshHandler.INSTANCE.getEventBus().post(new FcmTokenRefreshEvent(token));
        }
    }
}
