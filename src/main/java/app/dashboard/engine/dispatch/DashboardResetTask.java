package app.dashboard.engine.dispatch;

import com.selrivo.user.modules.dashboard.manager.DashboardManager;

/** Resets the dashboard engine. */
public final class DashboardResetTask implements Runnable {
    /**
     * Runs the engine reset on a pool thread, away from the caller.
     */
    public final DashboardManager manager;

    public DashboardResetTask(DashboardManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        // Any cleanup is done by the engine's reset.
        manager.dashboardEngine.reset();
    }
}
