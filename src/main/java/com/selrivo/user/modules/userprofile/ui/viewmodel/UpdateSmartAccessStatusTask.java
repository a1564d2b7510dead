/*
 * Runnable that forwards a smart access status to the dashboard manager. It does not apply the
 * status itself; it queues a SmartAccessEnableTask on the dashboard manager's own executor, so the
 * work happens one hop later.
 */
package com.selrivo.user.modules.userprofile.ui.viewmodel;

import com.selrivo.user.modules.dashboard.entity.SmartAccessStatus;
import com.selrivo.user.modules.dashboard.manager.DashboardManager;
import com.selrivo.user.modules.dashboard.manager.SmartAccessEnableTask;

public class UpdateSmartAccessStatusTask implements Runnable {
    public final SmartAccessStatus smartAccessStatus;

    public UpdateSmartAccessStatusTask(PersonalSettingViewModel viewModel, SmartAccessStatus smartAccessStatus) {
        this.smartAccessStatus = smartAccessStatus;
    }

    @Override
    public void run() {
        DashboardManager manager = DashboardManager.instance;
        // The task is given the manager and the status captured at construction.
        manager.businessExecutor.execute(new SmartAccessEnableTask(manager, this.smartAccessStatus));
    }
}
