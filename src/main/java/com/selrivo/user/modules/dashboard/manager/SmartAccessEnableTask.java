/*
 * Runnable that passes one SmartAccessStatus to the manager's
 * dashboardDbController.enableSmartAccess. The controller is looked up when the task runs, so
 * DashboardManager.onStart must have run first.
 */
package com.selrivo.user.modules.dashboard.manager;

import com.selrivo.user.modules.dashboard.entity.SmartAccessStatus;

public class SmartAccessEnableTask implements Runnable {
  public final SmartAccessStatus status;
  public final DashboardManager manager;

  public SmartAccessEnableTask(DashboardManager dashboardManager, SmartAccessStatus status) {
    this.manager = dashboardManager;
    this.status = status;
  }

  @Override public void run() {
    this.manager.dashboardDbController.enableSmartAccess(this.status);
  }
}
