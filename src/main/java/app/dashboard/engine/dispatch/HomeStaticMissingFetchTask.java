package app.dashboard.engine.dispatch;

import com.selrivo.user.modules.dashboard.manager.DashboardManager;

/** Fetches home static data when the cached entry has no expiry. */
public final class HomeStaticMissingFetchTask implements Runnable {
    /**
     * Scheduled when the cached home static entry has no expiry.
     */
    public final DashboardManager manager;
    public final String dataKey;

    public HomeStaticMissingFetchTask(DashboardManager manager, String dataKey) {
        this.manager = manager;
        this.dataKey = dataKey;
    }

    @Override
    public void run() {
        // Uses the same engine call as HomeStaticExpiredFetchTask.
        manager.dashboardEngine.getHomeStaticData(dataKey);
    }
}
