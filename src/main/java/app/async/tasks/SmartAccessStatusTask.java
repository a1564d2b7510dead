package app.async.tasks;

import com.selrivo.user.modules.dashboard.entity.SmartAccessStatus;
import com.selrivo.user.modules.dashboard.manager.DashboardManager;
import com.selrivo.user.modules.dashboard.manager.DashboardManager$17;

/**
 * Passes the status on to DashboardManager$17 through the business executor. This task only
 * dispatches it.
 */
public final class SmartAccessStatusTask implements Runnable {

    public final SmartAccessStatus status;

    public SmartAccessStatusTask(SmartAccessStatus status) {
        this.status = status;
    }

    @Override
    public final void run() {
        SmartAccessStatus status = this.status;
        DashboardManager manager = DashboardManager.INSTANCE;

        manager.businessExecutor.execute(new DashboardManager$17(manager, status));
    }
}
