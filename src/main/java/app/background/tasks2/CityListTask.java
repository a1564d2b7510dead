/*
 * Asks the flat engine for the city grid list for the user, society type and country captured at
 * construction. It logs under the FlatManager tag first. run returns nothing and only starts the
 * engine call.
 */
package app.background.tasks2;

import com.selrivo.user.modules.flats.manager.FlatManager;
import com.selrivo.user.utilities.logging.Log;

public final class CityListTask implements Runnable {
   public final String userId;
   public final String societyType;
   public final String countryId;

   public CityListTask(String userId, String societyType, String countryId) {
      this.userId = userId;
      this.societyType = societyType;
      this.countryId = countryId;
   }

   @Override
   public void run() {
      String userId = this.userId;
      String societyType = this.societyType;
      String countryId = this.countryId;
      FlatManager flatManager = FlatManager.instance;
      // The logged text is a fixed label and holds none of the arguments.
      Log.instance.log("FlatManager", "getCityListAndGridList");
      flatManager.flatEngine.getCityGridList(userId, societyType, countryId);
   }
}
