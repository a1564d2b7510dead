/*
 * Wraps a single call in a Runnable: when run, it asks the manager's home database controller to
 * clear all launch pad data, using the manager given at construction.
 */
package app.dashboard.engine.dispatch;

import com.selrivo.user.modules.dashboard.manager.DashboardManager;

public final class ClearLaunchPadTask implements Runnable {
    public final DashboardManager dashboardManager;

    public ClearLaunchPadTask(final DashboardManager dashboardManager) {
        this.dashboardManager = dashboardManager;
    }


        @Override
        public void run() {
            dashboardManager.homeDbController.clearAllLaunchPadData();
        }

}
