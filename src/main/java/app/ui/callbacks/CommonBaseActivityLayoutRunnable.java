/*
 * Hands the activity's pending data to its pending handler when run.
 */
package app.ui.callbacks;

import com.selrivo.user.common.ui.CommonBaseActivity;

public final class CommonBaseActivityLayoutRunnable implements Runnable {
    public final CommonBaseActivity activity;

    public CommonBaseActivityLayoutRunnable(CommonBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // The field is read when the runnable executes, not at construction, so the latest value
        // set before the run is used.
        activity.handlePending(activity.pendingData);
    }
}
