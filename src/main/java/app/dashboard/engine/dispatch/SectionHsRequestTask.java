/*
 * Holds a SectionHSRequest and, when run, passes it unchanged to the dashboard engine's
 * loadHomeSection; both the manager and the request are fixed at construction.
 */
package app.dashboard.engine.dispatch;

import com.selrivo.user.modules.dashboard.manager.DashboardManager;

public final class SectionHsRequestTask implements Runnable {
    public final DashboardManager dashboardManager;

    public final com.selrivo.user.modules.dashboard.entity.SectionHSRequest request;

    public SectionHsRequestTask(final DashboardManager dashboardManager, final com.selrivo.user.modules.dashboard.entity.SectionHSRequest request) {
        this.dashboardManager = dashboardManager;
        this.request = request;
    }


        @Override
        public void run() {
            dashboardManager.dashboardEngine.loadHomeSection(request);
        }

}
