package app.dashboard.engine.dispatch;

import com.selrivo.user.modules.dashboard.manager.DashboardManager;

/** Fetches the visitors of the flat for the user. */
public final class VisitorsDataRequestTask implements Runnable {
    public final DashboardManager manager;
    public final String userId;
    public final String flatId;

    public VisitorsDataRequestTask(DashboardManager manager, String userId, String flatId) {
        this.manager = manager;
        this.userId = userId;
        this.flatId = flatId;
    }

    @Override
    public void run() {
        // The argument order is user id first, then flat id. Swapping them would fetch the
        // wrong data.
        manager.dashboardEngine.loadVisitorsData(userId, flatId);
    }
}
