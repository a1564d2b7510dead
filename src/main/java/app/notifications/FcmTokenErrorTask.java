/*
 * Runs after a failed FCM token fetch. It adds one to the saved not-found count and records the
 * failure message when there is one. It then falls back to a token saved under "newFcmToken"; if
 * one is found, it is stored in the handler and announced with an FcmTokenRefreshEvent.
 */
package app.notifications;

import com.google.android.gms.tasks.Task;
import com.selrivo.user.common.platform.FcmInstanceIdHandler;
import com.selrivo.user.common.preferences.ReadPref;
import com.selrivo.user.common.preferences.SavePref;
import com.selrivo.user.utilities.CommonUtility;

public final class FcmTokenErrorTask implements Runnable {

    public final FcmInstanceIdHandler handler;

    public final Task task;

    public FcmTokenErrorTask(FcmInstanceIdHandler handler, Task task) {
        this.handler = handler;
        this.task = task;
    }

    @Override
    public final void run() {
        final FcmInstanceIdHandler handler = this.handler;
        final Task task = this.task;
        final SavePref save = new SavePref();
        final ReadPref read = new ReadPref();
        final int tokenCount = read.getTokenNotFound();
        // Example: a stored count of 2 becomes 3. A later successful fetch sets it back to 0.
        save.setTokenNotFound(tokenCount + 1);
        if (task.getException() != null) {
            if (task.getException().getMessage() != null) {
                save.setLastTokenError(task.getException().getMessage());
            }
        }
        // Fall back to a token stored in preferences
        String newToken;
        try {
            newToken = read.sharedPreferences.getString("newFcmToken", null);
        } catch (ClassCastException e) {
            CommonUtility.logException("newFcmToken", e);
            // A non-string value under that key is logged and replaced with an empty string. That
            // string is not null, so it is still stored and posted.
            newToken = "";
        }
        // A missing key yields null, which leaves handler.fcmToken unchanged and posts no event.
        if (newToken != null) {
            handler.fcmToken = newToken;
            handler.eventbus.post(new FcmTokenRefreshEvent(newToken));
        }
    }
}
