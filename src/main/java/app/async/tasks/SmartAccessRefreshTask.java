/*
 * Reads a flat's cached SmartAccessStatus from the dashboard database, asks the engine for a new
 * smart access token when that status has expired, and posts the cached status to the view model
 * either way.
 */
package app.async.tasks;

import com.selrivo.user.modules.dashboard.entity.SmartAccessStatus;
import com.selrivo.user.modules.dashboard.manager.DashboardManager;
import com.selrivo.user.modules.dashboard.ui.viewmodels.HouseholdViewModel;

public final class SmartAccessRefreshTask implements Runnable {

    public final HouseholdViewModel viewModel;
    public final String flatId;
    public final String userId;

    public SmartAccessRefreshTask(HouseholdViewModel viewModel, String flatId, String userId) {
        this.viewModel = viewModel;
        this.flatId = flatId;
        this.userId = userId;
    }

    @Override
    public final void run() {
        String flatId = this.flatId;
        DashboardManager manager = DashboardManager.INSTANCE;

        SmartAccessStatus status = manager.dashboardDbController.getSmartAccessStatus(flatId);

        // expire time is stored in seconds
        if (System.currentTimeMillis() > status.getExpireTime() * 1000L) {
            // The stored seconds are scaled to milliseconds first, so an expireTime of 100
            // compares as 100000 ms.
            manager.dashboardEngine.loadSmartAccessToken(manager.userProfile.getUserid(), flatId, userId);
        }

        viewModel.smartAccessStatus.postValue(status);
    }
}
