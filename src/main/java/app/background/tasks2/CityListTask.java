package app.background.tasks2;

import com.selrivo.user.modules.flats.manager.FlatManager;
import com.selrivo.user.utilities.logging.Log;

/**
 * All three ids reach getCityListAndGridList unchanged, in city, grid, state order; no null or
 * empty check is made here.
 */
public final class CityListTask implements Runnable {
   public final String cityId;
   public final String gridId;
   public final String stateId;

   public CityListTask(String cityId, String gridId, String stateId) {
      this.cityId = cityId;
      this.gridId = gridId;
      this.stateId = stateId;
   }

   @Override
   public void run() {
      String cityId = this.cityId;
      String gridId = this.gridId;
      String stateId = this.stateId;
      FlatManager flatManager = FlatManager.instance;
      Log.instance.log("FlatManager", "getCityListAndGridList");
      flatManager.flatEngine.fetchApartmentDetails(cityId, gridId, stateId);
   }
}
