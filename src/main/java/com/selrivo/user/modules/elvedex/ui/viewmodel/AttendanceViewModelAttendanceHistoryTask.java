/*
 * Runnable that asks the manager's engine for one daily helper's visit details on a given day.
 */
package com.selrivo.user.modules.elvedex.ui.viewmodel;

import com.selrivo.user.modules.elvedex.manager.ElveDexManager;

public class AttendanceViewModelAttendanceHistoryTask implements Runnable {
    public final String dailyHelpId;

    public final long dayTimestamp;

    public AttendanceViewModelAttendanceHistoryTask(AttendanceViewModel viewModel, String dailyHelpId, long dayTimestamp) {
        this.dailyHelpId = dailyHelpId;
        this.dayTimestamp = dayTimestamp;
    }

    @Override
    public void run() {
        ElveDexManager elveDexManager = ElveDexManager.instance;
        String dailyHelpId = this.dailyHelpId;
        long dayTimestamp = this.dayTimestamp;
        // The user id and the active flat are read from the manager's user profile when run
        // executes, not when the task is built.
        elveDexManager.engine.getDailyHelpVisitDetails(dailyHelpId, elveDexManager.userProfile.getUserid(), elveDexManager.userProfile.getActiveFlat(), dayTimestamp);
    }
}
