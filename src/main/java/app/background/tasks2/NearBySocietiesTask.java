/*
 * Asks the flat engine for societies near a location, for the user and society type captured at
 * construction. It logs under the FlatManager tag first, and the engine call returns nothing to
 * this task.
 */
package app.background.tasks2;

import com.selrivo.user.modules.flats.manager.FlatManager;
import com.selrivo.user.utilities.logging.Log;

public final class NearBySocietiesTask implements Runnable {
   public final String userId;
   /**
    * Latitude and longitude are kept and sent as strings, so no parsing or range check happens
    * here.
    */
   public final String latitude;
   public final String longitude;
   public final String societyType;

   public NearBySocietiesTask(String userId, String latitude, String longitude, String societyType) {
      this.userId = userId;
      this.latitude = latitude;
      this.longitude = longitude;
      this.societyType = societyType;
   }

   @Override
   public void run() {
      String userId = this.userId;
      String latitude = this.latitude;
      String longitude = this.longitude;
      String societyType = this.societyType;
      FlatManager flatManager = FlatManager.instance;
      Log.instance.log("FlatManager", "getNearBySocietiesList");
      flatManager.flatEngine.getNearBySocieties(userId, latitude, longitude, societyType);
   }
}
