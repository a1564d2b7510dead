/*
 * Handles the result of an FCM token fetch for one FcmInstanceIdHandler. On failure it queues an
 * FcmTokenErrorTask on the handler's executor and logs the exception. On success it clears the
 * saved error state and stores the token in handler.fcmToken. It then logs the token and posts an
 * FcmHandlerRefreshEvent, so listeners can read the token from the handler.
 */
package app.notifications;

import android.content.SharedPreferences;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.selrivo.user.common.platform.FcmInstanceIdHandler;
import com.selrivo.user.common.preferences.SavePref;
import com.selrivo.user.utilities.logging.Log;

import app.text.AppHelpers;

public final class FcmTokenCompleteListener implements OnCompleteListener {

    public final FcmInstanceIdHandler handler;

    public FcmTokenCompleteListener(FcmInstanceIdHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onComplete(Task task) {
        handleOnComplete(handler, task);
    }

    private void handleOnComplete(final FcmInstanceIdHandler handler, final Task task) {
        if (!task.isSuccessful()) {
            // The error task is queued before logging, so the fallback-token work can start on the
            // executor while this callback finishes.
            handler.executor.execute(new FcmTokenErrorTask(handler, task));
            Exception e = task.getException();
            Log.instance.e("FcmInstanceIdHandler", "Fetching FCM registration token failed", e);
        } else {
            SavePref pref = new SavePref();
            // Resets the not-found count and the last error text, both of which FcmTokenErrorTask
            // increments or records on failure.
            pref.setTokenNotFound(0);
            SharedPreferences.Editor editor = pref.sharedPreferences.edit();
            editor.putString("lastTokenError", "");
            // commit writes synchronously, so the cleared error is stored before the token is
            // published.
            editor.commit();
            handler.fcmToken = (String) task.getResult();
            final String token = AppHelpers.newBuilderFromString("onSuccess: ").append(handler.fcmToken).toString();
            Log.instance.log("FcmInstanceIdHandler", token);
            handler.eventbus.post(new FcmHandlerRefreshEvent(handler));
        }
    }
}
