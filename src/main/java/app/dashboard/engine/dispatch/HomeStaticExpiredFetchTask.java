package app.dashboard.engine.dispatch;

import com.selrivo.user.modules.dashboard.manager.DashboardManager;

/** Fetches home static data again once the cached entry has expired. */
public final class HomeStaticExpiredFetchTask implements Runnable {
    /**
     * Scheduled only after the cached entry's expiry time has been reached.
     */
    public final DashboardManager manager;
    public final String dataKey;

    public HomeStaticExpiredFetchTask(DashboardManager manager, String dataKey) {
        this.manager = manager;
        this.dataKey = dataKey;
    }

    @Override
    public void run() {
        // Uses the same engine call as HomeStaticMissingFetchTask.
        manager.dashboardEngine.getHomeStaticData(dataKey);
    }
}
