/*
 * Runnable that asks the dashboard engine to load education cards for the current user and active
 * flat, passing the extra string through.
 */
package com.selrivo.user.modules.dashboard.ui.viewmodels;

import com.selrivo.user.modules.dashboard.manager.DashboardManager;

public class EducationCardTask implements Runnable {
    public final String extra;

    public EducationCardTask(HowItWorkViewModel viewModel, String extra) {
        this.extra = extra;
    }

    @Override
    public void run() {
        DashboardManager dashboardManager = DashboardManager.instance;
        // The profile values are read when run executes on the executor, not when the task is
        // built.
        dashboardManager.dashboardEngine.loadEducationCards(dashboardManager.userProfile.getUserid(), dashboardManager.userProfile.getActiveFlat(),extra);
    }
}
