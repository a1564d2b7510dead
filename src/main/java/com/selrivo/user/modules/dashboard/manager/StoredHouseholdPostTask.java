/*
 * Runnable that looks up the stored Household for the user's active flat and, only if one exists,
 * posts it asynchronously as a household success event. It reads manager.userProfile,
 * dashboardDbController and eventbus when it runs, so it needs onStart and a loaded profile; after
 * initialize sets the profile to null, running it throws.
 */
package com.selrivo.user.modules.dashboard.manager;

import com.selrivo.user.modules.dashboard.entity.Household;
import com.selrivo.user.modules.dashboard.events.IHouseholdDetailsSuccessManagerEvent;
import com.selrivo.user.utilities.logging.Log;

public class StoredHouseholdPostTask implements Runnable {
  public final DashboardManager manager;

  public StoredHouseholdPostTask(DashboardManager dashboardManager) {
    this.manager = dashboardManager;
  }

  @Override public void run() {
    final Household household =
        manager.dashboardDbController.getHouseholdData(manager.userProfile.getActiveFlat());
    if (household != null) {
      Log.instance.log("DashboardManager", "getHouseholdDetails: posting event");
      manager.eventbus.postAsync(new IHouseholdDetailsSuccessManagerEvent() {
        @Override public Household getHousehold() {
          return household;
        }
      });
    }
  }
}
