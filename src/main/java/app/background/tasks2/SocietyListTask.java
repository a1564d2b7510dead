package app.background.tasks2;

import com.selrivo.user.modules.flats.manager.FlatManager;
import com.selrivo.user.utilities.logging.Log;

public final class SocietyListTask implements Runnable {
   public final String cityId;
   public final String societyType;

   public SocietyListTask(String cityId, String societyType) {
      this.cityId = cityId;
      this.societyType = societyType;
   }

   @Override
   public void run() {
      String cityId = this.cityId;
      String societyType = this.societyType;
      FlatManager flatManager = FlatManager.instance;
      Log.instance.log("FlatManager", "getSocietyList");
      // The user id is read from the profile at run time; cityId and societyType are fixed at
      // construction.
      flatManager.flatEngine.getSocietyList(flatManager.userProfile.getUserid(), cityId, societyType);
   }
}
