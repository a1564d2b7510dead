/*
 * Runnable that asks the manager's engine for one day's attendance of a daily helper in a given
 * flat.
 */
package com.selrivo.user.modules.elvedex.ui.viewmodel;

import com.selrivo.user.modules.elvedex.manager.ElveDexManager;
import com.selrivo.user.utilities.logging.Log;

import java.util.Objects;

public class AttendanceViewModelDayAttendanceTask implements Runnable {
    public final String dailyHelpId;

    public final long dayTimestamp;

    public final String flatId;

    public AttendanceViewModelDayAttendanceTask(AttendanceViewModel viewModel, String dailyHelpId, String flatId, long dayTimestamp) {
        this.dailyHelpId = dailyHelpId;
        this.flatId = flatId;
        this.dayTimestamp = dayTimestamp;
    }

    @Override
    public void run() {
        ElveDexManager elveDexManager = ElveDexManager.instance;
        String dailyHelpId = this.dailyHelpId;
        String flatId = this.flatId;
        long dayTimestamp = this.dayTimestamp;

        // Throws NullPointerException if ElveDexManager.instance is null, before the log line or
        // the engine call.
        Objects.requireNonNull(elveDexManager);
        Log.instance.debug("ElveDexManager", "getHelpAttendance");
        // Unlike the sibling tasks, this passes the whole user profile object rather than only its
        // user id.
        elveDexManager.engine.fetchDayAttendanceForUser(elveDexManager.userProfile, dailyHelpId, flatId, dayTimestamp);
    }
}
