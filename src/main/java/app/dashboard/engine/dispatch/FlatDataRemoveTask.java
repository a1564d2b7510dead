package app.dashboard.engine.dispatch;

import com.selrivo.user.modules.dashboard.manager.DashboardManager;

/**
 * Asks the engine to remove the flat data stored under the given key.
 */
public final class FlatDataRemoveTask implements Runnable {
    public final DashboardManager dashboardManager;

    public final String key;

    public FlatDataRemoveTask(final DashboardManager dashboardManager, final String key) {
        this.dashboardManager = dashboardManager;
        this.key = key;
    }


        @Override
        public void run() {
            dashboardManager.dashboardEngine.removeFlatData(key);
        }

}
