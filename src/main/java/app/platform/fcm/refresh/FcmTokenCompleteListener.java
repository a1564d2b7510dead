/*
 * Handles completion of the string token fetch. On failure it hands the task to
 * RetryFcmTokenRefresh on the job's business executor and logs the exception. On success it posts
 * a FcmTokenRefreshEvent carrying the token to the handler's event bus.
 */
package app.platform.fcm.refresh;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.selrivo.user.common.platform.evernote.FcmServerRefreshHandler;
import com.selrivo.user.common.platform.evernote.SendingFCMToServerJob;
import com.selrivo.user.utilities.logging.Log;

public final class FcmTokenCompleteListener implements OnCompleteListener<String> {

    public final SendingFCMToServerJob job;

    public FcmTokenCompleteListener(SendingFCMToServerJob job) {
        this.job = job;
    }

    @Override
    public final void onComplete(Task<String> task) {
        if (!task.isSuccessful()) {
            job.businessExecutor.execute(new RetryFcmTokenRefresh(task));
            Exception exception = task.getException();
            Log.instance.exception("SendingFCMJob_tag", "Fetching FCM registration token failed", exception);
        } else {
            // Get new FCM registration token
            String token = task.getResult();
            // A successful task with a null result posts nothing.
            if (token != null) {
                FcmServerRefreshHandler.INSTANCE.getEventBus().post(new FcmTokenRefreshEvent(token));
            }
        }
    }
}
