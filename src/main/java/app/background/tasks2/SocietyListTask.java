package app.background.tasks2;

import com.selrivo.user.modules.flats.manager.FlatManager;
import com.selrivo.user.utilities.logging.Log;

public final class SocietyListTask implements Runnable {
   public final String societyId;
   public final String towerId;

   public SocietyListTask(String societyId, String towerId) {
      this.societyId = societyId;
      this.towerId = towerId;
   }

   @Override
   public void run() {
      String societyId = this.societyId;
      String towerId = this.towerId;
      FlatManager flatManager = FlatManager.instance;
      Log.instance.log("FlatManager", "getSocietyList");
      // The user id is read from the profile at run time; societyId and towerId are fixed at
      // construction.
      flatManager.flatEngine.getSocietyList(flatManager.userProfile.getUserid(), societyId, towerId);
   }
}
