/*
 * Runnable that stores one Household, keyed by its own flat id, through the manager's
 * dashboardDbController. The controller is read when the task runs, so DashboardManager.onStart
 * must have run by then.
 */
package com.selrivo.user.modules.dashboard.manager;

import com.selrivo.user.modules.dashboard.entity.Household;

public class HouseholdStoreTask implements Runnable {
  public final Household household;
  public final DashboardManager manager;

  public HouseholdStoreTask(DashboardManager dashboardManager, Household household) {
    this.manager = dashboardManager;
    this.household = household;
  }

  @Override public void run() {
    manager.dashboardDbController.storeHouseholdData(household.getFlatid(), household);
  }
}
