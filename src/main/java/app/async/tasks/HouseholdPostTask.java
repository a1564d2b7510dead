package app.async.tasks;

import com.selrivo.user.modules.dashboard.entity.Household;
import com.selrivo.user.modules.dashboard.manager.DashboardManager;
import com.selrivo.user.modules.dashboard.manager.HouseholdStoreTask;

/**
 * Passes the household on to HouseholdStoreTask through the manager's business executor. This
 * task only dispatches it.
 */
public final class HouseholdPostTask implements Runnable {

    public final Household household;

    public HouseholdPostTask(Household household) {
        this.household = household;
    }

    @Override
    public final void run() {
        DashboardManager manager = DashboardManager.INSTANCE;

        manager.businessExecutor.execute(new HouseholdStoreTask(manager, household));
    }
}
