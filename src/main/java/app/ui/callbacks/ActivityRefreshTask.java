/*
 * Runnable that requests camera permission again on the activity. It passes the activity's
 * pendingAction as read when the task runs, not when it was constructed.
 */
package app.ui.callbacks;

import com.selrivo.user.common.ui.CommonBaseActivity;

public final class ActivityRefreshTask implements Runnable {
    public final CommonBaseActivity activity;

    public ActivityRefreshTask(CommonBaseActivity commonBaseActivity) {
        activity = commonBaseActivity;
    }

    @Override
    public final void run() {
        CommonBaseActivity commonBaseActivity = activity;
        commonBaseActivity.requestCameraPermission(commonBaseActivity.pendingAction);
    }
}
