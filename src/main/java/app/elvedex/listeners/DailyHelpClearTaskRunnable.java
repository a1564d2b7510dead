/*
 * Opens the attendance view on the daily help profile screen and then clears that activity's
 * movedTo field.
 */
package app.elvedex.listeners;

import com.selrivo.user.modules.elvedex.ui.DailyHelpProfileRevampActivity;

public final class DailyHelpClearTaskRunnable implements Runnable {
    public final DailyHelpProfileRevampActivity activity;

    public DailyHelpClearTaskRunnable(DailyHelpProfileRevampActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        DailyHelpProfileRevampActivity activity = this.activity;
        activity.openAttendance();
        // This runs only after openAttendance returns, so any read of movedTo during that call
        // still sees the earlier value.
        activity.movedTo = null;
    }
}
