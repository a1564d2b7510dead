/*
 * Records a failed token fetch in preferences by adding one to the stored failure count and, when
 * the task's exception carries a message, saving that message as the last token error.
 */
package app.platform.fcm.refresh;

import com.google.android.gms.tasks.Task;
import com.selrivo.user.common.preferences.ReadPref;
import com.selrivo.user.common.preferences.SavePref;

public final class FcmRefreshErrorRecorder implements Runnable {

    public final Task task;

    public FcmRefreshErrorRecorder(Task task) {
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
    }
}
