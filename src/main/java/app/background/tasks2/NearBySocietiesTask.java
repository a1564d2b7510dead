package app.background.tasks2;

import com.selrivo.user.modules.flats.manager.FlatManager;
import com.selrivo.user.utilities.logging.Log;

/**
 * Carries city, grid and coordinates as strings, passed through unparsed to
 * getNearBySocietiesList.
 */
public final class NearBySocietiesTask implements Runnable {
   public final String cityId;
   public final String gridId;
   public final String latitude;
   public final String longitude;

   public NearBySocietiesTask(String cityId, String gridId, String latitude, String longitude) {
      this.cityId = cityId;
      this.gridId = gridId;
      this.latitude = latitude;
      this.longitude = longitude;
   }

   @Override
   public void run() {
      String cityId = this.cityId;
      String gridId = this.gridId;
      String latitude = this.latitude;
      String longitude = this.longitude;
      FlatManager flatManager = FlatManager.instance;
      // Logged before the request, so the entry appears even if the call throws.
      Log.instance.log("FlatManager", "getNearBySocietiesList");
      flatManager.flatEngine.getNearBySocieties(cityId, gridId, latitude, longitude);
   }
}
