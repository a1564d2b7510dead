package app.apartment.task;

import com.selrivo.user.modules.apartment.manager.ApartmentManager;
import com.selrivo.user.utilities.logging.Log;

import app.apartment.tasks.LoadCommunityCategoriesTask;

import java.util.Objects;

public final class CommunityTabItemsTask implements Runnable {

  public final String flatId;

  public CommunityTabItemsTask(String flatId) {
    this.flatId = flatId;
  }

  @Override
  public final void run() {
    ApartmentManager apartmentManager = ApartmentManager.instance;
    Objects.requireNonNull(apartmentManager);
    Log.instance.log("ApartmentManager", "getCommunityTabItems()");
    // Without a user profile, nothing is queued or fetched. The flat id goes unchanged to both
    // the stored-category load and the fetch.
    if (apartmentManager.userProfile != null) {
      apartmentManager.businessExecutor.execute(new LoadCommunityCategoriesTask(apartmentManager, flatId));
      apartmentManager.engine.getCommunityDataV2(apartmentManager.userProfile.getUserid(), flatId);
    }
  }
}
