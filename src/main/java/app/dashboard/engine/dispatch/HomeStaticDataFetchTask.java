/*
 * Runnable that carries a key and, when run, passes it unchanged to the dashboard engine's
 * getHomeStaticData, so the request can be queued as a task.
 */
package app.dashboard.engine.dispatch;

import com.selrivo.user.modules.dashboard.manager.DashboardManager;

public final class HomeStaticDataFetchTask implements Runnable {
    public final DashboardManager dashboardManager;

    public final String key;

    public HomeStaticDataFetchTask(final DashboardManager dashboardManager, final String key) {
        this.dashboardManager = dashboardManager;
        this.key = key;
    }


        @Override
        public void run() {
            dashboardManager.dashboardEngine.getHomeStaticData(key);
        }

}
