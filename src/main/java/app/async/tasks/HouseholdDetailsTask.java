package app.async.tasks;

import com.selrivo.user.modules.dashboard.manager.DashboardManager;
import com.selrivo.user.modules.dashboard.manager.StoredHouseholdPostTask;
import com.selrivo.user.utilities.logging.Log;

/**
 * Fetches household details for the user's active flat. With refresh set, StoredHouseholdPostTask is
 * queued first. Without a profile nothing is queued or fetched.
 */
public final class HouseholdDetailsTask implements Runnable {

    public final boolean refresh;

    public HouseholdDetailsTask(boolean refresh) {
        this.refresh = refresh;
    }

    @Override
    public final void run() {
        boolean refresh = this.refresh;
        DashboardManager manager = DashboardManager.INSTANCE;

        Log.INSTANCE.log("DashboardManager", "getHouseholdDetails");
        if (manager.userProfile == null) {
            return;
        }

        if (refresh) {
            manager.businessExecutor.execute(new StoredHouseholdPostTask(manager));
        }

        manager.dashboardEngine.loadFlatInfo(manager.userProfile.getUserid(), manager.userProfile.getActiveFlat());
    }
}
