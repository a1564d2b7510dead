package com.selrivo.user.modules.elvedex.ui;

/**
 * Opens attendance, then clears movedTo so no target is left pending.
 */
public class DailyHelpProfileEnhancedActivity$29 implements Runnable {
    public final DailyHelpProfileEnhancedActivity activity;

    public DailyHelpProfileEnhancedActivity$29(DailyHelpProfileEnhancedActivity dailyHelpProfileEnhancedActivity) {
        this.activity = dailyHelpProfileEnhancedActivity;
    }

    @Override
    public void run() {
        this.activity.openAttendance();
        this.activity.movedTo = null;
    }
}
