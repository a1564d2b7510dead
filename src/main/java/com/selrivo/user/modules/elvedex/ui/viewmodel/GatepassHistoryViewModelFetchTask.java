/*
 * Runnable that passes status filters, a date range and paging values to the engine's
 * fetchDayAttendance. It adds the user id and the active flat, read from the manager's profile at
 * run time.
 */
package com.selrivo.user.modules.elvedex.ui.viewmodel;

import com.selrivo.user.modules.elvedex.manager.ElveDexManager;

public class GatepassHistoryViewModelFetchTask implements Runnable {
    public final String[] statuses;

    public final String fromDate;

    /**
     * The statuses array is stored by reference, so changes the caller makes before run executes
     * reach the request.
     */
    public GatepassHistoryViewModelFetchTask(GatepassHistoryViewModel viewModel, String[] statuses, String fromDate, String toDate, int pageNumber, int pageSize) {
        this.statuses = statuses;
        this.fromDate = fromDate;
        this.toDate = toDate;
        this.pageNumber = pageNumber;
        this.pageSize = pageSize;
    }

    @Override
    public void run() {
        ElveDexManager elveDexManager = ElveDexManager.instance;
        String[] statuses = this.statuses;
        String fromDate = this.fromDate;

        elveDexManager.engine.fetchDayAttendance(statuses, elveDexManager.userProfile.getUserid(), elveDexManager.userProfile.getActiveFlat(), fromDate, this.toDate, this.pageNumber, this.pageSize);
    }

    /**
     * Like pageNumber and pageSize, this is assigned in the constructor even though it is declared
     * after run.
     */
    public final String toDate;

    public final int pageNumber,pageSize;

}
