/*
 * Runnable that records one attendance status for a daily helper on a given date through the
 * manager's engine.
 */
package com.selrivo.user.modules.elvedex.ui.viewmodel;

import com.selrivo.user.lib.SelriVoConstant;
import com.selrivo.user.modules.elvedex.manager.ElveDexManager;

public class AttendanceViewModelMarkAttendanceTask implements Runnable {
    public final String dailyHelpId;

    public final SelriVoConstant.AttendanceStatus visitStatus;

    public final String visitDate;

    public AttendanceViewModelMarkAttendanceTask(AttendanceViewModel viewModel, String dailyHelpId, String visitDate, SelriVoConstant.AttendanceStatus visitStatus) {
        this.dailyHelpId = dailyHelpId;
        this.visitDate = visitDate;
        this.visitStatus = visitStatus;
    }

    @Override
    public void run() {
        ElveDexManager elveDexManager = ElveDexManager.instance;
        // The user id and the active flat come from the manager's user profile at run time. The
        // date string and the status follow the helper id and are passed unchanged.
        elveDexManager.engine.markAttendance(elveDexManager.userProfile.getUserid(), elveDexManager.userProfile.getActiveFlat(), this.dailyHelpId, this.visitDate, this.visitStatus);
    }
}
