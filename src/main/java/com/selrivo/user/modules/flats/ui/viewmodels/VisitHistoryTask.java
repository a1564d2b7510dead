/*
 * Asks the flat engine for family exit history between fromDate and toDate for the signed-in
 * user's active flat. The task returns nothing, so results reach the screen another way, such as
 * the exit history events FamilyExitHistoryViewModel handles.
 */
package com.selrivo.user.modules.flats.ui.viewmodels;

import com.selrivo.user.modules.flats.manager.FlatManager;

public class VisitHistoryTask implements Runnable {

    public final String fromDate;
    public final String toDate;

    public VisitHistoryTask(FamilyExitHistoryViewModel viewModel, String fromDate, String toDate) {
        this.fromDate = fromDate;
        this.toDate = toDate;

    }

    @Override
    public void run() {
        FlatManager flatManager = FlatManager.instance;
        // userProfile must be set before this runs, or a NullPointerException ends the task. The
        // date strings pass through unchanged.
        flatManager.flatEngine.fetchFamilyExitHistory(flatManager.userProfile.getUserid(),
                flatManager.userProfile.getActiveFlat(), fromDate, toDate);
    }
}
