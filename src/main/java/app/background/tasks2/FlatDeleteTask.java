/*
 * Asks the flat engine to delete the apartment whose id was given at construction. It also passes
 * the profile's user id and active flat, both read at run time, after logging under the
 * FlatManager tag.
 */
package app.background.tasks2;

import com.selrivo.user.modules.flats.manager.FlatManager;
import com.selrivo.user.utilities.logging.Log;

public final class FlatDeleteTask implements Runnable {
   public final String flatId;

   public FlatDeleteTask(String flatId) {
      this.flatId = flatId;
   }

   @Override
   public void run() {
      String flatId = this.flatId;
      FlatManager flatManager = FlatManager.instance;
      Log.instance.log("FlatManager", "deleteFlat");
      flatManager.flatEngine.deleteApartment(flatManager.userProfile.getUserid(), flatManager.userProfile.getActiveFlat(), flatId);
   }
}
