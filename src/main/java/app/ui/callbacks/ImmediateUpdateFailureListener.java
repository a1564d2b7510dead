/*
 * Shared stateless failure callback for the immediate-update check. It only writes a debug log
 * with the exception, so a failed check leaves the UI unchanged.
 */
package app.ui.callbacks;

import com.google.android.gms.tasks.OnFailureListener;
import com.selrivo.user.utilities.logging.Log;

public final class ImmediateUpdateFailureListener implements OnFailureListener {
    public static final ImmediateUpdateFailureListener instance = new
            ImmediateUpdateFailureListener();

    @Override
    public final void onFailure(Exception exception) {
        Log.instance.debug("CommonBaseActivity", "Failed to Check Immediate Update  :$appUpdateInfo" +
                exception);
    }
}
