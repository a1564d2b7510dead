/*
 * Deferred task that opens attendance through the activity and then clears the activity's movedTo
 * marker once the move has been made.
 */
package com.selrivo.user.modules.elvedex.ui;

public class DailyHelpProfileEnhancedActivityOpenAttendanceRunnable implements Runnable {
    public final DailyHelpProfileEnhancedActivity activity;

    public DailyHelpProfileEnhancedActivityOpenAttendanceRunnable(DailyHelpProfileEnhancedActivity dailyHelpProfileEnhancedActivity) {
        this.activity = dailyHelpProfileEnhancedActivity;
    }

    @Override
    public void run() {
        this.activity.openAttendance();
        this.activity.movedTo = null;
    }
}
