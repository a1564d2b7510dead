package app.dashboard.engine.dispatch;

import com.selrivo.user.modules.dashboard.manager.DashboardManager;

/** Fetches the visitors of the flat for the user (the societyId field holds the user id). */
public final class FlatDataClearTask implements Runnable {
    /**
     * Runs the engine's clear on a pool thread.
     */
    public final DashboardManager manager;
    public final String societyId;
    public final String flatId;

    public FlatDataClearTask(DashboardManager manager, String societyId, String flatId) {
        this.manager = manager;
        this.societyId = societyId;
        this.flatId = flatId;
    }

    @Override
    public void run() {
        // The argument order is society id first, then flat id. Swapping them would clear the
        // wrong data.
        manager.dashboardEngine.loadChatAndMissedCalls(societyId, flatId);
    }
}
