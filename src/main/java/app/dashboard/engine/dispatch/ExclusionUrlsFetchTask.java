package app.dashboard.engine.dispatch;

import com.selrivo.user.modules.dashboard.manager.DashboardManager;

/** Fetches the exclusion URLs again once the stored ones have expired. */
public final class ExclusionUrlsFetchTask implements Runnable {
    /**
     * The manager whose engine fetches the URLs, on a pool thread away from the caller.
     */
    public final DashboardManager manager;

    public ExclusionUrlsFetchTask(DashboardManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.dashboardEngine.loadExclusionUrls();
    }
}
