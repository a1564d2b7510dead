package app.async.tasks;

import com.selrivo.user.modules.dashboard.entity.SmartAccessStatus;
import com.selrivo.user.modules.dashboard.manager.DashboardManager;
import com.selrivo.user.modules.dashboard.manager.SmartAccessEnableTask;

/**
 * Passes the status on to SmartAccessEnableTask through the business executor. This task only
 * dispatches it.
 */
public final class SmartAccessStatusTask implements Runnable {

    public final SmartAccessStatus status;

    public SmartAccessStatusTask(SmartAccessStatus status) {
        this.status = status;
    }

    @Override
    public final void run() {
        DashboardManager manager = DashboardManager.INSTANCE;

        manager.businessExecutor.execute(new SmartAccessEnableTask(manager, status));
    }
}
